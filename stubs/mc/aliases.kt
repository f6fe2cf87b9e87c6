// Shim: R8's names for kotlinx.serialization.json types, for Kotlin callers; y_2(map) also takes the
// untyped maps the callers build, s_2(number, isString) = the JsonLiteral of a number (internal in
// Kotlin; JsonPrimitive(number) makes the same); m_2 = JsonElement, c_2 = Json, u_2 = JsonNames
// (names() = its names).
package mc

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

typealias y_2 = JsonObject

@Suppress("UNCHECKED_CAST")
fun y_2(content: Map<*, Any?>): JsonObject = JsonObject(content as Map<String, JsonElement>)

fun s_2(body: Number, isString: Boolean): JsonPrimitive = JsonPrimitive(body)

typealias m_2 = JsonElement
typealias c_2 = kotlinx.serialization.json.Json

@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
typealias u_2 = JsonNames

@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
fun JsonNames.names(): Array<out String> = names
