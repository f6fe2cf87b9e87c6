// Shim: R8's name for the value class Constraints (androidx.compose.ui.unit), for Kotlin callers:
// its static -impl members (j/h = min/maxWidth, i/g = min/maxHeight, d = hasBoundedWidth, a = copy
// with the real method's $default mask), and `a` for the value itself (R8's packed form; its Long is
// internal, so Kotlin callers keep the Constraints).
package i3

import androidx.compose.ui.unit.Constraints

typealias a_2 = Constraints

val Constraints.a: Constraints get() = this

fun Constraints.Companion.j(value: Constraints): Int = value.minWidth
fun Constraints.Companion.h(value: Constraints): Int = value.maxWidth
fun Constraints.Companion.i(value: Constraints): Int = value.minHeight
fun Constraints.Companion.g(value: Constraints): Int = value.maxHeight
fun Constraints.Companion.d(value: Constraints): Boolean = value.hasBoundedWidth

fun Constraints.Companion.a(c: Constraints, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Constraints =
    c.copy(
        if (mask and 1 != 0) c.minWidth else minWidth, if (mask and 2 != 0) c.maxWidth else maxWidth,
        if (mask and 4 != 0) c.minHeight else minHeight, if (mask and 8 != 0) c.maxHeight else maxHeight,
    )
