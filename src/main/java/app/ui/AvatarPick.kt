package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap as ImageData
import app.tr
import kotlinx.coroutines.CoroutineScope

/**
 * A picked avatar (moved here from the lambda app/dispatch/DispatchLambda.kt, case 2, which the build leaves
 * out): its bytes, once they decode, show at once and are uploaded (uploadAvatarOrRestore).
 */
@Suppress("UNCHECKED_CAST")
fun avatarPicked(firstCapture: Any?, secondCapture: Any?, thirdCapture: Any?, fourthCapture: Any?, firstArg: Any?): Any? {
    val scope = firstCapture as CoroutineScope
    val nextSuiStack = secondCapture as w0.v0_2
    val apiClient = thirdCapture as ApiClient
    val contextState = fourthCapture as w0.v0_2
    // A null array or an image that fails to decode leaves the state untouched and
    // starts nothing.
    val it = firstArg as ByteArray?
    if (it != null) {
        val suiStack = decodeImage(it)
        if (suiStack != null) {
            // The previous value is read before it is overwritten, so the launched job
            // receives both the old and the new value.
            val oldSuiStack = nextSuiStack.value as r1.f_2?
            nextSuiStack.value = suiStack
            val upload: suspend CoroutineScope.() -> Unit = {
                uploadAvatarOrRestore(apiClient, it, oldSuiStack, nextSuiStack, contextState)
            }
            pb.y_2.w(
                scope,
                null,
                upload,
                3,
            )
        }
    }
    return Unit
}

/**
 * The avatar's upload (moved here from androidx/lifecycle/p0_2.kt, kind 7, which the build leaves out): the
 * picked image ([k]) goes to the server; when that fails, the previous image ([l]) is back and the status
 * says offline.
 */
@Suppress("UNCHECKED_CAST")
suspend fun uploadAvatarOrRestore(j: Any?, k: Any?, l: Any?, m: Any?, n: Any?) {
    val api = j as ApiClient
    val uploaded = api.uploadAvatar(k as ByteArray)
    // A failed upload restores the previous image and shows the offline status. On
    // success nothing here changes.
    if (!uploaded) {
        (m as MutableState<ImageData?>).value = l as ImageData?
        (n as MutableState<String>).value = tr("offline")
    }
}
