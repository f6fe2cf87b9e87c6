/*
 * Places a popup at the anchor's top-left corner, moved by a packed x/y offset and pulled back by
 * gap on both axes; window size, layout direction and popup size are ignored.
 */
package app.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class AnchorOffsetPositioner(
    private val anchorOffset: Long,
    private val gap: Float,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val f = anchorBounds.left.toFloat()
        // The high 32 bits hold the x offset as float bits, so left 100, x 10.0 and gap 4 give an
        // x of 106.
        val f1 = Float.fromBits((anchorOffset shr 32).toInt()) + f
        val i1 = Math.round(f1 - gap)
        val f2 = anchorBounds.top.toFloat()
        return IntOffset(
            i1,
            Math.round(
                Float.fromBits((anchorOffset and 0xffffffffL).toInt()) + f2 - gap
            )
        )
    }
}
