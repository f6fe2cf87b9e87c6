package app.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How far a highlight reaches beyond the bounds it marks. */
val HighlightOutset = 4.dp

/** The corner radius of a highlight. */
val HighlightCornerRadius = Dimensions.cornerRadius

/** The corner radius of the overlay drawn over pressed content. */
val OverlayCornerRadius = Dimensions.cornerRadius

/** The overlay's colour at full amount. */
fun overlayColor(): Color = AppTheme.ink

/** Covers [rect] with [color] at [amount] of its alpha, with [radius] corners. */
fun DrawScope.drawOverlay(rect: Rect, radius: Dp, color: Color, amount: Float) {
    drawRoundRect(
        color = color.copy(alpha = color.alpha * amount.coerceIn(0f, 1f)),
        topLeft = rect.topLeft,
        size = rect.size,
        cornerRadius = CornerRadius(radius.toPx()),
    )
}

/**
 * Draws a glyph's guides over it: a dashed vertical line at each guide (viewport units, null for
 * none) and a dot at each mark, both scaled by [rate]; only the guides and marks left of [progress]
 * (viewport units) show, and the dashes move with [phase].
 */
fun DrawScope.drawOverlay(
    guides: List<Float?>,
    marks: List<Float>,
    progress: Float,
    rate: Float,
    color: Color,
    stroke: Stroke,
    phase: Float,
    viewportWidth: Float,
) {
    val dash = stroke.width * 2f
    val dashed = Stroke(stroke.width / 2f, pathEffect = PathEffect.dashPathEffect(floatArrayOf(dash, dash), phase * dash * 2f))
    for (guide in guides) {
        if (guide == null || guide > progress || guide > viewportWidth) continue
        drawLine(color, Offset(guide * rate, 0f), Offset(guide * rate, size.height), dashed.width, pathEffect = dashed.pathEffect)
    }
    for (mark in marks) {
        if (mark > progress) continue
        drawCircle(color, stroke.width, Offset(mark * rate, size.height / 2f))
    }
}
