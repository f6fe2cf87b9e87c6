/*
 * Draws a path given in viewport units, scaled to the canvas width and optionally mirrored
 * horizontally. When highlighted, the path is dimmed and an overlay of guides, marks and animated
 * progress is drawn over it. State and animatable values are read inside the draw call, so changes
 * to them redraw the canvas.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale

internal class ScaledCanvasDrawer(
    private val viewportWidth: Float,
    private val strokeWidth: Float,
    private val mirrored: Boolean,
    private val guideValues: List<Float?>,
    private val markValues: List<Float>,
    private val progress: Animatable<Float, AnimationVector1D>,
    private val progressFactor: Float,
    private val color: Color,
    private val phase: Animatable<Float, AnimationVector1D>,
    private val path: Path,
    private val highlighted: State<Boolean>,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // A 300-pixel-wide canvas with a viewport width of 100 gives a rate of 3.
            val rate = size.width / viewportWidth
            // The overlay is drawn outside the rate transform, so its stroke width is
            // pre-multiplied by the rate.
            val scaledStroke = Stroke(width = strokeWidth * rate, cap = StrokeCap.Round, join = StrokeJoin.Round)
            val direction = if (mirrored) -1f else 1f
            // DrawScope.scale pivots on the centre by default, so a mirrored drawing flips about
            // the canvas middle.
            scale(scaleX = direction, scaleY = 1f) {
                // The path is in viewport units, so its stroke width stays unscaled inside this transform.
                scale(scaleX = rate, scaleY = rate, pivot = Offset.Zero) {
                    drawPath(
                        path,
                        color.copy(alpha = color.alpha * (if (highlighted.value) 0.3f else 1f)),
                        style = Stroke(width = strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round)
                    )
                }
                if (highlighted.value) {
                    drawOverlay(
                        guideValues,
                        markValues,
                        progress.value * progressFactor,
                        rate,
                        color,
                        scaledStroke,
                        phase.value,
                        viewportWidth
                    )
                }
            }
        }
    }
}
