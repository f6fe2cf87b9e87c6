package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

/**
 * Kind 0 records bounds including root size; any other kind records only the position.
 */
class BoardSizeUpdater(val divisor: Float, val state: MutableState<Any?>, val kind: Int) : (LayoutCoordinates) -> Unit {
    override fun invoke(box: LayoutCoordinates) {
        when (kind) {
            0 -> {
                // Width and height come from the root, not this box, so bounds span the whole
                // window.
                val rootSize = box.findRootCoordinates().size
                val sizeSi = box.localToRoot(Offset.Zero)
                // Every coordinate is divided by the same factor; a zero divisor yields infinite
                // values.
                val cm2Px = divisor
                val pkgSiLeftPx = sizeSi.x / cm2Px
                val pkgSiTopPx = sizeSi.y / cm2Px
                val pkgSiWidthPx = rootSize.width / cm2Px
                val pkgSiHeightPx = rootSize.height / cm2Px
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
