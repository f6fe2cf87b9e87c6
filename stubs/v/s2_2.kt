// Shim: R8's name for TapGestureDetectorKt (androidx.compose.foundation.gestures): detectTapGestures with the
// $default mask of the real method, without the onPress argument, which R8 dropped (every caller left it to its
// default, mask bit 4), for Java callers (continuation before the mask; the callbacks may return a value, which
// is dropped); NoPressGesture, that default (private
// there, read reflectively); c = awaitFirstDown$default (mask bit 1: requireUnconsumed; the pass is the default
// one), a Kotlin object so Kotlin callers call it as a suspend function on the scope.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package v

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object s2_2 {
    @JvmField
    val NoPressGesture: Function3<PressGestureScope, Offset, Continuation<Unit>, Any?> =
        Class.forName("androidx.compose.foundation.gestures.TapGestureDetectorKt").getDeclaredField("NoPressGesture").apply { isAccessible = true }.get(null)
            as Function3<PressGestureScope, Offset, Continuation<Unit>, Any?>

    @JvmStatic
    fun detectTapGestures(
        scope: PointerInputScope, onDoubleTap: ((Offset) -> Any?)?, onLongPress: ((Offset) -> Any?)?,
        onTap: ((Offset) -> Any?)?, continuation: Continuation<Unit>, mask: Int,
    ): Any? = suspend {
        scope.detectTapGestures(
            if (mask and 1 != 0) null else onDoubleTap?.let { { offset: Offset -> it(offset); Unit } },
            if (mask and 2 != 0) null else onLongPress?.let { { offset: Offset -> it(offset); Unit } },
            NoPressGesture as suspend PressGestureScope.(Offset) -> Unit,
            if (mask and 8 != 0) null else onTap?.let { { offset: Offset -> it(offset); Unit } },
        )
    }.startCoroutineUninterceptedOrReturn(continuation)

    // AwaitPointerEventScope restricts suspension, so c is a suspend lambda with the scope as receiver.
    val c: suspend AwaitPointerEventScope.(Boolean, Int) -> PointerInputChange =
        { requireUnconsumed, mask -> awaitFirstDown(mask and 1 != 0 || requireUnconsumed) }
}
