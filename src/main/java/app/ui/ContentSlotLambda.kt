/*
 * Renders a list of icon badges with count and color. Variant 0 wraps them in a spaced FlowRow and
 * draws a variant-1 instance inside it. Any other variant emits one IconBadge per triple.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@OptIn(ExperimentalLayoutApi::class)
class ContentSlotLambda(
    private val variant: Int,
    private val items: ArrayList<Triple<ImageVector, Int, Color>>,
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(Spacing.itemGap),
                    verticalArrangement = Arrangement.spacedBy(Spacing.lineGap),
                ) {
                    // Variant 1 takes the else branch, so the nesting stops after one level and
                    // the badges become the FlowRow's children.
                    ContentSlotLambda(1, items)()
                }
            }
            else -> {
                for ((icon, count, color) in items) {
                    IconBadge(icon, count, color)
                }
            }
        }
    }
}
