// Shim: the tree's made-up name `gestures.TapGestureDetector` for foundation's detectTapGestures, for Java
// callers that pass R8's default mask and their own continuation (the $default bridge is synthetic and
// Java can't call it). R8 dropped onPress (always default); mask 7 leaves only onTap set.
package gestures

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object TapGestureDetector {
    @JvmStatic
    fun detectTapGestures(
        scope: PointerInputScope,
        onDoubleTap: ((Offset) -> Unit)?,
        onLongPress: ((Offset) -> Unit)?,
        onTap: ((Offset) -> Unit)?,
        continuation: Continuation<Unit>,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ): Any? = suspend { scope.detectTapGestures(onDoubleTap, onLongPress, onTap = onTap) }
        .startCoroutineUninterceptedOrReturn(continuation)
}
