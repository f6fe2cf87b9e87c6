/*
 * Implements a flow collector whose emit behaviour is chosen by caseIndex, with the four object
 * fields reinterpreted for each case. Case 0 either starts work through g0.y_2.x or stops the job
 * through g0.y_2.o, depending on a Boolean. Case 1 keeps three IntRef counters of interaction
 * start and end events and mirrors each counter as a Boolean on the owner. Every other index
 * cancels the previously launched job before launching one for the new value, so the ref always
 * holds only the latest job.
 */
package app.chat.ui

import kotlin.jvm.internal.Ref

class CountingStep(
    val payload: Any?,
    val counterB: Any?,
    val counterC: Any?,
    val owner: Any?,
    val caseIndex: Int,
) : sb.h_2<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // Start or end the session depending on the flag
            0 -> {
                val visible = value as Boolean
                val current = counterC as r0.n0_2
                val job = payload as g0.g1_2
                // Starting needs both the incoming Boolean and job.b(); if either is false, the
                // job goes to g0.y_2.o.
                if (visible && job.b()) {
                    g0.y_2.x(counterB as b3.x_2, job, current.n(), owner as b3.l_2, current.b)
                } else {
                    g0.y_2.o(job)
                }
            }

            // Update the three counters and the owner's flags
            1 -> {
                val event = value as x.h_2
                // The locals shadow the fields under other names: toolCount is the counterC field,
                // the local counterC is the counterB field, and the local payload is the payload
                // field. k_2, l_2 and j_2 move the payload field, f_2 and g_2 move counterB, and
                // d_2 and e_2 move counterC.
                var toolCount = counterC as Ref.IntRef
                var counterC = counterB as Ref.IntRef
                var payload = payload as Ref.IntRef
                when (event) {
                    is x.k_2 -> payload.element++
                    is x.l_2 -> payload.element--
                    is x.j_2 -> payload.element--
                    is x.f_2 -> counterC.element++
                    is x.g_2 -> counterC.element--
                    is x.d_2 -> toolCount.element++
                    is x.e_2 -> toolCount.element--
                    else -> Unit
                }
                val nextPayload = payload.element > 0
                val nextCounterC = counterC.element > 0
                val nextToolCount = toolCount.element > 0
                val owner = owner as t.e0_2
                // All three flags are compared first, so l2.l_2.k(owner) runs at most once per
                // event and only if at least one flag changed.
                var changed = false
                if (owner.w != nextPayload) {
                    owner.w = nextPayload
                    changed = true
                }
                if (owner.x != nextCounterC) {
                    owner.x = nextCounterC
                    changed = true
                }
                if (owner.y != nextToolCount) {
                    owner.y = nextToolCount
                    changed = true
                }
                if (changed) l2.l_2.k(owner)
            }

            // Cancel and join the previous job, then launch a new one for this value
            else -> {
                // The previous job gets e with an r.l0_2 carrying the message, then n, before its
                // replacement is launched. On the first value the ref is null, so nothing is
                // cancelled. The new job runs tb.j_2 over the counterC transform, the owner as
                // downstream and the value, in the counterB scope.
                val job = payload as Ref.ObjectRef<Any?>
                (job.element as pb.y0_2?)?.let { previous ->
                    previous.e(r.l0_2("Child of the scoped flow was cancelled", 1))
                    previous.n()
                }
                job.element = pb.y_2.w(
                    counterB as pb.w_2,
                    null,
                    tb.j_2(counterC as tb.l_2<Any?, Any?>, owner as sb.h_2<Any?>, value, null),
                    1,
                )
            }
        }
    }
}
