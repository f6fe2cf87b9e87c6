/*
 * This class keeps a scroll offset that follows a target rectangle, along either axis, so the
 * target stays inside the visible window. adjustScroll records the scrollable range and shifts the
 * offset by the amount needed to bring a moved target into view. It then clamps the offset to the
 * range and stores the visible size. The companion holds a saver built from a save function and a
 * restore function.
 */
package app.chat.ui

import app.gestures.Orientation
import app.geometry.PointFloat
import app.functions.DispatchFunction
import app.functions.KeyFactory
import app.runtime.EmptyMarker
import app.runtime.FloatSource
import app.runtime.FontFlags
import app.runtime.SnapshotState
import app.saveable.ListSaverHelper
import app.session.FontStateSnapshot
import app.text.FontSelection
import app.util.FloatMath

        /** Scroll offset that follows a target rect so it stays inside the visible range. */

        class ScrollState(orientation: Orientation, anchorPercent: Float) {
            val anchorOffset: FloatSource = FloatSource(anchorPercent)
            val containerSize: FloatSource = FloatSource(0f)
            val spacing: FontFlags = FontFlags(0)
            var lastBounds = PointFloat.zero
            var lastSize = FontSelection.empty

            val lazyListState: SnapshotState =
                SnapshotState(orientation, EmptyMarker.policy)

            fun adjustScroll(
                anchorHeight: Orientation,
                containerBounds: PointFloat,
                containerHeight: Int,
                parentHeight: Int
            ) {
                // The scrollable range is the parent size minus the visible size. For example, a
                // parent of 1000 and a container of 600 gives 400.
                val keyboardHeight = (parentHeight - containerHeight).toFloat()
                containerSize.floatValue = keyboardHeight

                var start = containerBounds.left
                val top = containerBounds.top
                val previous = lastBounds
                // only scroll when the target rect has moved
                if (start != previous.left || top != previous.top) {
                    val isVertical = anchorHeight == Orientation.Vertical
                    if (isVertical) {
                        start = top
                    }
                    // start and end are the target's edges along the chosen axis: top and bottom
                    // when vertical, left and right otherwise.
                    val end = if (isVertical) containerBounds.bottom else containerBounds.right
                    val current = anchorOffset.floatValue
                    val visible = containerHeight.toFloat()
                    val visibleEnd = current + visible
                    // Take offset 100 and visible size 600, so the window is 100 to 700. A target
                    // at 650..750 gives end minus visibleEnd, +50. A target at 50..150 starts
                    // above the window and fits, giving start minus current, -50. A target at
                    // 50..800 is longer than the window and scrolls to its end, +100. A target
                    // already inside the window gives 0.
                    val correction =
                        if (end > visibleEnd || start < current && end - start > visible) end - visibleEnd
                        else if (start < current && end - start <= visible) start - current
                        else 0f
                    anchorOffset.floatValue = anchorOffset.floatValue + correction
                    // The bounds are stored only after a move, so calling again with the same
                    // rectangle skips the correction.
                    lastBounds = containerBounds
                }
                // Clamping runs on every call. This means a shrinking range pulls an existing
                // offset back even when the target has not moved.
                anchorOffset.floatValue = FloatMath.coerceIn(anchorOffset.floatValue, 0f, keyboardHeight)
                spacing.intValue = containerHeight
            }

            companion object {
                @JvmField
                val saver: FontStateSnapshot

                init {
                    val save = KeyFactory(4)
                    val restore = DispatchFunction(21)
                    saver = FontStateSnapshot(11, ListSaverHelper(0, save), restore)
                }
            }
        }
