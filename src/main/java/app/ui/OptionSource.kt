/*
 * Serializes an option source to JSON: a single answer becomes a string primitive, and multiple
 * answers become an array of string primitives in iteration order.
 */
package app.ui

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

sealed class OptionSource {
    fun toJsonElement(): JsonElement =
        when (this) {
            is SingleAnswerSource -> JsonPrimitive(this.text)
            is MultiAnswerSource -> {
                // Empty values yield an empty JsonArray.
                val list = ArrayList<JsonElement>()
                val iterator = this.values.iterator()
                while (iterator.hasNext()) {
                    val element: JsonElement = JsonPrimitive(iterator.next())
                    list.add(element)
                }
                JsonArray(list)
            }
        }
}
