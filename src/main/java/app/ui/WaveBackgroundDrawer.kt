/*
 * Draws one frame of the wave background. It interpolates 28 layer levels for the current position
 * into the FloatArray held by waveState and paints the vertical gradient. It then calls
 * ConstantsHolder.drawLayer three times, each with one interpolated level, the same fillArgb and
 * cap, and its own path action.
 */
package app.ui

import androidx.compose.ui.graphics.drawscope.DrawScope
import graphics.PathPairAction
import kotlin.math.floor
import w0.*

/**
 * Draws the layered wave background for the current position of [waveLevel].
 */
class WaveBackgroundDrawer(
    private val waveState: PointBuffer,
    private val gradVertical: LayerPainter,
    private val fillArgb: q1.c_2,
    private val cap: nc.r_2,
    private val waveLevel: w0.a1_2,
    private val mirror: r1.h_2,
    private val capArgb: Long,
    private val sweep: r1.h_2,
    private val fillVertical: GraphicsLambda,
    private val lineVertical: GraphicsLambda,
    private val pathsA: List<*>,
    private val fillArgb_2: Long,
    private val pathsB: Array<LayoutSpec>,
    private val pathsC: Array<LayoutSpec>,
    private val pathsW: Array<LayoutSpec>,
    private val lineArgb: Long,
    private val lineWidth: Float,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val level = waveLevel.f()
        // The levels are written in place into this shared array, so the actions built below see
        // the new values through waveState.
        val levels = waveState.preferences as FloatArray
        // The table holds 293 rows of 28 layer levels; blend the current row linearly into the next.
        val position = (level - floor(level)) * 293
        val row = position.toInt().coerceIn(0, 292)
        // For 73.25 the row is 73 and the fraction 0.25.
        val fraction = position - row
        for (i in 0 until 28) {
            val current = ConstantsHolder.levelBreakpoints.value[row * 28 + i]
            val next = ConstantsHolder.levelBreakpoints.value[(row + 1) * 28 + i]
            // Linear blend: with current 0.4, next 0.6 and fraction 0.25 the level is 0.45.
            levels[i] = (next - current) * fraction + current
        }
        // The gradient is painted first so the layers drawn after it cover it.
        gradVertical.invoke(drawScope, WordPlacementAction(mirror, capArgb, 0))
        // The three layers take the fixed entries 25, 23 and 27 of the interpolated levels, in
        // that order.
        ConstantsHolder.drawLayer(drawScope, levels[25], fillArgb, cap, DrawPathsAction(sweep, waveState, fillVertical, lineVertical, pathsA, gradVertical, drawScope, mirror, fillArgb_2))
        ConstantsHolder.drawLayer(drawScope, levels[23], fillArgb, cap, PathPairAction(fillVertical, waveState, lineVertical, drawScope, pathsB, pathsC, 1))
        ConstantsHolder.drawLayer(drawScope, levels[27], fillArgb, cap, PathDrawAction(fillVertical, waveState, lineVertical, drawScope, pathsW, lineArgb, lineWidth))
    }
}
