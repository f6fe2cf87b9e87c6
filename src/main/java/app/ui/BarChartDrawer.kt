/*
 * Draws a smoothed line chart of daily counts, with a fading fill under the curve, a marker that
 * slides between points and day-of-month labels below. Each call reads the current values of both
 * Animatables, so redrawing during animation raises the curve from the baseline and moves the
 * marker. Points sit in fourteen equal slots across the width and their heights scale against the
 * largest count. dataPoints must not be empty, since maxOf and first throw on an empty list.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.util.lerp
import kotlinx.datetime.LocalDate

internal class BarChartDrawer(
    private val labelStyle: TextLayoutResult,
    private val dataPoints: ArrayList<Pair<LocalDate, Int>>,
    private val barColor: Color,
    private val progress: Animatable<Float, AnimationVector1D>,
    private val animation: Animatable<Float, AnimationVector1D>,
    private val highlightIndex: Int,
    private val textMeasurer: TextMeasurer
) : (DrawScope) -> Unit {
    override operator fun invoke(drawScope: DrawScope) {
        val labelSpace = with(drawScope) { ChartInsets.padding.toPx() } + labelStyle.size.height
        val summary = with(drawScope) { ChartInsets.padding.toPx() }
        // When a label is wider than its day slot, only every other label is drawn.
        val crowded = labelStyle.size.width > drawScope.size.width / 14f
        // Plot height between the top and bottom padding, above the label strip; e.g. height 300,
        // padding 8 and label height 20 give 300 − 28 − 16 = 256, so the baseline sits at y 264.
        val enabled = drawScope.size.height - labelSpace - summary * 2
        // Heights scale against the largest value, so every point stays within the chart area;
        // the floor of 1 avoids dividing by zero.
        val maxProgress = dataPoints.maxOf { it.second }.coerceAtLeast(1)
        val points = ArrayList<Offset>(dataPoints.size)
        dataPoints.forEachIndexed { index, value ->
            val stringId = value.second
            // Each point is centred in its fourteenth of the width, so at width 700 index 3 lands
            // at x 175. A full animation value at the largest count puts y at the top padding,
            // while a zero count or zero animation puts it on the baseline.
            val top = (index + 0.5f) * drawScope.size.width / 14f
            val rawStartDate = animation.value
            val startDateFormatted = rawStartDate * stringId / maxProgress
            val bottom = (1 - startDateFormatted) * enabled + summary
            points += Offset(top, bottom)
        }
        val path = Path()
        path.moveTo(points.first().x, points.first().y)
        // Both control points share the midpoint x, so each segment leaves and enters its points
        // horizontally; a single point yields only the start position.
        for (i in 1 until points.size) {
            val control1 = points[i - 1]
            val control2 = points[i]
            val midX = (control2.x + control1.x) / 2
            path.cubicTo(midX, control1.y, midX, control2.y, control2.x, control2.y)
        }
        val fill = Path()
        fill.addPath(path)
        val baseline = summary + enabled
        // Closing the curve down to the baseline turns it into an area, filled with a gradient
        // that fades from 24% opacity at the top of the plot to clear at the baseline.
        fill.lineTo(points.last().x, baseline)
        fill.lineTo(points.first().x, baseline)
        fill.close()
        val format = listOf(barColor.copy(alpha = 0.24f), barColor.copy(alpha = 0f))
        drawScope.drawPath(fill, Brush.verticalGradient(format, startY = summary, endY = baseline))
        drawScope.drawPath(
            path,
            barColor,
            style = Stroke(width = summary / 2, cap = StrokeCap.Round, join = StrokeJoin.Round)
        )
        val saturatedProgress = progress.value
        // Progress acts as a fractional point index: 2.25 puts the marker a quarter of the
        // straight line from point 2 toward point 3, and values past the end clamp to the last
        // point.
        val selectedItemIndex = saturatedProgress.toInt().coerceIn(0, points.lastIndex)
        val selectedItemOffset = (selectedItemIndex + 1).coerceAtMost(points.lastIndex)
        val fractionFilledWithinCounts = (saturatedProgress - selectedItemIndex).coerceIn(0f, 1f)
        val current = points[selectedItemIndex]
        val drop = points[selectedItemOffset]
        val marker = Offset(
            lerp(current.x, drop.x, fractionFilledWithinCounts),
            lerp(current.y, drop.y, fractionFilledWithinCounts)
        )
        drawScope.drawCircle(NeuralPipeline.haloColor, 1.5f * summary, marker)
        drawScope.drawCircle(barColor, summary, marker)
        dataPoints.forEachIndexed { index, value ->
            val date = value.first
            val property = index == highlightIndex
            if (!crowded || property || index % 2 == 0) {
                val targetPropertyType = date.dayOfMonth.toString()
                val autoTrackingClient = TextStyle(
                    color = if (property) NeuralPipeline.highlightColor else NeuralPipeline.labelColor,
                    fontSize = ChartLabels.fontSize,
                    fontWeight = if (property) FontWeight.SemiBold else FontWeight.Normal
                )
                val integration = textMeasurer.measure(targetPropertyType, autoTrackingClient)
                // Each label is measured with its own style, centred under its point and aligned
                // to the bottom edge of the canvas.
                val normalizedY = points[index].x - integration.size.width / 2f
                val splitPageToolBar = drawScope.size.height - integration.size.height
                drawScope.drawText(integration, topLeft = Offset(normalizedY, splitPageToolBar))
            }
        }
    }
}
