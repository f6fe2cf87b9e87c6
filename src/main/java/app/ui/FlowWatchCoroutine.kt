/*
 * Builds suspend pointer-input blocks that run in an AwaitPointerEventScope. One reports pressed
 * true on the first down and false once nothing is pressed. One consumes a down and its up and
 * reports where the down landed. One reports a flag for every event, and one keeps a
 * PointerTracker on a held pointer.
 */
package app.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.util.fastFilter
import androidx.compose.ui.util.fastFirstOrNull
import app.events.eventFlag
import app.input.awaitPress
import app.tracking.PointerTracker

/** 按下时回调 true，所有指针都抬起后回调 false。 */
fun pressStateGesture(onPressedChange: (Boolean) -> Unit): suspend AwaitPointerEventScope.() -> Unit = {
    awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
    onPressedChange(true)
    // 只要还有指针按着就继续等待
    while (awaitPointerEvent(PointerEventPass.Initial).changes.any { it.pressed }) {
    }
    onPressedChange(false)
}

/** 消费按下事件并回调按下位置，随后等待抬起并消费。 */
fun downPositionGesture(onDown: (Offset) -> Unit): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitPress()
    down.consume()
    onDown(down.position)
    waitForUpOrCancellation(PointerEventPass.Main)?.consume()
}

/** 持续监听指针事件，每个事件都回调一次。 */
fun pointerEventWatcher(onEvent: (Boolean) -> Unit): suspend AwaitPointerEventScope.() -> Unit = {
    while (true) {
        // Reading in the Initial pass sees each event before child handlers do, and onEvent gets
        // the negation of eventFlag.
        val event = awaitPointerEvent(PointerEventPass.Initial)
        onEvent(!eventFlag(event))
    }
}

/** 跟踪当前按下的指针及其位置，全部抬起后把指针 id 置为 -1。 */
fun pointerTrackingGesture(tracker: PointerTracker): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown(requireUnconsumed = false)
    tracker.pointerId = down.id
    tracker.position = down.position
    while (true) {
        // Only pointers still down count, so a lifted original pointer hands off: if A is released
        // while B is held, tracking switches to B.
        val pressed = awaitPointerEvent().changes.fastFilter { it.pressed }
        // 优先跟随原来的指针，否则换成第一个仍按下的指针
        val change = pressed.fastFirstOrNull { it.id == tracker.pointerId } ?: pressed.firstOrNull()
        if (change != null) {
            tracker.pointerId = change.id
            tracker.position = change.position
        }
        // Position is updated before this check, so after the last release it keeps the final held
        // position while the id becomes -1.
        if (pressed.isEmpty()) {
            tracker.pointerId = PointerId(-1L)
            break
        }
    }
}
