package androidx.lifecycle

import app.ui.DayCamera
import app.ui.DayUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * R8's merged group of suspend lambdas; kind 13 moves a day board's camera (DayUiState.animateStyle)
 * from one place and scale to another over 300 ms, eased, a step every 16 ms.
 */
class q0_2(
    private val from: DayCamera,
    private val target: DayCamera,
    private val ui: DayUiState,
    continuation: Continuation<*>?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        val start = System.nanoTime()
        var t = 0f
        while (t < 1f) {
            delay(16)
            t = ((System.nanoTime() - start) / 300_000_000f).coerceAtMost(1f)
            val e = 1f - (1f - t) * (1f - t)
            ui.style.value = DayCamera(
                from.x + (target.x - from.x) * e,
                from.y + (target.y - from.y) * e,
                from.scale + (target.scale - from.scale) * e,
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
