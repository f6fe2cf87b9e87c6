// Shim: R8's name for DrawScope (androidx.compose.ui.graphics.drawscope). Kotlin callers see the
// typealias and the DrawScope.Companion extensions; Java callers see this file's class d_2. The
// statics are the draw calls' $default forms with R8's parameter lists (packed colors, offsets and
// sizes as Longs; the last int is the real method's $default mask, bit n: parameter n defaulted);
// c = size (packed), for both languages (Java: d_2.c(scope)); for Kotlin callers also i/I() = drawContext,
// whose g() = canvas, and E0 = drawCircle(brush, radius, center).
@file:JvmName("d_2")

package t1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

typealias d_2 = DrawScope

// BlendMode and StrokeCap in the order of their packed values (their constructors are internal).
private val blendModes = BlendMode.run {
    listOf(
        Clear, Src, Dst, SrcOver, DstOver, SrcIn, DstIn, SrcOut, DstOut, SrcAtop, DstAtop, Xor, Plus, Modulate, Screen,
        Overlay, Darken, Lighten, ColorDodge, ColorBurn, Hardlight, Softlight, Difference, Exclusion, Multiply, Hue,
        Saturation, Color, Luminosity,
    )
}
private val strokeCaps = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)

fun DrawScope.c(): Long = size.packedValue

val DrawScope.i: DrawContext get() = drawContext

fun DrawScope.I(): DrawContext = drawContext

fun DrawScope.E0(brush: Brush, radius: Float, center: Long) = drawCircle(brush, radius, Offset(center))

fun DrawContext.g(): Canvas = canvas

/** l = size (packed), i = transform. */
fun DrawContext.l(): Long = size.packedValue

val DrawContext.i: androidx.compose.ui.graphics.drawscope.DrawTransform get() = transform

private fun Int.given(bit: Int) = this and (1 shl bit) == 0

private fun DrawScope.rest(topLeft: Offset) = Size(size.width - topLeft.x, size.height - topLeft.y)

/** drawRect(color, topLeft, size, blendMode); alpha, style and colorFilter dropped. */
fun p0(scope: DrawScope, color: Long, topLeft: Long, size: Long, blendMode: Int, mask: Int) {
    val origin = if (mask.given(1)) Offset(topLeft) else Offset.Zero
    scope.drawRect(
        Color(color.toULong()), origin, if (mask.given(2)) Size(size) else scope.rest(origin),
        blendMode = if (mask.given(6)) blendModes[blendMode] else DrawScope.DefaultBlendMode,
    )
}

/** drawRect(brush, topLeft, size, alpha, style, blendMode); colorFilter dropped. */
fun K(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, blendMode: Int, mask: Int) {
    val origin = if (mask.given(1)) Offset(topLeft) else Offset.Zero
    scope.drawRect(
        brush, origin, if (mask.given(2)) Size(size) else scope.rest(origin),
        if (mask.given(3)) alpha else 1f, if (mask.given(4)) style ?: Fill else Fill,
        blendMode = if (mask.given(6)) blendModes[blendMode] else DrawScope.DefaultBlendMode,
    )
}

/** drawCircle(color, radius, center, style); alpha, colorFilter and blendMode dropped. */
fun G(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) {
    scope.drawCircle(
        Color(color.toULong()), if (mask.given(1)) radius else scope.size.minDimension / 2f,
        if (mask.given(2)) Offset(center) else scope.center, style = if (mask.given(4)) style ?: Fill else Fill,
    )
}

/** drawLine(color, start, end, strokeWidth, cap, pathEffect); alpha, colorFilter and blendMode dropped. */
fun k0(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffect?, mask: Int) {
    scope.drawLine(
        Color(color.toULong()), Offset(start), Offset(end), if (mask.given(3)) strokeWidth else 0f,
        if (mask.given(4)) strokeCaps[cap] else StrokeCap.Butt, if (mask.given(5)) pathEffect else null,
    )
}

/** drawPath(path, color, style); alpha, colorFilter and blendMode dropped. */
fun o(scope: DrawScope, path: Path, color: Long, style: DrawStyle?, mask: Int) {
    scope.drawPath(path, Color(color.toULong()), style = if (mask.given(3)) style ?: Fill else Fill)
}

/** drawPath(path, brush, alpha, style); colorFilter and blendMode dropped. */
fun i0(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) {
    scope.drawPath(path, brush, if (mask.given(2)) alpha else 1f, if (mask.given(3)) style ?: Fill else Fill)
}

fun DrawScope.Companion.p0(scope: DrawScope, color: Long, topLeft: Long, size: Long, blendMode: Int, mask: Int) =
    t1.p0(scope, color, topLeft, size, blendMode, mask)

fun DrawScope.Companion.K(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, blendMode: Int, mask: Int) =
    t1.K(scope, brush, topLeft, size, alpha, style, blendMode, mask)

fun DrawScope.Companion.G(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) =
    t1.G(scope, color, radius, center, style, mask)

// The same for Kotlin callers holding a Color.
fun DrawScope.Companion.G(scope: DrawScope, color: Color, radius: Float, center: Long, style: DrawStyle?, mask: Int) =
    t1.G(scope, color.value.toLong(), radius, center, style, mask)

fun DrawScope.Companion.k0(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffect?, mask: Int) =
    t1.k0(scope, color, start, end, strokeWidth, cap, pathEffect, mask)

fun DrawScope.Companion.p0(scope: DrawScope, color: Color, topLeft: Long, size: Long, blendMode: Int, mask: Int) =
    t1.p0(scope, color.value.toLong(), topLeft, size, blendMode, mask)

fun DrawScope.Companion.k0(scope: DrawScope, color: Color, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffect?, mask: Int) =
    t1.k0(scope, color.value.toLong(), start, end, strokeWidth, cap, pathEffect, mask)

fun DrawScope.Companion.o(scope: DrawScope, path: Path, color: Long, style: DrawStyle?, mask: Int) = t1.o(scope, path, color, style, mask)

fun DrawScope.Companion.i0(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) =
    t1.i0(scope, path, brush, alpha, style, mask)
