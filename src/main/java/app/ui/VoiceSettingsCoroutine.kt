/*
 * Two suspend helpers save the chosen voice accent and gender as a rules JSON object through
 * ApiClient.saveRules. One builds the object from a map and the other from a JsonObjectBuilder.
 * Both wrap the call in runCatching, so any failure is caught and discarded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder

internal object VoiceSettingsCoroutine {
    suspend fun saveVoiceMap(scope: CoroutineScope, apiClient: ApiClient, selectedAccent: String, selectedGender: String) {
        runCatching {
            apiClient.saveRules(
                JsonObject(
                    mapOf(
                        "voiceAccent" to JsonPrimitives.of(selectedAccent),
                        "voiceGender" to JsonPrimitives.of(selectedGender),
                    )
                )
            )
        }
    }

    suspend fun saveVoiceBuilder(scope: CoroutineScope, apiClient: ApiClient, selectedAccent: String, selectedGender: String) {
        runCatching {
            val rules = JsonObjectBuilder()
            JsonBuilders.put(rules, "voiceAccent", selectedAccent)
            JsonBuilders.put(rules, "voiceGender", selectedGender)
            apiClient.saveRules(rules.build())
        }
    }
}
