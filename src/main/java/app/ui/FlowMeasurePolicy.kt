/*
 * Lays out children in one row at their natural widths, separated by spacing, and shrinks the
 * whole row by one uniform factor when it exceeds the maximum width. The placeables, scaled x
 * offsets, scale factor and the shared maps, scope and label are then passed to
 * AnimatedItemsLayout for placement.
 */
package app.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt
import j2.layout
import kotlinx.coroutines.Job

public class FlowMeasurePolicy(
    @JvmField public val spacing: Int,
    @JvmField public val cache: ArrayList<String>,
    @JvmField public val states: MutableMap<String, Float>,
    @JvmField public val pending: MutableMap<String, Job>,
    @JvmField public val theme: SnapshotStateMap<String, Float>,
    @JvmField public val scope: CoroutineScope,
    @JvmField public val label: String
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // With no children, the row keeps the full maximum width but has zero height.
        if (measurables.isEmpty()) {
            return layout(constraints.maxWidth, 0, emptyMap(), PlacementBlock(6))
        }
        // Unbounded width lets each child report its natural width, while the height limits are
        // kept.
        val childConstraints = constraints.copy(minWidth = 0, maxWidth = Int.MAX_VALUE)
        val placeables = measurables.map { it.measure(childConstraints) }
        val totalWidth = placeables.sumOf { it.width }
        val gaps = placeables.lastIndex.coerceAtLeast(0)
        val contentWidth = gaps * spacing + totalWidth
        // Items are scaled down uniformly when they don't fit the available width.
        val scale = if (contentWidth > constraints.maxWidth && contentWidth > 0) {
            // Example: maxWidth 300, spacing 10 and widths 100, 120, 110 give contentWidth 350 and
            // a scale of about 0.857.
            constraints.maxWidth.toFloat() / contentWidth
        } else {
            1.0f
        }
        val height = placeables.maxOf { (it.height * scale).roundToInt() }.coerceAtLeast(1)
        val offsets = IntArray(placeables.size)
        var x = 0
        // Offsets are in scaled pixels. Continuing the example, the gap rounds to 9 and the widths
        // to 86 and 103, giving offsets 0, 95 and 207.
        placeables.forEachIndexed { index, placeable ->
            offsets[index] = x
            val width = (placeable.width * scale).roundToInt()
            x += (spacing * scale).roundToInt() + width
        }
        return layout(
            constraints.maxWidth,
            height,
            emptyMap(),
            AnimatedItemsLayout(placeables, cache, offsets, states, pending, theme, scope, label, scale)
        )
    }
}
