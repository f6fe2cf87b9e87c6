package graphics

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui.GraphicsLambda
import app.ui.LayoutSpec
import app.ui.PointBuffer
import app.ui.ShadowUtils

/**
 * The logo's trail (WaveBackgroundDrawer's middle layer): each of the pen's ten trailing points, slots 2 to 21
 * of the values as x,y pairs, gets its highlight and its light glow.
 */
class PathPairAction(
    val xMap: GraphicsLambda, val points: PointBuffer, val yMap: GraphicsLambda, val drawScope: DrawScope,
    val highlights: Array<LayoutSpec>, val lights: Array<LayoutSpec>, val kind: Int,
) : () -> Unit {
    override fun invoke() {
        for (index in highlights.indices) {
            val x = xMap(points.values[2 + index * 2])
            val y = yMap(points.values[3 + index * 2])
            val center = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
            ShadowUtils.drawWithOffset(drawScope, highlights[index], center)
            ShadowUtils.drawWithOffset(drawScope, lights[index], center)
        }
    }
}
