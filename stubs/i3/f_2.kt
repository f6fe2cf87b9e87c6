// Shim: R8's name for the value class Dp (androidx.compose.ui.unit), for Kotlin callers: the typealias
// and a = compareTo on raw values, f_2(Dp) that Dp; for Java callers this file's class f_2 boxes a value (f_2.f_2(value), a Dp object).
@file:JvmName("f_2")

package i3

import androidx.compose.ui.unit.Dp

typealias f_2 = Dp

fun Dp.Companion.a(value: Float, other: Float): Int = Dp(value).compareTo(Dp(other))

fun Dp.Companion.a(value: Dp, other: Float): Int = value.compareTo(Dp(other))

@JvmName("f_2")
fun boxedDp(value: Float): Any = Dp(value)

/** f_2(dp) on a value the shims already give as a Dp (R8 boxing the unboxed Dp it had): that Dp. */
fun f_2(value: Dp): Dp = value
