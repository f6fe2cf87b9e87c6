/*
 * Gathers the setup answers from the given states into one JSON object and passes it to api.save.
 * It then removes the setup keys from scope and resets the related states through ProviderSetup.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

suspend fun CoroutineScope.setupSync(api: ApiService, scope: DayOptions, base: MutableState<String>, target: MutableState<String>, startLevel: MutableState<String>, uiLanguage: MutableState<String>, snackbarHostState: MutableState<*>, setupState: MutableState<*>, campusState: MutableState<*>, provider: MutableState<*>, onAuthSignInClick: MutableState<*>) {
    // Failures while saving are deliberately ignored; the setup keys are cleared either way.
    runCatching {
        val jsonObject = buildJsonObject {
            put("setupDone", true)
            ProviderSetup.courseNames
            // A course entry is written only when both base and target are non-empty. With target
            // empty, for example, the object holds only setupDone plus uiLanguage if that is set.
            val hasCourse = base.value.length > 0 && target.value.length > 0
            if (hasCourse) {
                val course = buildJsonObject {
                    put("base", base.value)
                    put("target", target.value)
                    put("startLevel", startLevel.value)
                }
                put("courses", JsonArray(listOf(course)))
                // The active course is the target value, the same one stored in the single course
                // entry.
                put("activeCourse", target.value)
            }
            if (uiLanguage.value.length > 0) {
                put("uiLanguage", uiLanguage.value)
            }
        }
        api.save(jsonObject)
    }
    // All five setup keys are removed before clearSetupState runs.
    val array = arrayOf("setup_base", "setup_target", "setup_level", "setup_ui", "setup_after")
    scope.removeKeys(array, false)
    ProviderSetup.clearSetupState(api, snackbarHostState, setupState, scope, campusState, provider, onAuthSignInClick)
}
