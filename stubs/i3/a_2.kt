// Shim: R8's name for the value class Constraints (androidx.compose.ui.unit), for Kotlin callers:
// its static -impl members on the packed Long (j/h = min/maxWidth, i/g = min/maxHeight,
// d = hasBoundedWidth, a = copy with the real method's $default mask).
package i3

import androidx.compose.ui.unit.Constraints

typealias a_2 = Constraints

fun Constraints.Companion.j(value: Long): Int = Constraints(value).minWidth
fun Constraints.Companion.h(value: Long): Int = Constraints(value).maxWidth
fun Constraints.Companion.i(value: Long): Int = Constraints(value).minHeight
fun Constraints.Companion.g(value: Long): Int = Constraints(value).maxHeight
fun Constraints.Companion.d(value: Long): Boolean = Constraints(value).hasBoundedWidth

fun Constraints.Companion.a(value: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Constraints {
    val c = Constraints(value)
    return c.copy(
        if (mask and 1 != 0) c.minWidth else minWidth, if (mask and 2 != 0) c.maxWidth else maxWidth,
        if (mask and 4 != 0) c.minHeight else minHeight, if (mask and 8 != 0) c.maxHeight else maxHeight,
    )
}
