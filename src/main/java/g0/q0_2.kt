@file:Suppress("ClassName", "UNCHECKED_CAST")

package g0

import androidx.compose.animation.core.Animatable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * R8's suspend-lambda group q0_2 (its kind last); kind 1, SequenceAnimator's settle: the three animations run to 1
 * together, and the block ends when all three have. [completion] is the slot the block's own call fills.
 */
class q0_2(
    val first: r.c_2, val second: r.c_2, val third: r.c_2, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    private val block: suspend CoroutineScope.() -> Unit = {
        for (animation in listOf(first, second, third)) launch { (animation as Animatable<Float, *>).animateTo(1f) }
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>) = block.startCoroutineUninterceptedOrReturn(p1, p2)
}
