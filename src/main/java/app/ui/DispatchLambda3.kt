/*
 * Bundles four behaviours behind one function object, chosen by kind and sharing target and
 * selected: counting an inactive visibility tracker, sliding a graphics layer by a progress state,
 * drawing an icon path, and appending one byte to a string builder.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale

/**
 * Any kind other than 0, 1 or 2 takes the byte-appending branch.
 */
class DispatchLambda3(val kind: Int, val target: Any?, val selected: Boolean) : (Any?) -> Any? {

    constructor(builder: StringBuilder, selected: Boolean) : this(3, builder, selected)

    override operator fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val tracker = target as VisibilityTracker
                // Only an unselected tracker is counted as inactive; the result is returned either
                // way.
                if (!selected) {
                    tracker.inactiveCount.intValue = tracker.inactiveCount.intValue + 1
                }
                return VisibilityDisposeResult(selected, tracker)
            }
            1 -> {
                val progress = target as State<*>
                val gp = p as GraphicsLayerScope
                // Selected reverses the direction: a progress of 0.5 shifts by -0.5 × slideOffset
                // instead of +0.5.
                val f = if (selected) -(progress.value as Number).toFloat() else (progress.value as Number).toFloat()
                gp.translationY = with(gp) { slideOffset.toPx() } * f
            }
            2 -> {
                val path = target as Path
                val drawScope = p as DrawScope
                // The path is laid out in a 24-unit box and scaled to the canvas.
                val factor = drawScope.size.minDimension / 24f
                drawScope.scale(factor, factor, Offset.Zero) {
                    // Selected draws a filled accent shape under the outline; unselected draws
                    // only the outline, at 38% opacity.
                    if (selected) {
                        drawPath(path, accentColor)
                    }
                    drawPath(
                        path,
                        if (selected) accentColor else textColor.copy(alpha = 0.38f),
                        style = Stroke(width = 2f, join = StrokeJoin.Round),
                    )
                }
            }
            else -> {
                val builder = target as StringBuilder
                val b = p as Byte
                // Bytes in either m7.a_2 set are appended as their raw character. Any other byte
                // goes through m7.a_2.g, except a space (32) when selected, which becomes '+'.
                if (!m7.a_2.a_3.contains(b) && !m7.a_2.d.contains(b)) {
                    if (selected && b.toInt() == 32) {
                        builder.append('+')
                    } else {
                        builder.append(m7.a_2.g(b))
                    }
                } else {
                    builder.append(b.toInt().toChar())
                }
                return Unit
            }
        }
        return Unit
    }
}
