package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.scale

/**
 * Draws a block in the logo's path units (ShadowUtils' path, 945 units tall) on the canvas, which is 100 of
 * [scale]'s units tall. WaveDrawLambda calls it ScaledPairLambda, WaveBackgroundDrawer LayerPainter.
 */
class DispatchAction(val scaleX: GraphicsLambda, val scaleY: GraphicsLambda, val scale: Float, val kind: Int) :
    (DrawScope, (DrawScope) -> Any?) -> Unit {
    override fun invoke(drawScope: DrawScope, block: (DrawScope) -> Any?) {
        val factor = scale * 100f / 945f
        drawScope.scale(factor, factor, Offset.Zero) { block(this) }
    }
}

typealias ScaledPairLambda = DispatchAction
typealias LayerPainter = DispatchAction
