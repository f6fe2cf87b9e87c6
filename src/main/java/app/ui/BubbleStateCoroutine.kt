package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Tracks a two-finger pinch. When all fingers lift after a pinch, the release point picks the
 * target handed to the callback (only if zoomed to 1.6 or more) and the zoom springs back.
 */
class BubbleStateCoroutine(private val scope: CoroutineScope, private val density: Float, private val anchor: DayBoardState?, private val launcher: Animatable<Float, AnimationVector1D>, private val fallback: DayBoardState, private val stateFlow: MutableState<Offset>, private val valueState: MutableState<Point2?>, private val callbackState: MutableState<(Any) -> Unit>) : (AwaitPointerEventScope, Continuation<Unit>) -> Any? {
    /** DragGestureHandler's form: the last argument is the gesture coroutine's completion, which awaitEachGesture hands in. */
    constructor(scope: CoroutineScope, density: Float, anchor: DayBoardState?, launcher: Animatable<Float, AnimationVector1D>, fallback: DayBoardState, stateFlow: MutableState<Offset>, valueState: MutableState<Point2?>, callbackState: MutableState<(Any) -> Unit>, completion: Continuation<*>?) :
        this(scope, density, anchor, launcher, fallback, stateFlow, valueState, callbackState)

    /** One gesture, as the pointer scope's restricted block (awaitEachGesture's) runs it. */
    private val gesture: suspend AwaitPointerEventScope.() -> Unit = { run() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(pointerScope: AwaitPointerEventScope, completion: Continuation<Unit>): Any? =
        (gesture as (AwaitPointerEventScope, Continuation<Unit>) -> Any?)(pointerScope, completion)

    suspend fun AwaitPointerEventScope.run() {
        kotlin.run {
            // Already consumed downs still start tracking, so a child taking the first touch does
            // not stop the pinch.
            awaitFirstDown(requireUnconsumed = false)
            var pinched = false
            while (true) {
                val event = awaitPointerEvent()
                val changes = event.changes
                // Single-finger moves fall through untouched, so only two or more pressed pointers
                // count as a pinch.
                if (changes.count { it.pressed } >= 2) {
                    stateFlow.value = event.calculateCentroid(useCurrent = true)
                    // Zoom multiplies onto the current value, so per-event factors compound, e.g.
                    // 1.2 then 1.5 gives 1.8 from 1.
                    scope.launch { launcher.snapTo(launcher.value * event.calculateZoom()) }
                    changes.forEach { it.consume() }
                    pinched = true
                }
                // The loop ends only once every pointer is up, so the release point is the last
                // recorded centroid.
                if (changes.none { it.pressed }) break
            }
            if (pinched) {
                val pos = valueState.value ?: Point2(0f, 0f)
                // The centroid is in pixels; dividing by density and adding the offset gives the
                // position the box bounds below are checked in.
                val dx = stateFlow.value.x / density + pos.x
                val dy = stateFlow.value.y / density + pos.y
                val hasAnchor = anchor != null
                // The lower box always means the fallback, the upper box the anchor;
                // elsewhere the nearer box centre wins.
                val toAnchor = if (dx >= 15f && dx <= 375f && dy >= 356f && dy <= 578f) {
                    false
                } else if (hasAnchor && dx >= 24f && dx <= 216f && dy >= 176f && dy <= 294.4f) {
                    true
                } else if (!hasAnchor) {
                    false
                } else {
                    // The centres (120, 235.2) and (195, 467) are the midpoints of the anchor and
                    // fallback boxes; squared distances avoid a square root.
                    val anchorDx = dx - 120f
                    val anchorDy = dy - 235.2f
                    val fallbackDx = dx - 195f
                    val fallbackDy = dy - 467f
                    anchorDy * anchorDy + anchorDx * anchorDx < fallbackDy * fallbackDy + fallbackDx * fallbackDx
                }
                // Below 1.6 the pinch is treated as too small, and no callback fires, but the zoom
                // still springs back.
                if (launcher.value >= 1.6f) {
                    callbackState.value.invoke(if (toAnchor && anchor != null) anchor.open else fallback.base)
                }
                // Spring-back runs whether or not a target was picked.
                scope.launch { launcher.animateTo(1f) }
            }
        }
    }
}
