/*
 * Measure block: when padding is positive and the height is bounded, the child is measured at
 * exactly padding px tall but the layout reports the full max height; otherwise the child's own
 * size is used.
 */
package app.ui

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import j2.layout

class CenteredLayoutMeasure(
    private val padding: Int,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val constrained = padding > 0 && constraints.hasBoundedHeight
        val placeable = measurable.measure(
            if (constrained) constraints.copy(minHeight = padding, maxHeight = padding) else constraints
        )
        // For example, padding 40 and maxHeight 100 give a child 40 tall inside a layout 100 tall,
        // which AlignmentPlacementLambda then places.
        val height = if (constrained) constraints.maxHeight else placeable.height
        val width = placeable.width
        return scope.layout(width, height, emptyMap(), AlignmentPlacementLambda(height, 1, placeable))
    }
}
