// Shim: R8's merged statics of ui.input.pointer (androidx.compose.ui.input.pointer): c = changedToUp,
// e = PointerId equality (packed ids), f = isOutOfBounds(change, size, extendedTouchPadding), packed.
package f2

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.unit.IntSize

object w_2 {
    @JvmStatic fun c(change: PointerInputChange): Boolean = change.changedToUp()

    @JvmStatic fun e(id: Long, other: Long): Boolean = id == other

    @JvmStatic fun f(change: PointerInputChange, size: Long, extendedTouchPadding: Long): Boolean =
        change.isOutOfBounds(IntSize((size shr 32).toInt(), size.toInt()), Size(extendedTouchPadding))
}
