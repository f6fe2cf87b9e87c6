/*
 * Draws an animated ring marker centred one handle size plus half a stroke width in from the
 * origin. When isDownloaded, two concentric rings grow outward by up to one spacing and fade out
 * as overlayAlpha goes from 0 to 1. Otherwise, two filled and outlined circles pulse in size with
 * ringPulse. Both animations belong to the caller, and each draw only reads their current values.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.PI
import kotlin.math.sin

internal class PulseRingDrawer(
    private val overlayAlpha: Animatable<Float, *>,
    private val ringPulse: State<Float>?,
    private val isDownloaded: Boolean,
    private val correctAccent: Color
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val scope = p1 as DrawScope
        val overlayValue = overlayAlpha.value
        // With no pulse state the fraction is 0, so the circles stay at their base size.
        val ringFraction = ringPulse?.value ?: 0f
        with(scope) {
            val ringCenter = Offset(
                (ConstantsHolder.HandleSize.x + DimensionConstants.strokeWidth / 2f).toPx(),
                (ConstantsHolder.HandleSize.y + DimensionConstants.strokeWidth / 2f).toPx()
            )
            if (isDownloaded) {
                val expansionPx = DimensionConstants.spacing.toPx() * overlayValue
                // At an overlay of 0.25, each ring has grown by a quarter of the spacing, and the
                // alphas are 0.525 for the outer ring and about 0.26 for the inner one.
                val fade = 1f - overlayValue
                ConstantsHolder.drawStrokeLine(
                    scope, ringCenter,
                    DimensionConstants.ringSize.toPx() / 2f + expansionPx,
                    DimensionConstants.strokeWidth.toPx() * 0.75f,
                    correctAccent.copy(alpha = 0.7f * fade)
                )
                ConstantsHolder.drawStrokeLine(
                    scope, ringCenter,
                    DimensionConstants.innerRingSize.toPx() / 2f + expansionPx,
                    DimensionConstants.strokeWidth.toPx() / 2f,
                    correctAccent.copy(alpha = fade * 0.35f)
                )
            } else {
                val scale = (
                    if (isDownloaded) {
                        DimensionConstants.spacing.toPx() * overlayValue / (DimensionConstants.ringSize.toPx() * 1.5f)
                    } else {
                        // Over one cycle of ringFraction from 0 to 1, the scale swings between
                        // 0.94 and 1.06. At 0.25 it peaks at 1.06.
                        sin(ringFraction * (2 * PI.toFloat())) * 0.06f
                    }
                    ) + 1f
                val alpha = if (isDownloaded) 1f - overlayValue else 1f
                val fillColor = correctAccent.copy(alpha = 0.12f)
                val strokeColor = correctAccent.copy(alpha = 0.28f)
                // The outer circle is one and a half ring sizes at half strength, and the inner
                // one is one ring size at 0.8 strength. Here ringSize is used as the radius, not
                // halved.
                for ((radiusDp, alphaScale) in listOf(
                    DimensionConstants.ringSize * 1.5f to 0.5f,
                    DimensionConstants.ringSize to 0.8f
                )) {
                    val radiusPxPulse = radiusDp.toPx() * scale
                    drawCircle(
                        color = fillColor.copy(alpha = fillColor.alpha * alphaScale * alpha),
                        radius = radiusPxPulse,
                        center = ringCenter
                    )
                    ConstantsHolder.drawStrokeLine(
                        scope, ringCenter, radiusPxPulse,
                        DimensionConstants.strokeWidth.toPx() / 2f,
                        strokeColor.copy(alpha = strokeColor.alpha * alphaScale * alpha)
                    )
                }
            }
        }
        return Unit
    }
}
