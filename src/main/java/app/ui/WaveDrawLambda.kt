/*
 * Builds every drawing resource a WaveBackgroundDrawer needs and registers it with onDrawBehind.
 * Sizes scale with strokeWidth against a base of 96, and a level read from the ShadowUtils
 * breakpoints scales the kernel widths. The objects are made once per cache build and reused on
 * each draw until the cache is rebuilt.
 */
package app.ui

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import registry.ModelRegistry
import w0.*

typealias DrawLambda = WaveBackgroundDrawer

class WaveDrawLambda(
    val strokeWidth: Float,
    val baseColor: Long,
    val highlightColor: Long,
    val shimmerShape: w0.a1_2,
    val colorFilter: Path,
) : kotlin.jvm.functions.Function1<CacheDrawScope, DrawResult> {

    override fun invoke(p1: CacheDrawScope): DrawResult {
        // The scale is relative to 96: a strokeWidth of 48 gives 0.5, which halves every scaled
        // width and the margin.
        val scale = strokeWidth / 96f
        val breakpoints = ShadowUtils.levelBreakpoints
        // Piecewise-linear lookup over (threshold, value) pairs.
        val level = when {
            // At or below the first threshold, the first value is used unchanged.
            strokeWidth <= breakpoints[0] -> breakpoints[1]
            else -> {
                var result: Float? = null
                // The loop walks the pairs at indices 2, 4 and 6 and stops at the first threshold
                // at or above strokeWidth. With thresholds 40 and 60 and a strokeWidth of 50, t is
                // 0.5. breakpoints must hold at least eight entries.
                for (index in 2 until 8 step 2) {
                    val upper = breakpoints[index]
                    if (strokeWidth <= upper) {
                        val lower = breakpoints[index - 2]
                        val lowerValue = breakpoints[index - 1]
                        val t = (strokeWidth - lower) / (upper - lower)
                        // ModelRegistry.lerp receives this pair's value, the previous pair's value
                        // and t.
                        result = ModelRegistry.lerp(breakpoints[index + 1], lowerValue, t, lowerValue)
                        break
                    }
                }
                // Past the last threshold, the last value is used.
                result ?: breakpoints[7]
            }
        }
        val levelScale = level * 1f
        val scaleX = ScaledSizeLambda(1, scale)
        val scaleY = ScaledSizeLambda(2, scale)
        val bounds = Rect(Offset.Zero, p1.size)
        // The drawing bounds grow by 48 scaled units on each side, for example 48 when strokeWidth
        // is 96.
        val margin = 48f * scale
        val expandedBounds = Rect(bounds.left - margin, bounds.top - margin, bounds.right + margin, bounds.bottom + margin)
        val path = r1.b0_2.h()
        val paint = Path()
        val points = PointBuffer(FloatArray(28))
        val baseGlow = Color(baseColor).copy(alpha = 0.16f).value.toLong()

        // These are three white round strokes that narrow from 23.2 to 16.8 scaled units while
        // their opacity rises through 0.16, 0.5 and 1.
        val strokes = listOf(
            Pair(Color.White.copy(alpha = 0.16f), Stroke(width = scale * 23.2f, cap = StrokeCap.Round, join = StrokeJoin.Round)),
            Pair(Color.White.copy(alpha = 0.5f), Stroke(width = scale * 20f, cap = StrokeCap.Round, join = StrokeJoin.Round)),
            Pair(Color.White, Stroke(width = scale * 16.8f, cap = StrokeCap.Round, join = StrokeJoin.Round)),
        )

        // There are ten highlight kernels and ten white light kernels, each reading ten entries
        // from its ShadowUtils position and width arrays, with widths scaled by the level.
        val highlightKernels = Array(10) { index ->
            ShadowUtils.shadowKernel(highlightColor, ShadowUtils.highlightPositions[index], ShadowUtils.highlightWidths[index] * levelScale, levelScale)
        }
        val lightKernels = Array(10) { index ->
            ShadowUtils.shadowKernel(Color.White.value.toLong(), ShadowUtils.lightPositions[index], ShadowUtils.lightWidths[index] * levelScale, levelScale)
        }
        val edgeWidth = 0.7f * levelScale
        // There are three fixed edge kernels in highlightColor, and the first two share edgeWidth.
        val edgeKernels = arrayOf(
            ShadowUtils.shadowKernel(highlightColor, 0.224f, 3.1f * levelScale, edgeWidth),
            ShadowUtils.shadowKernel(highlightColor, 0.35f, 2.3f * levelScale, edgeWidth),
            ShadowUtils.shadowKernel(highlightColor, 0.85f, 1.64f * levelScale, 0.36f * levelScale),
        )

        val sizeLambda = ScaledPairLambda(scaleX, scaleY, scale, 2)
        val drawLambda = DrawLambda(
            points,
            sizeLambda,
            expandedBounds,
            path,
            shimmerShape,
            colorFilter,
            baseGlow,
            paint,
            scaleX,
            scaleY,
            strokes,
            baseColor,
            highlightKernels,
            lightKernels,
            edgeKernels,
            highlightColor,
            levelScale,
        )
        // onDrawBehind hands the drawer to the cache, so these objects are built once and reused
        // for each draw until the cache is rebuilt.
        return p1.onDrawBehind(drawLambda)
    }
}
