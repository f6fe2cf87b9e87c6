package app.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * Pointer loops that see every event in the Initial pass: mode 0 consumes all changes,
 * any other mode reports each event to [CardUtils].
 */
class FlowCollectCoroutine(private val mode: Int) {
    suspend fun run(pointerScope: AwaitPointerEventScope) {
        if (mode == 0) {
            while (true) {
                // The Initial pass sees events before children, so consuming here blocks every
                // child from acting on them.
                pointerScope.awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
            }
        } else {
            while (true) {
                pointerScope.awaitPointerEvent(PointerEventPass.Initial)
                // Any pointer event, of any type, refreshes the touch clock; nothing is consumed.
                CardUtils.touchClock.update(CardUtils.elapsedSinceStart())
            }
        }
    }
}
