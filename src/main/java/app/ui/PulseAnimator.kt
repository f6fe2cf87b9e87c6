/*
 * Runs one animation on a shared animatable as a two-state resumable routine. At label 0 it picks
 * a target and spec from variant and starts the animation; at label 1 it only completes. Variant 1
 * drives the value to 0, and every other variant drives it to 1.
 */
package app.ui

import a8.*
import app.ui.EasingPresets.EASE_IN_OUT_QUICK
import app.ui.EasingPresets.EASE_OUT_GREEN
import app.ui.EasingPresets.FAST_OUT
import kotlin.coroutines.Continuation

/** Animates [animatable] to its target with the animation spec chosen by [variant]. */
class PulseAnimator(
    private val variant: Int,
    completion: e8.c_2?,
    private val animatable: r.c_2,
) : g8.j_2(2, completion), p8.m_2 {
    /**
     * 0 starts the animation, 1 completes after a resume, and anything else throws.
     */
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PulseAnimator(variant, completion as e8.c_2, animatable)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as pb.w_2, p2 as e8.c_2) as PulseAnimator).invokeSuspend(Result.success(a8.d0_2.a))

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val result = resumed.exceptionOrNull()?.let { a.a_2.k(it) } ?: resumed.getOrNull()
        val suspended = f8.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                a.a_2.R(result)
                // label is set before the call so that a suspended call resumes into the
                // completion branch instead of restarting the animation.
                label = 1
                val outcome = when (variant) {
                    0 -> r.Animations.d(animatable, 1.0f, r.d_2.p(700, 0, r.x_2.a, 2), null, this, 12)
                    1 -> r.Animations.d(animatable, 0.0f, r.d_2.p(420, 0, FAST_OUT, 2), null, this, 12)
                    2 -> r.Animations.d(animatable, 1.0f, r.d_2.p(140, 0, EASE_IN_OUT_QUICK, 2), null, this, 12)
                    3 -> r.Animations.d(animatable, 1.0f, r.d_2.p(260, 0, EASE_OUT_GREEN, 2), null, this, 12)
                    // Variants 4 and 5 build identical specs, so they behave the same.
                    4 -> r.Animations.d(animatable, 1.0f, r.l1_2(480, 160, FAST_OUT), null, this, 12)
                    5 -> r.Animations.d(animatable, 1.0f, r.l1_2(480, 160, FAST_OUT), null, this, 12)
                    else -> r.Animations.d(animatable, 1.0f, EasingPresets.fastSpec(), null, this, 12)
                }
                // If the call finished without suspending, control falls through and completes
                // now.
                if (outcome === suspended) return suspended
            }
            1 -> a.a_2.R(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return a8.d0_2.a
    }
}
