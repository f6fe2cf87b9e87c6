/*
 * Animates a LazyListState to a chosen item, either only when it is not already there or every
 * time.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.scrollToTarget(listState: LazyListState, day: Int, dayFeature: Int) {
    val currentIndex = ChatUi.findClosestIndex(listState)
    // The animation is skipped when findClosestIndex already reports the target item.
    if (currentIndex != day) {
        listState.animateScrollToItem(day, dayFeature)
    }
}

suspend fun CoroutineScope.scrollToEnd(listState: LazyListState, index: Int, dispatcher: Int) {
    listState.animateScrollToItem(index, dispatcher)
}
