/*
 * Suspendable block that moves animatable in one of three ways picked by flagMode, and resumes
 * through the label field as a small state machine. Mode 0 animates to 1 when flag is set and to 0
 * otherwise, using the default spec. Mode 1 does nothing unless flag is set; it then calls f with
 * 1 and runs a keyframe animation that ends at 1. Mode 2 calls f with 0 and, only when flag is
 * set, animates to 1 over a keyframe spec with no inner entries. invoke always starts a fresh
 * copy, so each run begins at label 0.
 */
package app.ui

import a8.*
import r.a
import r.f
import kotlin.coroutines.Continuation

class PulseAnimation(
    val animatable: r.c_2,
    val flag: Boolean,
    completion: e8.c_2?,
    val flagMode: Int,
) : g8.j_2(2, completion), p8.m_2 {
    /**
     * Resume point: 0 before the first step, 1 after the first suspending call, and 2 after the
     * second in modes 1 and 2. Any other value throws.
     */
    var label: Int = 0

    /**
     * This secondary form always fixes flagMode to 1, which is how create rebuilds mode 1.
     */
    constructor(flag: Boolean, animatable: r.c_2, completion: e8.c_2?) : this(animatable, flag, completion, 1)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        completion as e8.c_2
        return when (flagMode) {
            0 -> PulseAnimation(animatable, flag, completion, 0)
            1 -> PulseAnimation(flag, animatable, completion)
            else -> PulseAnimation(animatable, flag, completion, 2)
        }
    }

    /**
     * Each call builds a new instance through create and starts it with Unit, so an instance is
     * never resumed across separate runs.
     */
    override fun invoke(scopeArg: Any?, continuationArg: Any?): Any? {
        val coroutineScope = scopeArg as pb.w_2
        val continuation = continuationArg as e8.c_2
        return when (flagMode) {
            0 -> (create(coroutineScope, continuation) as PulseAnimation).invokeSuspend(Result.success(a8.d0_2.a))
            1 -> (create(coroutineScope, continuation) as PulseAnimation).invokeSuspend(Result.success(a8.d0_2.a))
            else -> (create(coroutineScope, continuation) as PulseAnimation).invokeSuspend(Result.success(a8.d0_2.a))
        }
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        // A failed resume is passed through a.a_2.k and a success is unwrapped. Every state then
        // calls R on this result before it continues.
        val result = resumed.exceptionOrNull()?.let { a.a_2.k(it) } ?: resumed.getOrNull()
        when (flagMode) {
            0 -> {
                val suspended: Any = f8.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.R(result)
                } else {
                    a.a_2.R(result)
                    val target = if (flag) 1.0f else 0.0f
                    val spec = app.AnimationSpecs.defaultSpec()
                    // label is set before the call so that a resume after suspension continues at
                    // state 1 instead of starting over.
                    label = 1
                    if (r.Animations.d(animatable, target, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                return a8.d0_2.a
            }
            1 -> {
                val suspended: Any = f8.a_2.COROUTINE_SUSPENDED
                val state = label
                val unit = a8.d0_2.a
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        a.a_2.R(result)
                        return unit
                    }
                    a.a_2.R(result)
                } else {
                    a.a_2.R(result)
                    if (!flag) {
                        return unit
                    }
                    label = 1
                    if (animatable.f(this, 1.0f) === suspended) {
                        return suspended
                    }
                }
                // Dip below and overshoot past full scale before settling
                val keyframes = r.h0_2()
                // a is set to 300, with entries 0.88 at 90 and 1.05 at 180. States 0 and 1 both
                // reach this point after f has been given 1.
                keyframes.a = 300
                keyframes.a(0.88f, 90)
                keyframes.a(1.05f, 180)
                val spec = r.i0_2(keyframes)
                label = 2
                if (r.Animations.d(animatable, 1.0f, spec, null, this, 12) === suspended) {
                    return suspended
                }
                return unit
            }
            else -> {
                val suspended: Any = f8.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        a.a_2.R(result)
                        return a8.d0_2.a
                    }
                    a.a_2.R(result)
                } else {
                    a.a_2.R(result)
                    label = 1
                    if (animatable.f(this, 0.0f) === suspended) {
                        return suspended
                    }
                }
                // When flag is false, the call to f with 0 is the only effect.
                if (flag) {
                    val keyframes = r.h0_2()
                    keyframes.a = 300
                    val spec = r.i0_2(keyframes)
                    label = 2
                    if (r.Animations.d(animatable, 1.0f, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                return a8.d0_2.a
            }
        }
    }
}
