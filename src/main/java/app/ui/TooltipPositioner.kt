/*
 * Positions a popup against a rectangle given in anchor-local coordinates, moved by the anchor's
 * top-left into window space. Horizontally it stays at least spacing from each window edge;
 * vertically it sits offset pixels above the rectangle when that leaves at least spacing above,
 * and otherwise offset pixels below its bottom.
 */
package app.ui

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import kotlin.math.roundToInt

class TooltipPositioner(
    private val layout: Rect,
    private val spacing: Float,
    private val offset: Float
) : PopupPositionProvider {
    // Centres the popup over the anchor within the window; places it above, or below when there is no room.
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val filter = layout.translate(anchorBounds.left.toFloat(), anchorBounds.top.toFloat())
        val dstPixels = popupContentSize.width.toFloat()
        val maxPadding = popupContentSize.height.toFloat()
        val record = filter.center.x
        val indentStart = filter.top
        val cornerSize = filter.bottom
        val defaultPadding = spacing
        val zoomOnLongPress = offset
        // Right-most allowed x; e.g. window 400, spacing 8 and popup 100 give 292, and a window
        // narrower than the popup plus both margins pins x at spacing.
        val langCode = (windowSize.width.toFloat() - defaultPadding - dstPixels).coerceAtLeast(defaultPadding)
        val incrementalCount = (record - dstPixels / 2).coerceIn(defaultPadding, langCode)
        val multipartPayload = indentStart - offset
        val updated = multipartPayload - maxPadding
        // E.g. top 120, offset 6 and popup height 50 give y 64; with top 40 the result −16 is too
        // high, so the popup moves below.
        val truncatedContent = if (updated >= defaultPadding) {
            updated
        } else {
            cornerSize + zoomOnLongPress
        }
        return IntOffset(incrementalCount.roundToInt(), truncatedContent.roundToInt())
    }
}
