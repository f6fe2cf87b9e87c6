// Shim: R8's static form of Brush.Companion (androidx.compose.ui.graphics), merged with PathEffect.Companion
// (a = dashPathEffect, phase 0); the int is the $default mask of the real method.
package r1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect

object l0_2 {
    @JvmStatic fun a(intervals: FloatArray): PathEffect = PathEffect.dashPathEffect(intervals)

    @JvmStatic fun b(colorStops: Array<Pair<Float, Color>>): Brush = Brush.horizontalGradient(*colorStops)

    @JvmStatic fun d(colorStops: Array<Pair<Float, Color>>, center: Long, radius: Float): Brush =
        Brush.radialGradient(*colorStops, center = Offset(center), radius = radius)

    @JvmStatic fun e(colorStops: Array<Pair<Float, Color>>, startY: Float, endY: Float, mask: Int): Brush =
        Brush.verticalGradient(
            *colorStops,
            startY = if (mask and 2 != 0) 0f else startY,
            endY = if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY,
        )

    // The same for stops built as R8's untyped pairs (a8.l_2).
    @Suppress("UNCHECKED_CAST")
    @JvmName("dAny")
    fun d(colorStops: Array<out Pair<*, *>>, center: Long, radius: Float): Brush = d(colorStops as Array<Pair<Float, Color>>, center, radius)

    @Suppress("UNCHECKED_CAST")
    @JvmName("eAny")
    fun e(colorStops: Array<out Pair<*, *>>, startY: Float, endY: Float, mask: Int): Brush =
        e(colorStops as Array<Pair<Float, Color>>, startY, endY, mask)
}
