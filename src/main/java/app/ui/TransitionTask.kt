// Transition's frame loop reaches its internal onFrame and durationScale, hence the suppression.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.durationScale
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** The coroutine that runs a transition: each frame's time goes to the transition while the scope is active. */
class TransitionTask(
    val transition: Transition<*>,
    val continuation: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val run: suspend CoroutineScope.() -> Unit = {
            val scale = coroutineContext.durationScale
            while (isActive) {
                withFrameNanos { transition.onFrame(it, scale) }
            }
        }
        return run.startCoroutineUninterceptedOrReturn(scope, completion)
    }
}
