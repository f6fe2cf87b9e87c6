/*
 * Converts the point to a pixel IntOffset by mode: modes 0 and 1 round x and y directly, and mode
 * 2 and every other mode go through toPackedIntOffset with differing constants.
 */
package app.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Density

class OffsetCalculator(
    private val offset: Point2,
    private val mode: Int,
) : (Density) -> IntOffset {
    override fun invoke(scope: Density): IntOffset =
        when (mode) {
            0 -> {
                IntOffset(scope.roundToPx(offset.x), scope.roundToPx(offset.y))
            }
            // Mode 1 gives the same result as mode 0.
            1 -> {
                IntOffset(scope.roundToPx(offset.x), scope.roundToPx(offset.y))
            }
            2 -> {
                scope.toPackedIntOffset(offset, 24.0f, 298.0f)
            }
            else -> {
                scope.toPackedIntOffset(offset, 24.0f, 586.0f)
            }
        }
}
