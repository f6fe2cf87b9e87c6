// Shim: R8's static form of ConstraintsKt (androidx.compose.ui.unit), constraints as the value class:
// b = Constraints(maxWidth, minHeight, maxHeight) with the real $default mask (minWidth dropped by R8),
// h = Constraints(minWidth, maxWidth, minHeight, maxHeight), d = constrain(size),
// f/g = constrainHeight/constrainWidth, i = offset.
package i3

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrain
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

object b_2 {
    @JvmStatic fun b(maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Constraints = Constraints(
        0,
        if (mask and 2 != 0) Constraints.Infinity else maxWidth,
        if (mask and 4 != 0) 0 else minHeight,
        if (mask and 8 != 0) Constraints.Infinity else maxHeight,
    )

    @JvmStatic fun h(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints =
        Constraints(minWidth, maxWidth, minHeight, maxHeight)

    @JvmStatic fun d(constraints: Constraints, size: Long): Long {
        val s = constraints.constrain(IntSize(size.shr(32).toInt(), size.toInt()))
        return s.width.toLong().shl(32) or (s.height.toLong() and 0xFFFFFFFFL)
    }

    @JvmStatic fun f(constraints: Constraints, height: Int): Int = constraints.constrainHeight(height)

    @JvmStatic fun g(constraints: Constraints, width: Int): Int = constraints.constrainWidth(width)

    @JvmStatic fun i(constraints: Constraints, horizontal: Int, vertical: Int): Constraints = constraints.offset(horizontal, vertical)
}
