package app.chat.ui

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A press's block (PointerGestureHandler's kind 0 onPress): [pressed] is true from the press until the pointer is
 * let go or the press is cancelled, as UpdateBanner's press does; [scope] is the one the gesture runs in.
 */
class GestureStateBlock(
    val scope: CoroutineScope,
    val pressed: MutableState<Any?>,
    continuation: Continuation<*>?,
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(press: PressGestureScope, offset: Offset) {
        pressed.value = true
        press.tryAwaitRelease()
        pressed.value = false
    }
}
