// Shim: R8's static form of SuspendingPointerInputFilterKt (androidx.compose.ui.input.pointer):
// a = pointerInput(key1, handler), b = pointerInput(keys, handler).
package f2

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

object p0_2 {
    @JvmStatic fun a(modifier: Modifier, key1: Any?, handler: PointerInputEventHandler): Modifier = modifier.pointerInput(key1, handler)

    @JvmStatic fun b(modifier: Modifier, keys: Array<Any?>, handler: PointerInputEventHandler): Modifier =
        modifier.pointerInput(*keys, block = handler)
}
