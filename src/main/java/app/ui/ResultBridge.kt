package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Where a screen's picker launcher and the callback of its result meet (launchForResult). */
object ResultBridge {
    var launcher: (() -> Unit)? = null
    var onResult: ((Any?) -> Unit)? = null
}

/**
 * A picked photo ([result], its bytes; null when nothing was picked) goes to the server as the
 * avatar: [busy] is true while it is sent, and [avatar] shows it once the server took it.
 */
@Suppress("UNCHECKED_CAST")
internal fun onLaunchResult(scope: CoroutineScope, busy: MutableState<*>, service: ApiService, avatar: MutableState<*>, result: Any?) {
    val bytes = result as? ByteArray ?: return
    (busy as MutableState<Boolean>).value = true
    scope.launch {
        if (service.uploadAvatar(bytes)) (avatar as MutableState<Any?>).value = decodeImage(bytes)
        busy.value = false
    }
}
