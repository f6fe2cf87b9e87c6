/*
 * Drives a list scroll toward an item in repeated animated passes, then finishes with one exact
 * animation and a snap. animateToIndex shares mutable Ref boxes with each pass's ScrollStepLambda,
 * so that callback can stop the loop and read the pass count. Control reaches the final phase
 * through OffsetOutOfRangeException. isIndexInRange and isOutOfBounds compare the visible range
 * with an index and offset.
 */
package app.animation

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max

object ScrollAnimations {
    suspend fun animateToIndex(
        layoutState: ListLayoutState,
        minIndex: Int,
        targetIndex: Int,
        maxIndex: Int,
        density: DensityScope
    ) {
        // A negative minIndex reports an error before any scrolling starts.
        if (!(minIndex >= 0f)) {
            CollectionUtil.error("Index should be non-negative")
        }
        try {
            val largeOffsetPx = density.toPx(LargeOffset)
            val mediumOffsetPx = density.toPx(MediumOffset)
            val smallOffsetPx = density.toPx(SmallOffset)
            val keepScrolling = Ref.BooleanRef()
            keepScrolling.element = true
            val animState = Ref.ObjectRef<AnimState>()
            animState.element = AnimationStates.create(30, 0f, 0f)
            // An item that is already visible skips the stepping loop and goes straight to the
            // catch with its current offset.
            if (isIndexInRange(layoutState, minIndex)) {
                val index = ListLayoutState.offsetOf(layoutState, minIndex)
                throw OffsetOutOfRangeException(index, animState.element)
            }
            val forward = minIndex > layoutState.firstVisibleIndex()
            val steps = Ref.IntRef()
            steps.element = 1
            while (keepScrolling.element &&
                (layoutState.listState as ListScrollState).layoutInfo().itemCount > 0
            ) {
                // Step by at most the large offset, and by at least the small one
                val expected = ListLayoutState.offsetOf(layoutState, minIndex) + targetIndex
                // If the pixel values were 2500 and 50, an expected offset of 3000 gives 2500, 800
                // gives 800 and 20 gives 50; the sign follows forward, not expected.
                val target = if (!(abs(expected) < largeOffsetPx)) {
                    if (forward) largeOffsetPx else -largeOffsetPx
                } else {
                    val distance = max(abs(expected.toFloat()), smallOffsetPx)
                    if (forward) distance else -distance
                }
                val next = AnimationStates.copy(animState.element, 0f, 0f, 30)
                animState.element = next
                val scrolled = Ref.FloatRef()
                val hasVelocity = !((animState.element.velocity() as Number).toFloat() == 0f)
                val step = ScrollStepLambda(
                    layoutState,
                    minIndex,
                    target,
                    scrolled,
                    keepScrolling,
                    forward,
                    mediumOffsetPx,
                    steps,
                    maxIndex,
                    targetIndex,
                    animState
                )
                AnimationStates.animateTo(next, target, null, hasVelocity, step, 2)
                // steps is shared with the callback, so each pass sees its own number.
                steps.element++
            }
        } catch (found: OffsetOutOfRangeException) {
            // The item was reached: animate to its exact offset, then snap to it
            val state = AnimationStates.copy(found.state, 0f, 0f, 30)
            // The target is the item's offset plus targetIndex. Kind 0 clamps the scroll to it and
            // resets the animation once the list stops consuming or the value passes it. The catch
            // also receives an exception of this type raised inside the loop's animateTo calls.
            val target = (found.offset + targetIndex).toFloat()
            val scrolled = Ref.FloatRef()
            val atRest = (state.velocity() as Number).toFloat() == 0f
            AnimationStates.animateTo(
                state,
                target,
                null,
                !atRest,
                AnimationStepLambda(target, scrolled, layoutState, 0),
                2
            )
            (layoutState.listState as ListScrollState).scrollToIndex(minIndex, targetIndex)
        }
    }

    fun isIndexInRange(scrollState: ListLayoutState, start: Int): Boolean {
        val inRange = scrollState.firstVisibleIndex()
        // True when start lies between the first and last visible index, both ends included.
        return start <= scrollState.lastVisibleIndex() && inRange <= start
    }

    fun isOutOfBounds(
        forward: Boolean,
        scrollState: ListLayoutState,
        index: Int,
        offset: Int
    ): Boolean {
        val listState = scrollState.listState as ListScrollState
        // True once the list has passed index and offset in the scroll direction: forward, index
        // 10, first visible 10 and current offset 120 against 80 gives true.
        return if (forward) {
            scrollState.firstVisibleIndex() > index ||
                scrollState.firstVisibleIndex() == index &&
                (listState.scrollPosition.offsetState as FontFlags).intValue() > offset
        } else {
            scrollState.firstVisibleIndex() < index ||
                scrollState.firstVisibleIndex() == index &&
                (listState.scrollPosition.offsetState as FontFlags).intValue() < offset
        }
    }

    /**
     * The three offsets are converted with density.toPx before use.
     */
    const val SmallOffset = 50f

    const val MediumOffset = 1500f

    const val LargeOffset = 2500f
}
