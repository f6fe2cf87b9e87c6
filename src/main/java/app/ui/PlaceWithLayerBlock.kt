/*
 * Shifts a layer horizontally by offsetX and scales it uniformly by offsetY about the top-left
 * corner, so offsetY acts as a scale factor, not a vertical shift.
 */
package app.ui

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

class PlaceWithLayerBlock(
    val offsetX: Float,
    val offsetY: Float,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        graphicsLayerScope.translationX = offsetX
        val floatValue = offsetY
        graphicsLayerScope.scaleX = floatValue
        graphicsLayerScope.scaleY = floatValue
        graphicsLayerScope.transformOrigin = TransformOrigin(0f, 0f)
    }
}
