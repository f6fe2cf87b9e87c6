/*
 * Variant picks a composable for the string list: 0 to 2 give ChipRow, 3 gives MeasuredText, 4
 * gives ChipGroup. findAnyOf instead treats the same list as delimiters to search for.
 */
package app.ui

import androidx.compose.runtime.Composable

class ListActionLambda(private val variant: Int, private val items: List<String>) {

    /**
     * The first argument is discarded; only variant and items are kept.
     */
    constructor(ignored: Int, variant: Int, items: List<String>) : this(variant, items)

    @Composable
    operator fun invoke() {
        // Variants outside 0 to 4 match no branch and render nothing.
        when (variant) {
            0, 1, 2 -> {
                ChipRow(items)
            }
            3 -> {
                MeasuredText(items)
            }
            4 -> {
                ChipGroup(items)
            }
        }
    }

    // The first delimiter found at or after startIndex, as (index, delimiter length).
    fun findAnyOf(text: CharSequence, startIndex: Int): Pair<Int, Int>? {
        // With exactly one delimiter, a plain case-sensitive indexOf finds it.
        val match: Pair<Int, String>? = if (items.size == 1) {
            val delimiter = items.single()
            val index = text.indexOf(delimiter, startIndex, false)
            if (index >= 0) index to delimiter else null
        } else {
            // Every position from startIndex (clamped at 0) through text.length is tried. At each
            // one, the first delimiter in list order that matches wins. For example, items ["ab",
            // "a"] in "xab" from 0 give index 1 with "ab".
            val indices = startIndex.coerceAtLeast(0)..text.length
            if (text is String) {
                indices.firstNotNullOfOrNull { index ->
                    items.firstOrNull { it.regionMatches(0, text, index, it.length, false) }
                        ?.let { index to it }
                }
            } else {
                indices.firstNotNullOfOrNull { index ->
                    items.firstOrNull { it.regionMatches(0, text, index, it.length, false) }
                        ?.let { index to it }
                }
            }
        }
        // Returns the index and the delimiter's length, so the example above yields (1, 2); no
        // match yields null.
        return match?.let { it.first to it.second.length }
    }
}
