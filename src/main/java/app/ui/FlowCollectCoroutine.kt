package app.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation

/**
 * Pointer loops that see every event in the Initial pass: mode 0 consumes all changes,
 * any other mode reports each event to [CardUtils].
 */
class FlowCollectCoroutine(private val mode: Int) : (AwaitPointerEventScope, Continuation<Unit>) -> Any? {
    /** PointerDragHandler's form: a suspend lambda's arity and completion, then the mode. */
    constructor(arity: Int, completion: Continuation<*>?, mode: Int) : this(mode)

    private val body: suspend AwaitPointerEventScope.() -> Unit = { run() }

    /** Runs as awaitPointerEventScope's block. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AwaitPointerEventScope, completion: Continuation<Unit>): Any? =
        (body as (AwaitPointerEventScope, Continuation<Unit>) -> Any?)(scope, completion)

    suspend fun AwaitPointerEventScope.run() {
        if (mode == 0) {
            while (true) {
                // The Initial pass sees events before children, so consuming here blocks every
                // child from acting on them.
                awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
            }
        } else {
            while (true) {
                awaitPointerEvent(PointerEventPass.Initial)
                // Any pointer event, of any type, refreshes the touch clock; nothing is consumed.
                CardUtils.touchClock.value = CardUtils.elapsedSinceStart()
            }
        }
    }
}
