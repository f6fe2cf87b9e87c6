/*
 * Builds a suspend block that hands the service, settings and five states to loadProfile, ready to
 * launch in a coroutine scope.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Runs [loadProfile] once; any failure is dropped. */
internal fun syncOnStart(
    service: ApiService,
    first: MutableState<String?>,
    second: MutableState<String?>,
    settings: SettingsStore,
    third: MutableState<RulePoint?>,
    fourth: MutableState<String?>,
    fifth: MutableState<String?>,
): suspend CoroutineScope.() -> Unit = {
    runCatching {
        // runCatching also catches CancellationException, so a cancelled load ends quietly.
        loadProfile(service, first, second, settings, third, fourth, fifth)
    }
}
