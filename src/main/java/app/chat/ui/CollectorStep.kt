/*
 * Implements one flow collector whose emit behaviour is chosen by caseIndex. The state and
 * collector fields hold objects specific to each case, and each branch casts them to its own
 * types. Cases 0, 4, 7 and the fallback track interaction events: start events are added, and end
 * events remove the start event held in their a field. Each of these then derives a flag set, a
 * count or an animation target from what remains. Case 3 either animates or writes a value
 * directly, case 5 forwards only values that differ from the previous one, and case 6 stops
 * collection by throwing once its predicate holds. Every index other than 0 and 3 to 7 runs the
 * fallback branch.
 */
package app.chat.ui

import app.ui.CameraPose
import app.ui.LaunchBlock
import app.ui.NavigationState
import app.ui.Scene
import app.ui.SceneLookup
import app.ui.ScreenRoute
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import x.a
import o.a
import o.b
import o.j
import q1.a

/**
 * The casts of state and collector fail with ClassCastException when the objects passed in do not
 * match what the selected case expects.
 */
class CollectorStep(
    val caseIndex: Int,
    val state: Any?,
    val collector: Any?,
) : sb.h_2<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // Collect flag bits from the interactions still held in the buffer
            0 -> {
                val event = value as x.h_2
                val handler = collector as g0.i1_2
                val buffer = state as o.f0_2<x.h_2>
                // f_2, d_2 and k_2 are added to the buffer. g_2, e_2, l_2 and j_2 remove the event
                // held in their a field. Any other type leaves the buffer unchanged, but flags are
                // still recomputed and republished.
                if (event !is x.f_2 && event !is x.d_2 && event !is x.k_2) {
                    if (event is x.g_2) {
                        buffer.j(event.a)
                    } else if (event is x.e_2) {
                        buffer.j(event.a)
                    } else if (event is x.l_2) {
                        buffer.j(event.a)
                    } else if (event is x.j_2) {
                        buffer.j(event.a)
                    }
                } else {
                    buffer.a(event)
                }
                // Only the first buffer.b entries of buffer.a are scanned.
                val items = buffer.a
                val size = buffer.b
                var flags = 0
                // Each held type sets its own bit, so a buffer holding one f_2 and one k_2 yields
                // 2 or 4 = 6. Repeats of a type leave the bit unchanged, and an empty buffer
                // yields 0.
                for (index in 0 until size) {
                    val item = items[index] as x.h_2
                    if (item is x.f_2) {
                        flags = flags or 2
                    } else if (item is x.d_2) {
                        flags = flags or 1
                    } else if (item is x.k_2) {
                        flags = flags or 4
                    }
                }
                // The combined flags are passed to handler.b.g on every event, even when they are
                // unchanged.
                handler.b.g(flags)
            }

            // Launch an animation or snap directly to the new value
            3 -> {
                // next is the packed Long carried by the incoming q1.b_2, and the current value
                // comes from value2.e(). The 0x7fffffff7fffffff mask clears the sign bit of both
                // 32-bit halves before each is compared with the fixed constant.
                val next = (value as q1.b_2).a
                val value2 = state as r.c_2
                // both packed values are set and their low float halves differ
                if (((value2.e() as q1.b_2).a and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (next and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && Float.fromBits(((value2.e() as q1.b_2).a and 0xffffffffL).toInt())
                    != Float.fromBits((next and 0xffffffffL).toInt())
                ) {
                    // When the condition holds, a coroutine is launched in the collector scope
                    // that runs f2.r0_2 towards next. In every other case value2.f stores next at
                    // once, without animation.
                    pb.y_2.w(collector as pb.w_2, null, f2.r0_2(value2, next, null, 2), 3)
                } else {
                    value2.f(q1.b_2(next))
                }
            }

            // Update the layer's interaction list and animate towards the newest one
            4 -> {
                val event = value as x.h_2
                val ui = state as s0.a_2
                // m_2 events never touch the interaction list. S0 handles them when ui.D is true,
                // and otherwise they go to ui.E.a.
                if (event is x.m_2) {
                    if (ui.D) ui.S0(event) else ui.E.a(event)
                } else {
                    val scope = collector as pb.w_2
                    var header = ui.A
                    var target = 0.0f
                    // The header is created lazily on the first non-m_2 event. It copies ui.w into
                    // a and ui.z into b, starts c at r.d_2.a(0f) and d as an empty list. It is
                    // stored in ui.A so later events reuse it, and l2.l_2.k(ui) runs only when it
                    // is created.
                    if (header == null) {
                        val tokensUsed = ui.w
                        val tokensMax = ui.z
                        header = b0.v_2()
                        header.a = tokensUsed
                        header.b = tokensMax
                        header.c = r.d_2.a(0.0f)
                        header.d = ArrayList<Any?>()
                        l2.l_2.k(ui)
                        ui.A = header
                    }
                    val interactions = header.d as ArrayList<x.h_2>
                    // Start events f_2, d_2 and b_2 are appended, and g_2, e_2, c_2 and a_2 remove
                    // the start event referenced by their a field. Any other type returns before
                    // the newest entry is checked.
                    if (event is x.f_2) {
                        interactions.add(event)
                    } else if (event is x.g_2) {
                        interactions.remove(event.a)
                    } else if (event is x.d_2) {
                        interactions.add(event)
                    } else if (event is x.e_2) {
                        interactions.remove(event.a)
                    } else if (event is x.b_2) {
                        interactions.add(event)
                    } else if (event is x.c_2) {
                        interactions.remove(event.a)
                    } else {
                        if (event !is x.a_2) {
                            return
                        }
                        interactions.remove(event.a)
                    }
                    // The most recently added remaining entry decides the target. header.e
                    // remembers the last entry acted on, so nothing is launched while the newest
                    // stays the same.
                    val newest = interactions.lastOrNull()
                    if ((header.e as x.h_2?) != newest) {
                        // Before each launch towards a new target, the object stored in header.b
                        // is invoked.
                        if (newest != null) {
                            (header.b as t0.e_2).invoke()
                            // For example, adding d_2 and then f_2 makes f_2 newest, so the block
                            // animates to 0.08 with s0.f_2.a. Removing that f_2 again makes d_2
                            // newest, which animates to 0.1 with the 45 spec.
                            val showTimer = newest is x.f_2
                            if (showTimer) {
                                target = 0.08f
                            } else if (newest is x.d_2) {
                                target = 0.1f
                            } else if (newest is x.b_2) {
                                target = 0.16f
                            }
                            var spec = s0.f_2.a
                            if (!showTimer) {
                                if (newest is x.d_2) {
                                    val easing = r.x_2.b
                                    spec = r.l1_2(45, 0, easing)
                                } else if (newest is x.b_2) {
                                    val easing = r.x_2.b
                                    spec = r.l1_2(45, 0, easing)
                                }
                            }
                            pb.y_2.w(scope, null, LaunchBlock(header, target, spec, null, 4), 3)
                        } else {
                            // Once the list is empty, the spec r.l1_2(150, 0, easing) is used only
                            // if the entry last acted on was b_2; otherwise s0.f_2.a is used.
                            val previous = header.e as x.h_2?
                            var spec = s0.f_2.a
                            if (previous !is x.f_2 && previous !is x.d_2 && previous is x.b_2) {
                                val easing = r.x_2.b
                                spec = r.l1_2(150, 0, easing)
                            }
                            pb.y_2.w(scope, null, androidx.lifecycle.m0_2(header, spec, null, 26), 3)
                        }
                        // Recorded after launching, so the next event compares against this entry,
                        // including null once the list is empty.
                        header.e = newest
                    }
                }
            }

            // Suppress consecutive duplicate values
            5 -> {
                val latest = state as Ref.ObjectRef<Any?>
                val previous = latest.element
                // While the ref still holds tb.c_2.b by identity, any value passes. After that, a
                // value passes only when it is not equal to the previous one, so 1, 1, 2, 1 emits
                // 1, 2, 1. The ref is updated before the value is emitted downstream.
                if (previous === tb.c_2.b || previous != value) {
                    latest.element = value
                    (collector as sb.h_2<Any?>).emit(value)
                }
            }

            // Stop collecting once the predicate matches, keeping the matching value
            6 -> {
                // The predicate result is cast to Boolean, so a non-Boolean result throws
                // ClassCastException.
                val transform = state as suspend (Any?) -> Any?
                val shouldEmit = transform(value)
                if (shouldEmit as Boolean) {
                    val ref = collector as Ref.ObjectRef<Any?>
                    ref.element = value
                    // The value is stored in the ref before the throw, so whoever catches tb.a_2
                    // can read it. The exception receives this step as its argument.
                    throw tb.a_2(this)
                }
            }

            // Update the node flag from the active count
            7 -> {
                val event = value as x.h_2
                val activeCount = state as Ref.IntRef
                // After k_2, k_2, l_2 the count is 1, so the flag stays true. The count is not
                // clamped, so it can go below zero, which also reads as false.
                when (event) {
                    is x.k_2 -> activeCount.element++
                    is x.l_2 -> activeCount.element--
                    is x.j_2 -> activeCount.element--
                    else -> Unit
                }
                val next = activeCount.element > 0
                val tree = collector as t0.k0_2
                // tree.y is written and l2.l_2.l(tree) is called only when the flag flips.
                if (tree.y != next) {
                    tree.y = next
                    l2.l_2.l(tree)
                }
            }

            // Publish whether any tracked interactions remain
            else -> {
                val event = value as x.h_2
                val presses = state as ArrayList<x.h_2>
                // The state is rewritten on every event: it is true while any added k_2 remains
                // and false once every one has been removed.
                when (event) {
                    is x.k_2 -> presses.add(event)
                    is x.l_2 -> presses.remove(event.a)
                    is x.j_2 -> presses.remove(event.a)
                    else -> Unit
                }
                val actions = collector as androidx.compose.runtime.MutableState<Any?>
                actions.value = !presses.isEmpty()
            }
        }
    }

    /**
     * Selects the duplicate-suppressing case 5. The flow argument is not stored.
     */
    constructor(flow: sb.f_2<*>, latest: Ref.ObjectRef<Any?>, downstream: sb.h_2<Any?>) : this(5, latest, downstream)
}
