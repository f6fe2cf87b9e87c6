package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Kind 0 records the box's bounds, its position and size; any other kind records only the position.
 */
class BoardSizeUpdater(val divisor: Float, val state: MutableState<Any?>, val kind: Int) : (LayoutCoordinates) -> Unit {
    override fun invoke(box: LayoutCoordinates) {
        when (kind) {
            0 -> {
                // The position is the box's offset in the window and the size is the box's own.
                val boxSize = box.size
                val sizeSi = box.localToRoot(Offset.Zero)
                // Every coordinate is divided by the same factor; a zero divisor yields infinite
                // values.
                val cm2Px = divisor
                val pkgSiLeftPx = sizeSi.x / cm2Px
                val pkgSiTopPx = sizeSi.y / cm2Px
                val pkgSiWidthPx = boxSize.width / cm2Px
                val pkgSiHeightPx = boxSize.height / cm2Px
                val fromBoundsPx = Bounds(pkgSiLeftPx, pkgSiTopPx, pkgSiWidthPx, pkgSiHeightPx)

                state.value = fromBoundsPx
            }
            else -> {
                val sizeSi = box.localToRoot(Offset.Zero)
                val cm2Px = divisor
                val pkgSiLeftPx = sizeSi.x / cm2Px
                val pkgSiTopPx = sizeSi.y / cm2Px
                val fromPositionPx = Position(pkgSiLeftPx, pkgSiTopPx)
                state.value = fromPositionPx
            }
        }
    }
}
