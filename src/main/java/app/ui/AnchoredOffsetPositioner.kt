package app.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.roundToIntRect
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Places a popup above the anchor's bounds, [offset] pixels away, pulled back inside the
 * window horizontally. Flips below the anchor when there's no room above.
 */
class AnchoredOffsetPositioner(
    private val anchor: PopupAnchor,
    private val offset: Int,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // The given anchorBounds are ignored; the position comes from the anchor's own point.
        val b = anchor.point.roundToIntRect()
        // Clamps x to 0..(window width minus popup width); a popup wider than the window pins to
        // 0.
        val x = (b.left).coerceIn(0, (windowSize.width - popupContentSize.width).coerceAtLeast(0))
        val y = b.top - popupContentSize.height - offset
        // Example: top 30, popup height 50, offset 8 gives y -28, so the popup goes to bottom + 8.
        val yFinal = if (y < 0) b.bottom + offset else y
        return IntOffset(x, yFinal)
    }
}
