// Shim: R8's names for ui.unit members (androidx.compose.ui.unit), for Kotlin callers: Density
// b = density, B = toPx(Dp), R = roundToPx(Dp), x0 = toDp(Int), B0 = toDp(Float), j0 = toPx(TextUnit, packed), L = toDp(TextUnit, packed; Java: i3.MembersKt.L);
// the packed value `a` of IntOffset and IntSize; the -impl statics of DpOffset (a/b = x/y),
// and IntSize (a = equals); Velocity c = draggable's toValidVelocity
// (NaN parts to 0), which R8 moved there.
package i3

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Velocity

fun Density.b(): Float = density
fun Density.B(dp: Dp): Float = dp.toPx()
fun Density.B(dp: Float): Float = Dp(dp).toPx()
fun Density.R(dp: Dp): Int = dp.roundToPx()
fun Density.R(dp: Float): Int = Dp(dp).roundToPx()
fun Density.x0(px: Int): Dp = px.toDp()
fun Density.B0(px: Float): Dp = px.toDp()
fun Density.j0(textUnit: Long): Float = textUnit(textUnit).toPx()
fun Density.L(textUnit: Long): Float = textUnit(textUnit).toDp().value

val IntOffset.a: Long get() = packedValue
val IntSize.a: Long get() = packedValue

fun DpOffset.Companion.a(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
fun DpOffset.Companion.b(packed: Long): Float = Float.fromBits(packed.toInt())
fun IntSize.Companion.a(packed: Long, other: Long): Boolean = packed == other
fun Velocity.Companion.c(velocity: Long): Velocity {
    val x = Float.fromBits((velocity shr 32).toInt())
    val y = Float.fromBits(velocity.toInt())
    return Velocity(if (x.isNaN()) 0f else x, if (y.isNaN()) 0f else y)
}

/** A Float times a Dp as R8 left it, the Dp as its Float (density × Dp gives pixels). */
operator fun Float.times(dp: Dp): Float = this * dp.value

/** A Float less a Dp as R8 left it, the Dp as its Float. */
operator fun Float.minus(dp: Dp): Float = this - dp.value
