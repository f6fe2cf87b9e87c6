/*
 * Applies one of several animated effects, all driven by a single Animatable progress value, with
 * mode choosing the effect on each call. Most modes cast the argument to GraphicsLayerScope and
 * set scale, alpha or translation from progress. Mode 6 casts it to ContentDrawScope instead and
 * draws a shimmer over the content, so a block in that mode only works as a draw callback.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class GraphicsLayerBlock(
    val progress: Animatable<Float, AnimationVector1D>,
    val mode: Int,
) : (Any) -> Unit {
    override fun invoke(obj: Any) {
        when (mode) {
            0 -> {
                val graphicsLayerScope = obj as GraphicsLayerScope
                val floatValue = progress.value
                // Grows about the centre from 1.0 at progress 0 to 1.04 at progress 1; a progress
                // of 0.5 gives 1.02.
                val scale = 1f + floatValue * 0.04f
                graphicsLayerScope.scaleX = scale
                graphicsLayerScope.scaleY = scale
                graphicsLayerScope.transformOrigin = TransformOrigin.Center
            }
            1 -> {
                val graphicsLayerScope = obj as GraphicsLayerScope
                graphicsLayerScope.alpha = progress.value
            }
            2 -> {
                val graphicsLayerScope = obj as GraphicsLayerScope
                val floatValue = progress.value
                // Settles from 0.96 at progress 0 to 1.0 at progress 1, about the default
                // transform origin.
                val scale = 0.96f + floatValue * 0.04f
                graphicsLayerScope.scaleX = scale
                graphicsLayerScope.scaleY = scale
            }
            3, 4 -> {
                val graphicsLayerScope = obj as GraphicsLayerScope
                graphicsLayerScope.scaleX = progress.value
                graphicsLayerScope.scaleY = progress.value
            }
            5 -> {
                val graphicsLayerScope = obj as GraphicsLayerScope
                // Alpha is clamped to 0..1 but scale is not, so progress above 1 still enlarges
                // the layer; a progress of 0.5 gives alpha 0.5 and scale 0.9.
                graphicsLayerScope.alpha = progress.value.coerceIn(0f, 1f)
                val floatValue = progress.value
                val scale = 0.8f + floatValue * 0.2f
                graphicsLayerScope.scaleX = scale
                graphicsLayerScope.scaleY = graphicsLayerScope.scaleX
            }
            6 -> {
                drawShimmer(obj as ContentDrawScope)
                return
            }
            7 -> {
                val graphicsLayerScope = obj as GraphicsLayerScope
                val floatValue = progress.value
                val density = graphicsLayerScope.density
                // Progress is treated as dp and multiplied by density, so a value of 8 at density
                // 2.5 moves the layer down 20 px.
                graphicsLayerScope.translationY = density * floatValue
            }
            else -> {
                val graphicsLayerScope = obj as GraphicsLayerScope
                // Same uniform scale as modes 3 and 4.
                graphicsLayerScope.scaleX = progress.value
                graphicsLayerScope.scaleY = progress.value
            }
        }
    }

    // Draws the content, then a light band sweeping across it until the progress reaches 1.
    private fun drawShimmer(drawScope: ContentDrawScope) {
        with(drawScope) {
            drawContent()
            // At full progress the band has crossed the whole width, so only the content is drawn.
            if (progress.value >= 1f) return
            val bandWidth = size.width * 0.3f
            val totalDistance = 2 * bandWidth + size.width
            // The band centre travels from -bandWidth to width + bandWidth. For width 100 the band
            // is 30 and the distance 160, so progress 0.5 puts the centre at 50 with the gradient
            // spanning 20 to 80.
            val rawProgress = progress.value * totalDistance + (-bandWidth)
            val colors = listOf(
                Color.Transparent,
                Color.White.copy(alpha = 0.6f),
                Color.Transparent,
            )
            val start = Offset(rawProgress - bandWidth, 0f)
            val end = Offset(rawProgress + bandWidth, 0f)
            drawRect(
                brush = Brush.linearGradient(colors, start, end),
                topLeft = Offset.Zero,
                size = size,
            )
        }
    }
}
