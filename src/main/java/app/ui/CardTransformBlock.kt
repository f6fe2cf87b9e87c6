/*
 * Graphics-layer block that shrinks, tilts and fades a card as the value from computeItemScale
 * moves away from zero.
 */
package app.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

class CardTransformBlock(
    private val pagerState: OverlaySource,
    private val pageIndex: Int,
    private val fraction: Float,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        val f = graphicsLayer.density * fraction
        val g = computeItemScale(pagerState, pageIndex, f)
        // A g of 0 gives scale 1, no rotation and alpha 1, while a |g| of 1 gives 0.88 by 0.78
        // scale, -28 degrees and alpha 0.35.
        val f1 = 1.0f - Math.abs(g)
        graphicsLayer.scaleX = 0.12f * f1 + 0.88f
        graphicsLayer.scaleY = 0.22f * f1 + 0.78f
        graphicsLayer.rotationZ = -g * 28.0f
        graphicsLayer.alpha = f1 * 0.65f + 0.35f
    }
}
