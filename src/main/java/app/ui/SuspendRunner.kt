package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Runs [syncAll] once; any failure is dropped. */
internal fun syncOnStart(
    service: ApiService,
    first: MutableState<*>,
    second: MutableState<*>,
    settings: SettingsStore,
    third: MutableState<*>,
    fourth: MutableState<*>,
    fifth: MutableState<*>,
): suspend CoroutineScope.() -> Unit = {
    runCatching {
        // runCatching also catches cancellation, so a cancelled sync ends here without rethrowing.
        syncAll(service, first, second, settings, third, fourth, fifth)
    }
}
