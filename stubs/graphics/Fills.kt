// Shims: made-up names under `graphics` for Compose's gradients, color lerp and image types, as
// app/functions/ActionLambda.kt calls them (packed offsets as Longs; the last int of `vertical` is the
// real verticalGradient's $default mask, bit 3: tileMode).
package graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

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
