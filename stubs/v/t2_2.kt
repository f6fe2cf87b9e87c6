// Shim: R8's name for foundation's ForEachGestureKt (androidx.compose.foundation.gestures):
// f = awaitEachGesture (Java callers pass the continuation last).
package v

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope

object t2_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic suspend fun f(scope: PointerInputScope, block: Function2<*, *, *>) =
        scope.awaitEachGesture(block as suspend AwaitPointerEventScope.() -> Unit)
}
