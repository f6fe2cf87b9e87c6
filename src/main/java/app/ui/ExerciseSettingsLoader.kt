/*
 * Fetches the teacher record through ApiClient and fills each form state from it, using defaults
 * for missing numbers. It then builds the combined params from those states. The states must be
 * written first, because buildParams is passed their current values. Cancellation is rethrown, and
 * ExpectedStateException is swallowed without notice. Other exceptions set the offline flag and
 * report a translated status, and loading is cleared after either success or a caught exception.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.JsonObject

private suspend fun ExerciseSettingsLoader(
    source: ApiClient,
    onStatus: (String) -> Unit,
    methodology: MutableState<String>,
    character: MutableState<String>,
    blockSize: MutableState<String>,
    repeatShare: MutableState<String>,
    newShare: MutableState<String>,
    formatShares: MutableState<Map<String, String>>,
    difficultyShares: MutableState<Map<String, String>>,
    result: MutableState<JsonObject?>,
    rawResponse: MutableState<JsonObject?>,
    offlineFlag: MutableState<Boolean>,
    loading: MutableState<Boolean>,
) {
    try {
        val loaded = source.getTeacher()
        // Missing params, formats or difficulty objects become empty objects, so every lookup
        // below falls back to its default.
        val loadedParams = loaded.getJsonObject("params") ?: JsonObject(emptyMap())
        val shareMap = loadedParams.getJsonObject("formats") ?: JsonObject(emptyMap())
        val levels = loadedParams.getJsonObject("difficulty") ?: JsonObject(emptyMap())

        methodology.value = loaded.getString("methodology")
        character.value = loaded.getString("character")
        blockSize.value = loadedParams.getIntOrDefault("blockSize", 10).toString()
        repeatShare.value = loadedParams.getIntOrDefault("repeatShare", 30).toString()
        newShare.value = loadedParams.getIntOrDefault("newShare", 70).toString()
        // Each question type missing from formats defaults to a share of 20.
        formatShares.value = questionTypes.associateWith { shareMap.getIntOrDefault(it, 20).toString() }
        // Difficulty defaults follow list position: with three difficulties and none sent, they
        // become 1, 2 and 3.
        difficultyShares.value = difficulties.mapIndexed { index, difficulty ->
            difficulty to levels.getIntOrDefault(difficulty, index + 1).toString()
        }.toMap()

        result.value = buildParams(
            methodology.value,
            character.value,
            blockSize.value,
            repeatShare.value,
            newShare.value,
            formatShares.value,
            difficultyShares.value,
        )
        // The raw response is stored only after buildParams returns, so a failure there leaves the
        // previous value in place.
        rawResponse.value = loaded
    } catch (error: CancellationException) {
        // Rethrown so that coroutine cancellation is not reported as going offline; loading stays
        // unchanged in that case.
        throw error
    } catch (error: Exception) {
        if (error !is ExpectedStateException) {
            offlineFlag.value = true
            onStatus(I18n.translate("offline"))
        }
    }
    loading.value = false
}

/** The name the teacher's settings dialog (ApiSettingsDialog) loads through. */
val loadApiSettings = ::ExerciseSettingsLoader
