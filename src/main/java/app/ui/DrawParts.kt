package app.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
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

/** [drawEdgeFade] with its scope passed first, as the lambda groups call it. */
fun drawEdgeFade(scope: ContentDrawScope, startScroll: Int, endScroll: Int, startFade: Float, endFade: Float, horizontal: Boolean) =
    scope.drawEdgeFade(startScroll, endScroll, startFade, endFade, horizontal)

/** The height of a scroll indicator's thumb. */
val indicatorHeight = Dimensions.huge

/**
 * Draws a scroll indicator's thumb, [height] px tall and [width] px wide, along the right edge (the
 * left when [reversed]), placed by how much of the content is scrolled past ([scrolled]) against
 * what is left ([remaining]); nothing when the content doesn't scroll.
 */
fun drawIndicator(scope: ContentDrawScope, scrolled: Int, remaining: Int, height: Float, width: Float, reversed: Boolean) {
    val total = scrolled + remaining
    if (total <= 0) return
    with(scope) {
        val top = (size.height - height).coerceAtLeast(0f) * scrolled / total
        val left = if (reversed) 0f else size.width - width
        drawRoundRect(
            AppTheme.secondaryText.copy(alpha = 0.5f),
            topLeft = Offset(left, top),
            size = androidx.compose.ui.geometry.Size(width, height),
            cornerRadius = CornerRadius(width / 2f),
        )
    }
}
