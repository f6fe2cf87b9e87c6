/*
 * Writes integer scores into a JSON object builder, with keys and defaults chosen by kind. Kind 0
 * turns each toggle into 100 when its value is true and 0 otherwise. Kind 1 parses each difficulty
 * string and falls back to 20.
 */
package app.ui

import app.json.putInt
import kotlinx.serialization.json.JsonObjectBuilder

internal class JsonScoreWriter(
    private val values: Map<String, *>,
    private val kind: Int,
) : (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        when (kind) {
            0 -> TypeToggles.keys.forEach { key -> builder.putInt(key, if (values[key] == true) 100 else 0) }
            1 -> ScoreKeys.difficulties.forEach { key -> builder.putInt(key, (values[key] as String?)?.toIntOrNull() ?: 20) }
            else -> ScoreKeys.ordering.forEachIndexed { index, key ->
                builder.putInt(key, (values[key] as String?)?.toIntOrNull() ?: (index + 1))
            }
        }
    }
}
