package app.chat.ui

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import lb.b
import f2.a
import f2.b
import f2.d
import f2.m
import f2.F

/**
 * Suspend blocks that share one class; [kind] selects which block [invoke] runs.
 * Kinds 0, 1 and 3 run in a pointer-input scope, kind 2 in a sequence builder.
 */
class FlowCollectLambda private constructor(
    val kind: Int,
    val captured: Any?,
    val parameter: Any?,
) {
    constructor(context: e8.h_2, block: suspend f2.b_2.() -> Unit) : this(1, block, context)

    /**
     * Any kind other than 0, 1 and 2 runs the else branch.
     */
    constructor(pass: f2.p_2, result: Ref.ObjectRef<Any?>) : this(3, result, pass)

    /**
     * Leaves parameter null, so only kinds 0 and 2 fit; the other kinds cast parameter.
     */
    constructor(captured: Any?, kind: Int) : this(kind, captured, null)

    /**
     * A cancellation while the context is still active is swallowed and the loop restarts; only
     * one raised after the context ends is rethrown, and other exceptions propagate.
     */
    suspend operator fun invoke(receiver: Any?) {
        when (kind) {

            // Reports a press when the first pointer goes down and a release
            // once that pointer is no longer pressed.
            0 -> {
                val scope = receiver as f2.b_2
                val listener = captured as PressListener
                val down = v.s2_2.c(scope, false)
                listener.onPress()
                do {
                    val event = scope.awaitPointerEvent()
                } while (event.a.any { f2.w_2.e(it.a, down.a) && it.d })
                // Skipped if the wait above is cancelled, so a press can end without a release.
                listener.onRelease()
            }

            // Runs the block again and again while the context is active,
            // waiting for all pointers to go up after each run.
            1 -> {
                val scope = receiver as f2.b_2
                val context = parameter as e8.h_2
                @Suppress("UNCHECKED_CAST")
                val block = captured as suspend f2.b_2.() -> Unit
                while (pb.y_2.t(context)) {
                    try {
                        scope.block()
                        v.t2_2.e(scope, f2.p_2.Final)
                    } catch (e: CancellationException) {
                        if (!pb.y_2.t(context)) {
                            throw e
                        }
                        v.t2_2.e(scope, f2.p_2.Final)
                    }
                }
            }

            // Yields the provider's values until it returns null.
            2 -> {
                val scope = receiver as lb.j_2
                while (true) {
                    // The provider is called once per value; a null ends the sequence.
                    val next = (captured as q0.l_2).invoke() ?: return
                    scope.b(next)
                }
            }

            // Stores in the result how the next pointer event resolves.
            else -> {
                val scope = receiver as f2.b_2
                val pass = parameter as f2.p_2
                @Suppress("UNCHECKED_CAST")
                val result = captured as Ref.ObjectRef<Any?>
                val cancelled = v.y0_2.a
                val pointerScope = scope as f2.t0_2
                while (true) {
                    val event = pointerScope.a(pass)
                    val changes = event.a
                    // Checks run in order: the all-changes test, then c == 2, then changes on the
                    // given pass, then a second read at Final. Each iteration calls a twice.
                    if (changes.all { f2.w_2.c(it) }) {
                        result.element = v.z0_2(changes[0])
                        return
                    }
                    if (event.c == 2) {
                        result.element = v.a1_2.a
                        return
                    }
                    if (changes.any { it.b() || f2.w_2.f(it, pointerScope.m.F, pointerScope.d()) }) {
                        result.element = cancelled
                        return
                    }
                    val finalEvent = pointerScope.a(f2.p_2.Final)
                    if (finalEvent.a.any { it.b() }) {
                        result.element = cancelled
                        return
                    }
                }
            }
        }
    }
}
