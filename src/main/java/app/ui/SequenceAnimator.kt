/*
 * Runs as a resumable state machine. When current differs from target, it copies current into
 * previous, sets current to target, then awaits firstAnim, secondAnim and thirdAnim in order, each
 * with 0f, and finally waits on g0.q0_2 through pb.y_2.j. label records the step reached, and each
 * suspension returns COROUTINE_SUSPENDED until invokeSuspend is entered again.
 */
package app.ui

import w0.*
import a8.*
import r.f

class SequenceAnimator(
    val target: Int,
    val firstAnim: r.c_2,
    val secondAnim: r.c_2,
    val thirdAnim: r.c_2,
    val current: w0.u0_2,
    val previous: w0.u0_2,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : g8.j_2(2, completion), p8.m_2 {
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(a: Any?, completion: kotlin.coroutines.Continuation<*>) =
        SequenceAnimator(target, firstAnim, secondAnim, thirdAnim, current, previous, completion as kotlin.coroutines.Continuation<Any?>)

    override fun invoke(a: Any?, b: Any?) = (create(a as pb.w_2, b as kotlin.coroutines.Continuation<*>) as SequenceAnimator)
        .invokeSuspend(Result.success(a8.d0_2.a))

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val o = resumed.exceptionOrNull()?.let { a.a_2.k(it) } ?: resumed.getOrNull()
        val suspended = f8.a_2.COROUTINE_SUSPENDED
        val unit = a8.d0_2.a
        val entry = label
        when (entry) {
            0 -> {
                a.a_2.R(o)
                val state = current as w0.b1_2
                // Already at target: returns without touching previous or any animation.
                if (state.f() == target) return unit
                (previous as w0.b1_2).g(state.f())
                state.g(target)
                val f = 0f
                // label is set before each call so that, after a suspension, the next entry skips
                // this step.
                label = 1
                if (firstAnim.f(this, f) == suspended) return suspended
            }

            // Resuming after steps 1 to 3 only checks the result, then falls into the entry checks
            // below.
            1, 2, 3 -> a.a_2.R(o)

            4 -> {
                a.a_2.R(o)
                return unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Each step continues after the one that last suspended.
        if (entry <= 1) {
            val f = 0f
            label = 2
            if (secondAnim.f(this, f) == suspended) return suspended
        }
        if (entry <= 2) {
            val f = 0f
            label = 3
            if (thirdAnim.f(this, f) == suspended) return suspended
        }
        val settle = g0.q0_2(firstAnim, secondAnim, thirdAnim, null, 1)
        label = 4
        if (pb.y_2.j(settle, this) != suspended) {
            return unit
        }
        return suspended
    }
}
