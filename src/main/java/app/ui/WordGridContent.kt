/*
 * Lays out word rows in one or two columns inside a BoxWithConstraints, using two columns unless
 * the widest single word is wider than the space for half a row. It measures every space-separated
 * word of each row's label, or of its id when the label is empty, and keeps the widest in dp. The
 * rows are then chunked by the column count, and each group is rendered keyed by its rows' ids.
 */
package app.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

class WordGridContent(
    private val words: ArrayList<RowHolder>,
    private val measurer: TextMeasurer,
    private val wordStyle: TextStyle,
    private val onWord: (String) -> Unit,
    private val rowGap: Float
) {

    @Composable
    operator fun invoke(itself: BoxWithConstraintsScope) {
        val boxIt = itself
        val maxWidth = boxIt.maxWidth
        // For example, maxWidth 360 dp with padding 32 and spacing 8 gives (360 − 32) / 2 − 24 =
        // 140 dp.
        val availableDp = ((maxWidth - Dimensions.horizontalPadding) / 2f) - Dimensions.spacing * 3f
        val density = LocalDensity.current
        val longestWord = remember(words, density) {
            val parts = ArrayList<String>()
            for (row in words) {
                var raw = row.row.label
                if (raw.length == 0) {
                    raw = row.row.id
                }
                parts.addAll(raw.split(' '))
            }
            // Widest single word in pixels, converted to dp afterwards
            val widestPx = parts.maxOfOrNull { measurer.measure(it, wordStyle).size.width }
            // With no rows there are no words, so the width is 0 dp and two columns are used.
            val best = if (widestPx != null) with(density) { widestPx.toDp() } else Dp(0f)
            best
        }
        val longestNeedsCompact = longestWord > availableDp
        val columnCount = if (longestNeedsCompact) 1 else 2
        val rowGroups = remember(words, columnCount) { words.chunked(columnCount) }
        Column(verticalArrangement = Layouts.rowArrangement) {
            for (group in rowGroups) {
                key(group.map { it.row.id }) {
                    WordScreens.RowsWithPlaceholders(group, columnCount, onWord, rowGap, CallbackServer.allowedScales)
                }
            }
        }
    }
}
