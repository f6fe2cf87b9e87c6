// Shim: R8's names for DrawStyle, Fill and Stroke (androidx.compose.ui.graphics.drawscope), for Kotlin
// callers: f_2.b = Fill, g_2(...) = Stroke's $default constructor with cap and join as packed values
// (mask bit n set: parameter n takes its default); Stroke b..f = width, miter, cap, join (packed) and pathEffect.
package t1

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

typealias c_2 = androidx.compose.ui.graphics.drawscope.DrawStyle
typealias f_2 = Fill
typealias g_2 = Stroke

val Fill.b: Fill get() = Fill

fun g_2(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, mask: Int): Stroke {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    return Stroke(
        if (given(0)) width else 0f,
        if (given(1)) miter else Stroke.DefaultMiter,
        if (given(2)) StrokeCap.run { listOf(Butt, Round, Square) }[cap] else Stroke.DefaultCap,
        if (given(3)) StrokeJoin.run { listOf(Miter, Round, Bevel) }[join] else Stroke.DefaultJoin,
        if (given(4)) pathEffect else null,
    )
}

val Stroke.b: Float get() = width
val Stroke.c: Float get() = miter
val Stroke.d: Int get() = StrokeCap.run { listOf(Butt, Round, Square) }.indexOf(cap)
val Stroke.e: Int get() = StrokeJoin.run { listOf(Miter, Round, Bevel) }.indexOf(join)
val Stroke.f: PathEffect? get() = pathEffect
