// Shims: made-up names under `graphics` for Compose's gradients, color lerp and image types, as
// app/functions/ActionLambda.kt calls them (packed offsets as Longs; the last int of `vertical` is the
// real verticalGradient's $default mask, bit 3: tileMode).
package graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawOutline

typealias Bitmap = androidx.compose.ui.graphics.ImageBitmap
typealias TintFilter = androidx.compose.ui.graphics.ColorFilter

/** Color boxed as a value (R8's box-impl); withAlpha = copy(alpha). */
object ColorValue {
    operator fun invoke(color: Color): Color = color

    fun withAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
}

object ColorMath {
    fun lerp(fraction: Float, start: Color, stop: Color): Color = androidx.compose.ui.graphics.lerp(start, stop, fraction)
}

/** RadialGradient(colors, stops, center, radius), tileMode dropped. */
fun RadialFill(colors: List<Color>, stops: List<Float>?, center: Long, radius: Float): Brush =
    if (stops == null) Brush.radialGradient(colors, Offset(center), radius)
    else Brush.radialGradient(*stops.zip(colors).toTypedArray(), center = Offset(center), radius = radius)

object Fills {
    fun vertical(stops: Array<Pair<Float, Color>>, startY: Float, endY: Float, mask: Int): Brush =
        Brush.verticalGradient(*stops, startY = startY, endY = endY)

    fun radial(stops: Array<Pair<Float, Color>>, center: Long, radius: Float): Brush =
        Brush.radialGradient(*stops, center = Offset(center), radius = radius)
}

// FontAppLambda's drawing, in the forms its lines keep: colors as packed values (ULong), offsets, sizes and corner
// radii as packed Longs.
fun Color.Companion.copy(color: Color, alpha: Float): ULong = color.copy(alpha = alpha).value

fun Color.Companion.copy(color: ULong, alpha: Float): ULong = Color(color).copy(alpha = alpha).value

fun Color.Companion.alpha(color: ULong): Float = Color(color).alpha

object Brushes {
    fun verticalGradient(stops: Array<Pair<Float, Color>>, startY: Float, endY: Float): Brush =
        Brush.verticalGradient(*stops, startY = startY, endY = endY)
}

object OutlineDrawing {
    fun drawOutline(scope: androidx.compose.ui.graphics.drawscope.DrawScope, outline: androidx.compose.ui.graphics.Outline, color: ULong) =
        scope.drawOutline(outline, Color(color))
}

fun androidx.compose.ui.graphics.drawscope.DrawScope.drawRect(brush: Brush, topLeft: Long, size: Long) =
    drawRect(brush, Offset(topLeft), androidx.compose.ui.geometry.Size(size))

fun androidx.compose.ui.graphics.drawscope.DrawScope.drawRoundRect(color: ULong, topLeft: Long, size: Long, cornerRadius: Long) =
    drawRoundRect(Color(color), Offset(topLeft), androidx.compose.ui.geometry.Size(size), androidx.compose.ui.geometry.CornerRadius(cornerRadius))
