/*
 * Paints a board outline as a draw lambda: a background fill, then each link as a dashed cubic
 * curve, then a rounded rectangle for every cell, and last a highlight box taken from four State
 * values. All coordinates are in grid units divided by four and are multiplied by one shared scale
 * inside invoke. The Curve extension properties below give invoke the start, control and end names
 * for a curve's x0..y3 points. The State values are read on each call, so every draw uses their
 * current values.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * The highlight box takes startX and startY as its top-left corner and endX and endY as its width
 * and height, both in the same scaled units as everything else.
 */
internal class ConnectorLines(
    private val color: Color,
    private val strokes: List<Curve>,
    private val cells: List<Task>,
    private val strokeWidth: Int,
    private val styles: Map<String, Bounds>,
    private val startX: State<Float>,
    private val startY: State<Float>,
    private val endX: State<Float>,
    private val endY: State<Float>
): (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        // For example, if gridUnit comes to 16 px, scale is 4: a curve point at x0 = 10 lands at
        // 40 px, and links are 4 px wide.
        val scale = with(canvas) { DimensionConstants.gridUnit.toPx() } / 4f
        // The background is painted first so that links, cells and the highlight all draw over it.
        canvas.drawRect(color)
        strokes.forEach { spline ->
            val path = Path().apply {
                moveTo(spline.startX * scale, spline.startY * scale)
                cubicTo(
                    spline.ctrl1X * scale, spline.ctrl1Y * scale,
                    spline.ctrl2X * scale, spline.ctrl2Y * scale,
                    spline.endX * scale, spline.endY * scale
                )
            }
            // The dashes are 3 units on and 4 units off, so at scale 4 that is 12 px drawn and 16
            // px skipped.
            canvas.drawPath(path, Accent.ink, style = Stroke(scale, pathEffect = PathEffect.dashPathEffect(floatArrayOf(scale * 3, scale * 4))))
        }
        cells.forEach { cell ->
            val style = styles.getValue(cell.id)
            val accent = if (cell.body is ProgressAnimator || cell.body is PhotoBlock) Accent.activeFill else Color.c
            canvas.drawRoundRect(accent, topLeft = Offset(style.left * scale, style.top * scale), size = Size(style.width * scale, style.height * scale), cornerRadius = CornerRadius(scale, scale))
            // The outline is inset half a unit and shrunk by one unit, so its one-unit stroke,
            // centred on the path, ends at the cell's own edge.
            if (cell.mini) {
                val center = Accent.ink
                canvas.drawRoundRect(
                    center,
                    topLeft = Offset((style.left + 0.5f) * scale, (style.top + 0.5f) * scale),
                    size = Size((style.width - 1) * scale, (style.height - 1) * scale),
                    cornerRadius = CornerRadius(scale / 2, scale / 2),
                    style = Stroke(width = scale)
                )
            }
        }

        val pinColor = Accent.ink
        // A 6% tinted fill goes down first, then an opaque outline two units wide in the same
        // place, with corners rounded by strokeWidth units.
        canvas.drawRoundRect(pinColor.copy(alpha = 0.06f), topLeft = Offset(startX.value.toFloat() * scale, startY.value.toFloat() * scale), size = Size(endX.value.toFloat() * scale, endY.value.toFloat() * scale), cornerRadius = CornerRadius(strokeWidth * scale, strokeWidth * scale))
        canvas.drawRoundRect(pinColor, topLeft = Offset(startX.value.toFloat() * scale, startY.value.toFloat() * scale), size = Size(endX.value.toFloat() * scale, endY.value.toFloat() * scale), cornerRadius = CornerRadius(strokeWidth * scale, strokeWidth * scale), style = Stroke(width = scale * 2))
    }
}

// A link's curve under the names the board's outline reads.
val Curve.startX get() = x0
val Curve.startY get() = y0
val Curve.ctrl1X get() = x1
val Curve.ctrl1Y get() = y1
val Curve.ctrl2X get() = x2
val Curve.ctrl2Y get() = y2
val Curve.endX get() = x3
val Curve.endY get() = y3

/** A rule's card (BoardKt's PhotoBlock draws it), which the outline fills as an active cell. */
typealias PhotoBlock = DayRule

/** A plain cell's fill. */
private val Color.Companion.c: Color get() = White
