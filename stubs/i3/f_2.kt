// Shim: R8's name for the value class Dp (androidx.compose.ui.unit), for Kotlin callers: the typealias
// and a = compareTo on raw values.
package i3

import androidx.compose.ui.unit.Dp

typealias f_2 = Dp

fun Dp.Companion.a(value: Float, other: Float): Int = Dp(value).compareTo(Dp(other))
