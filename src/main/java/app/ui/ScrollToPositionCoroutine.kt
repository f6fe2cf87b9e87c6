/*
 * Resets the drag offset, clamps the current index into [0, lastIndex] and scrolls to index times
 * item size. An item size of zero or less scrolls to the top. Index 3 with size 120 scrolls to
 * 360.
 */
package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState

suspend fun scrollToPositionCoroutine(
    lastIndex: Int,
    scrollState: ScrollState,
    itemSize: Int,
    dragOffset: MutableFloatState,
    currentIndex: MutableIntState,
) {
    dragOffset.floatValue = 0f
    currentIndex.intValue = currentIndex.intValue.coerceIn(0, lastIndex)
    val target = if (itemSize > 0) currentIndex.intValue * itemSize else 0
    scrollState.scrollTo(target)
}
