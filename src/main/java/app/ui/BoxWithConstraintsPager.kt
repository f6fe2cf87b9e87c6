/*
 * Renders a horizontal pager of task cards. It reads the page and offset from pageState, clamps
 * the page, and composes that page plus its two neighbours as stacked boxes. Each of those boxes
 * gets its own layer transform, cached scroll state and select action. A drag handler over the
 * whole box gets the same pageState, swipeProgress, animationCount and other mutable holders as
 * the per-page select actions. Back and next arrows fade in on the first two pages while the pager
 * is at rest. When the width is not positive or is infinite, only the current card is drawn, with
 * no gesture handling.
 */
package app.ui

import actions.Callback
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import effects.PageEffect
import kotlinx.coroutines.CoroutineScope
import model.TaskInstance

class BoxWithConstraintsPager(
    val pageState: MutableState<PageState>,
    val pageCount: Int,
    val items: List<TaskInstance>,
    val showActiveTimerPadding: Int,
    val activeTaskIndex: Int,
    val selectedIndexState: CardDisplayState,
    val classSearchQuery: List<Any?>,
    val snapChronometerToIndex: Boolean,
    val pagerState: (Any?) -> Unit,
    val pageSettledCount: MutableState<Int>,
    val pagePositionMoverEnabled: Boolean,
    val timerBlockHeightDp: Int,
    val restTimerBlockHeightDp: Int,
    val swipeProgress: MutableState<Float>,
    val cardCache: MutableMap<Int, ScrollState>,
    val snapHandler: CoroutineScope,
    val comparator: r.u_2,
    val slideAnimator: MutableState<Any>,
    val peekOffset: MutableState<Any>,
    val velocityTracker: Float,
    val snapAnimator: MutableState<Boolean>,
    val animationCount: MutableState<Any>,
) {
    @Composable
    operator fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) {
        // Width in pixels, passed to every page layer and, through widthState, to the drag and
        // select handlers.
        val width = boxWithConstraintsScope.constraints.maxWidth.toFloat()
        val current = pageState.value
        // The upper bound is the last page, so the fallback branch can index items with it
        // directly.
        val currentPage = current.page.coerceIn(0, (pageCount - 1).coerceAtLeast(0))
        // Keyed on the clamped page, so a new PageEffect is built each time the page changes; it
        // is then used as a LaunchedEffect key together with that page.
        val pageEffect = remember(currentPage) { PageEffect(currentPage, null, snapAnimator) }
        LaunchedEffect(currentPage, pageEffect)
        // Paging needs a positive, finite width; otherwise the else branch draws the current card
        // alone.
        if (!(width <= 0f) && !width.isInfinite()) {
            // rememberUpdatedState keeps one State object across recompositions and writes the
            // newest width into it, so handlers remembered below see the current width without
            // being rebuilt.
            val widthState = rememberUpdatedState(width)
            // The handler is rebuilt only when one of the listed keys changes; otherwise the same
            // instance is handed to pointerInput on every recomposition.
            val dragHandler = remember(
                swipeProgress,
                widthState,
                cardCache,
                snapHandler,
                comparator,
                slideAnimator,
                peekOffset,
                pageSettledCount,
                velocityTracker,
            ) {
                PointerHandler3(
                    pageState,
                    animationCount,
                    swipeProgress,
                    widthState as MutableState<Float>,
                    cardCache,
                    velocityTracker,
                    snapHandler,
                    comparator,
                    slideAnimator,
                    peekOffset,
                    pageSettledCount,
                )
            }
            // Pages are stacked children of this box rather than laid out in a row, so one pointer
            // handler here receives drags for all of them.
            Box(Modifier.fillMaxSize().pointerInput(Unit, dragHandler)) {
                // Only the current page and its direct neighbours are composed.
                for (idx in (currentPage - 1)..(currentPage + 1)) {
                    // Skips neighbours outside the list: on page 0 the loop visits -1, 0 and 1 and
                    // drops -1, and on the last page it drops the index past the end.
                    if (idx >= 0 && idx < items.size) {
                        // key(idx) ties remembered state to the page index rather than the loop
                        // position, so a page keeps its state when it moves from neighbour to
                        // current.
                        key(idx) {
                            // The scroll state is kept in cardCache rather than remembered, so a
                            // card keeps its scroll position after it leaves the three-page window
                            // and comes back.
                            val scrollState = cardCache.getOrPut(idx) { ScrollState(0) }
                            // Rebuilt whenever the index, current page, width or PageState value
                            // changes, so each new drag offset produces a fresh layer block.
                            val pageLayer = remember(idx, currentPage, width, current) {
                                PageLayerBlock(idx, currentPage, width, current)
                            }
                            Box(
                                Modifier.fillMaxSize().graphicsLayer(pageLayer),
                                contentAlignment = Alignment.Center,
                            ) {
                                val childData = items[idx]
                                val displayState = cardDisplayStateFor(
                                    idx,
                                    activeTaskIndex,
                                    selectedIndexState,
                                    items[idx],
                                    classSearchQuery,
                                )
                                // Each page gets its own select action holding its index along
                                // with the shared state holders and the current widthState.
                                val onSelect = remember(
                                    swipeProgress,
                                    slideAnimator,
                                    peekOffset,
                                    idx,
                                    snapHandler,
                                    widthState,
                                    pageSettledCount,
                                ) {
                                    PageSelectAction(
                                        idx,
                                        pageSettledCount,
                                        swipeProgress,
                                        slideAnimator,
                                        peekOffset,
                                        snapHandler,
                                        animationCount,
                                        pageState,
                                        widthState,
                                    )
                                }
                                // Only the active task's card gets the mover flag and the timer
                                // block heights; every other card gets false and heights of 0.
                                TaskCard(
                                    childData,
                                    idx,
                                    showActiveTimerPadding,
                                    displayState,
                                    snapChronometerToIndex,
                                    pagerState,
                                    onSelect,
                                    pagePositionMoverEnabled && idx == activeTaskIndex,
                                    scrollState,
                                    if (idx == activeTaskIndex) timerBlockHeightDp else 0,
                                    if (idx == activeTaskIndex) restTimerBlockHeightDp else 0,
                                )
                            }
                        }
                    }
                }
                // The target is 1 only when snapAnimator is true, the offset is exactly 0 and the
                // page is 0 or 1; in every other case the arrows fade to 0 over 400 ms.
                val arrowAlpha = animateFloatAsState(
                    if (snapAnimator.value && current.offset == 0f && currentPage < 2) 1f else 0f,
                    tween(400, easing = ArrowEasing),
                )
                val arrowAlphaValue = arrowAlpha.value
                // The back arrow is composed only on page 1 and only while the fade is above 0, so
                // it leaves composition once the fade-out ends.
                if (arrowAlphaValue > 0f && currentPage == 1) {
                    val backLabel = Strings.get("back")
                    val backModifier = Modifier.align(Alignment.CenterStart)
                    val backLayer = remember(arrowAlpha) { StateLayerBlock(arrowAlpha, 4) }
                    NavArrow(false, backLabel, backModifier.graphicsLayer(backLayer))
                }
                // The next arrow appears on page 0 or 1 only when the active task lies further on,
                // for example page 1 with activeTaskIndex 3.
                if (arrowAlpha.value > 0f && currentPage < 2 && currentPage < pageCount && currentPage < activeTaskIndex) {
                    val nextLabel = Strings.get("class_next")
                    val nextModifier = Modifier.align(Alignment.CenterEnd)
                    val nextLayer = remember(arrowAlpha) { StateLayerBlock(arrowAlpha, 5) }
                    NavArrow(true, nextLabel, nextModifier.graphicsLayer(nextLayer))
                }
            }
        } else {
            // Without a usable width only the current page is shown, without paging.
            val childData = items[currentPage]
            val displayState = cardDisplayStateFor(
                currentPage,
                activeTaskIndex,
                selectedIndexState,
                items[currentPage],
                classSearchQuery,
            )
            // A fixed Callback on pageSettledCount stands in for the per-page select action; it
            // gets neither pageState nor widthState.
            val onSelect = remember(pageSettledCount) { Callback(pageSettledCount, 20) }
            // No scroll state is passed here, so this card does not use cardCache.
            TaskCard(
                childData,
                currentPage,
                showActiveTimerPadding,
                displayState,
                snapChronometerToIndex,
                pagerState,
                onSelect,
                pagePositionMoverEnabled && currentPage == activeTaskIndex,
                timerBlockHeightDp = if (currentPage == activeTaskIndex) timerBlockHeightDp else 0,
                restTimerBlockHeightDp = if (currentPage == activeTaskIndex) restTimerBlockHeightDp else 0,
            )
        }
    }
}
