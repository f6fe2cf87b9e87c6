package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Applies a voice gender change locally first, then persists it in the background; the first
 * argument is ignored, so only gender reaches the repository. [kind] 1 saves the accent too
 * (PreferenceSaver), 0 to the session's settings (SessionPreferenceSaver).
 */
internal class SettingsUpdater(
    private val scope: CoroutineScope,
    private val state: MutableState<StudyReport?>,
    private val repository: AppRepository,
    private val kind: Int,
) : (String, String) -> Unit {
    override fun invoke(unused: String, gender: String) {
        if (kind == 1) return PreferenceSaver(scope, state, repository)(unused, gender)
        if (kind == 0) return SessionPreferenceSaver(scope, state, repository)(unused, gender)
        // When no level info is loaded the local state stays null, but the repository update is
        // still launched.
        state.value = state.value?.copy(voiceGender = gender)
        scope.launch {
            repository.updateVoiceSettings(gender)
        }
    }
}

private class PreferenceSaver(
    private val scope: CoroutineScope,
    private val state: MutableState<StudyReport?>,
    private val repository: AppRepository
) : (String, String) -> Unit {
    override fun invoke(accent: String, gender: String) {
        state.value = state.value?.copy(voiceAccent = accent, voiceGender = gender)
        scope.launch {
            repository.updateVoiceSettings(accent, gender)
        }
    }
}

/**
 * Same as PreferenceSaver, but persists to the session-scoped voice settings instead.
 */
private class SessionPreferenceSaver(
    private val scope: CoroutineScope,
    private val state: MutableState<StudyReport?>,
    private val repository: AppRepository
) : (String, String) -> Unit {
    override fun invoke(accent: String, gender: String) {
        state.value = state.value?.copy(voiceAccent = accent, voiceGender = gender)
        scope.launch {
            repository.updateSessionVoiceSettings(accent, gender)
        }
    }
}
