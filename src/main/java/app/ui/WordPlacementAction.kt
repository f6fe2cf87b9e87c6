/*
 * Draws path in the given colour on a DrawScope, chosen by kind. Kinds 0 and 1 draw it directly,
 * kind 1 naming the default blend mode; any other kind scales it so the shape's 1568-unit width
 * fills the canvas width.
 */
package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.scale

class WordPlacementAction(
    private val path: Path,
    packedColor: Long,
    private val kind: Int
) : (Any?) -> Any {
    // Its callers, the logo's steps, pass the colour packed.
    private val color = Color(packedColor.toULong())

    override fun invoke(p1: Any?): Any {
        val tag = kind
        when (tag) {
            0 -> {
                val scope = p1 as DrawScope
                scope.drawPath(path, color)
            }
            1 -> {
                val scope = p1 as DrawScope
                scope.drawPath(path, color, blendMode = DrawScope.DefaultBlendMode)
            }
            else -> {
                val scope = p1 as DrawScope
                // The shape is defined on a 1568-unit wide canvas
                val wash = scope.size.width / 1568f
                // The same factor scales both axes about the top-left corner, so a canvas 784
                // pixels wide draws the shape at half size.
                scope.scale(wash, wash, Offset.Zero) {
                    drawPath(path, color)
                }
            }
        }
        return Unit
    }

}
