/*
 * Runs one request built from the gender string and returns a result chosen by kind. Kind 0 saves
 * the string as voiceGender, and kinds other than 0 and 1 save it as palette. Both of these return
 * Unit even if the save fails. Kind 1 fetches classes for the string and returns a Pair of the
 * string and the response's block child.
 */
package app.ui

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class VoiceRequestJob(
    private val kind: Int,
    private val repo: ApiService,
    private val gender: String,
) {
    suspend fun run(): Any? = when (kind) {
        0 -> {
            runCatching {
                val request = buildJsonObject {
                    put("voiceGender", gender)
                }
                repo.saveRules(request)
            }
            Unit
        }
        1 -> {
            val block = runCatching {
                val response = repo.getClasses(gender)
                childObject(response, "block")
            }.getOrNull()
            // Null when getClasses or childObject throws, or when childObject returns null.
            if (block != null) Pair(gender, block) else null
        }
        else -> {
            runCatching {
                val request = JsonObject(mapOf("palette" to JsonPrimitive(gender)))
                repo.saveRules(request)
            }
            Unit
        }
    }
}
