package app.dispatch

import androidx.compose.runtime.MutableState as v0_2
import app.ui.ApiService
import app.ui.ExpectedStateException
import app.ui.JsonFields
import app.ui.PracticeSettings
import app.ui.Routes
import app.ui.TeacherRequests
import app.ui.fetchSettings
import app.ui.post
import java.util.concurrent.CancellationException

// TeacherLoadLambda's app functions (moved here): the teacher's save and the practice settings' load.

// Sends the teacher data; on failure the previous values are restored and the offline screen is opened.
suspend fun saveTeacher(
    api: ApiService,
    fields: Map<String, String>,
    name: String,
    previousFields: Map<String, String>,
    previousName: String,
    navigate: (Any) -> Unit,
    fieldsState: v0_2<Map<String, String>>,
    nameState: v0_2<String>,
    savingState: v0_2<Boolean>,
) {
    try {
        api.post("/api/teacher", TeacherRequests.buildBody(name, fields), 0L)
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        fieldsState.value = previousFields
        nameState.value = previousName
        navigate(Routes.named("offline"))
    } finally {
        // The saving flag is cleared after success, failure and cancellation alike.
        savingState.value = false
    }
}

// Loads the practice settings; a response missing any of the expected fields counts as offline.
suspend fun loadSettings(
    api: ApiService,
    navigate: (Any) -> Unit,
    offlineState: v0_2<Boolean>,
    repeatState: v0_2<Boolean>,
    askTranslationState: v0_2<Boolean>,
    selectionsState: v0_2<Map<String, String>>,
    settingsState: v0_2<Any?>,
    jsonState: v0_2<Any?>,
    loadingState: v0_2<Boolean>,
) {
    try {
        val json = api.fetchSettings()
        // If any field key is missing, nothing is written to the states and the offline screen
        // opens instead.
        if (PracticeSettings.fieldKeys.any { JsonFields.findValue(json, it) == null }) {
            offlineState.value = true
            navigate(Routes.named("offline"))
        } else {
            repeatState.value = JsonFields.getBoolean(json, "repeat", true)
            askTranslationState.value = JsonFields.getBoolean(json, "askTranslation", true)
            // A missing int falls back to 0, so each value is a decimal string such as "0" or
            // "12".
            val values = PracticeSettings.fieldKeys.associateWith { JsonFields.getInt(json, it, 0).toString() }
            selectionsState.value = PracticeSettings.readSelections(json, values)
            // Reads the three states set just above, so they must be assigned first.
            settingsState.value = PracticeSettings.build(
                json,
                repeatState.value,
                askTranslationState.value,
                selectionsState.value,
            )
            jsonState.value = json
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // An ExpectedStateException is swallowed without going offline.
        if (e !is ExpectedStateException) {
            offlineState.value = true
            navigate(Routes.named("offline"))
        }
    }
    // Reached after success and every handled failure, but not when cancellation is rethrown.
    loadingState.value = false
}
