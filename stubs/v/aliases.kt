// Shim: R8's names for androidx.compose.foundation.gestures, for Kotlin callers: i1_2 = Orientation;
// t2_2 (ForEachGestureKt) f = awaitEachGesture.
package v

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope

typealias i1_2 = androidx.compose.foundation.gestures.Orientation

object t2_2 {
    @JvmStatic suspend fun f(scope: PointerInputScope, block: suspend AwaitPointerEventScope.() -> Unit) =
        scope.awaitEachGesture(block)
}
