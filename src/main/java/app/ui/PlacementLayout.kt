package app.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/** Reports the incoming maximum height to [onMeasured]; when [constrainWidth] is set and both [maxWidth] and that
  * height are positive, the content is measured with its height fixed to [maxWidth], clamped to the available one. */
internal class PlacementLayout(
    private val maxWidth: Int,
    private val onMeasured: (Int) -> Unit,
    private val constrainWidth: Boolean,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(s: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val capacity = constraints.maxHeight
        // Called on every measure pass, before the content is measured.
        onMeasured(capacity)
        // Non-positive width or height, for example an unbounded zero, skips the fixed height.
        val limit = if (constrainWidth && maxWidth > 0 && capacity > 0) minOf(maxWidth, capacity) else null
        val previewConstraints = if (limit != null) {
            // Fixing min and max to the same limit forces that exact height. Width constraints are
            // passed through unchanged.
            constraints.copy(minHeight = limit, maxHeight = limit)
        } else {
            // Dropping the minimum height lets the content take its natural height.
            constraints.copy(minHeight = 0)
        }
        val preview = measurable.measure(previewConstraints)
        val previewWidth = preview.width
        val previewHeight = preview.height
        return s.layout(previewWidth, previewHeight) { preview.place(0, 0) }
    }
}
