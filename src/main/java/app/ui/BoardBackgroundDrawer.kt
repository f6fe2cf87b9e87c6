/*
 * Paints the board background in layers: a flat fill, an oval filled with the brush, one radial
 * glow per segment, then ink-coloured glow points and fine and coarse dust points. Each segment's
 * corner, scaled, becomes the glow's centre, and its size, padded by 80 and scaled, becomes the
 * glow's extent. Later layers cover earlier ones, so this order sets what shows on top.
 */
package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.scale

class BoardBackgroundDrawer(
    val style: ColorPulse,
    val size: Float,
    val unit: Float,
    val offset: Offset,
    val segments: List<Pair<Offset, Size>>,
    val shadows: BoardDust,
    val scale: Float,
    val paint: Brush,
    val strokeScale: Float
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val background = style.dust
        val topLeft = offset
        val fill = paint
        scope.drawRect(color = style.fill)
        // The oval is a circle of diameter 2 × unit centred on offset, stretched vertically by
        // size / unit about that centre: with unit 40 and size 120 it is 80 wide and 240 tall.
        val zoom = size / unit
        val half = unit
        scope.scale(1.0f, zoom, topLeft) {
            drawOval(
                brush = fill,
                topLeft = Offset(topLeft.x - half, topLeft.y - half),
                size = Size(half * 2.0f, half * 2.0f)
            )
        }
        segments.forEachIndexed { index, region ->
            val corner = region.first
            val extent = region.second
            // Both axes use scale, so tile centres move the same way as tile sizes.
            val tileCenter = Offset(corner.x * scale, corner.y * scale)
            val tileSize = Size((extent.width + 80.0f) * scale, (extent.height + 80.0f) * scale)
            // glowAlphas is read by segment index, so it needs at least as many entries as there
            // are segments.
            val col = style.glow.copy(alpha = style.glowAlphas[index])
            val tileRadius = tileSize.width / 2.0f
            // A circle of radius width / 2, scaled vertically by height / width about its centre,
            // becomes an ellipse of the tile's size: a 200×100 tile gives radius 100 and a
            // vertical scale of 0.5.
            val tileScale = tileSize.height / tileSize.width
            scope.scale(1.0f, tileScale, tileCenter) {
                drawCircle(
                    brush = Brush.radialGradient(
                        0.0f to col,
                        0.6f to col.copy(alpha = col.alpha * 0.7f),
                        1.0f to col.copy(alpha = 0.0f),
                        center = tileCenter,
                        radius = tileRadius
                    ),
                    radius = tileRadius,
                    center = tileCenter
                )
            }
        }
        scope.drawPoints(
            shadows.glowPoints,
            PointMode.Points,
            AppTheme.inkColor.copy(alpha = 0.14f),
            strokeWidth = scale * 2.0f
        )
        scope.drawPoints(
            shadows.finePoints,
            PointMode.Points,
            background.copy(alpha = 0.32f),
            strokeWidth = scale
        )
        scope.drawPoints(
            shadows.coarsePoints,
            PointMode.Points,
            background.copy(alpha = 0.32f),
            strokeWidth = scale * 1.5f
        )
    }
}

/** The board's dust: the glows' points, and the fine and coarse specks over them. */
class BoardDust(val glowPoints: List<Offset>, val finePoints: List<Offset>, val coarsePoints: List<Offset>)
