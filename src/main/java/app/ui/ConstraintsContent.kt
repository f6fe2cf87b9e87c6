/*
 * Decides from the available width whether cells go one or two per row, then stacks those rows in
 * a column where each cell gets weight 1, so cells sharing a row split its width evenly.
 */
package app.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

/** Lays [cells] out two to a row, or one per row when a cell of [minCellWidth] (px) plus the gutters
 *  would not fit in half the width. */
internal class ConstraintsContent(
    private val density: Density,
    private val cells: ArrayList<@Composable (Modifier) -> Unit>,
    private val minCellWidth: Int,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val minWidth = with(density) { minCellWidth.toDp() }
        val gutter = DimensionConstants.gutter
        // With gutter 16dp, minWidth 100dp and maxWidth 300dp, the right side is (300 - 16) / 2 =
        // 142 and the left is 32 + 100 = 132, so cells are paired; with an odd count the last row
        // holds one cell, which fills the whole width.
        val rows: List<List<@Composable (Modifier) -> Unit>> =
            if (gutter * 2 + minWidth > (scope.maxWidth - gutter) / 2) cells.map { listOf(it) } else cells.chunked(2)
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = gutter),
            verticalArrangement = LayoutSpec.cellArrangement,
        ) {
            for (row in rows) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = LayoutSpec.cellArrangement,
                ) {
                    for (cell in row) {
                        cell(Modifier.weight(1f))
                    }
                }
            }
        }
    }
}
