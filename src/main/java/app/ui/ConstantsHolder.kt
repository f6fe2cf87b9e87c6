package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.DpOffset

/** The model handle's rings (PulseRingDrawer): where the handle's centre sits and how a ring is stroked. */
object ConstantsHolder {
    val HandleSize = DpOffset(Dimensions.ringSize / 2, Dimensions.ringSize / 2)

    fun drawStrokeLine(scope: DrawScope, center: Offset, radius: Float, width: Float, color: Color) =
        scope.drawCircle(color, radius, center, style = Stroke(width))

    /** The logo's frames (WaveBackgroundDrawer): 294 rows of its 28 values, from LabelTables. */
    @Suppress("UNCHECKED_CAST")
    val levelBreakpoints get() = ShadowUtils.shadowSizesLazy as Lazy<FloatArray>

    fun drawLayer(scope: DrawScope, alpha: Float, bounds: Rect, paint: Paint, block: () -> Any?) =
        ShadowUtils.drawShadowPass(scope, alpha, bounds, paint, block)
}
