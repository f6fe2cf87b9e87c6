/*
 * Runs one of several small actions, chosen by an integer kind, and casts its two stored arguments
 * to the types that branch expects. Kinds 0 and 4 build and return new objects. Kind 1 updates a
 * mutable state only when two fields differ. Kind 2 computes and caches a value through a list of
 * callbacks. Kind 3 routes an outcome to a bound owner or to a sink, and kind 5 searches a slot
 * table for an object. Kinds 8, 10 and 15 pass a wrapped action to the same launcher, and any
 * other kind throws IllegalStateException when invoked.
 */
package app.animation

import app.ui.AiSettings
import app.BlockItem
import app.ui.Callbacks
import app.ui.ChatThread
import app.ui.ChatUi
import app.ui.ChatViewModel
import app.ui.DayArea
import app.ui.DayCamera
import app.ui.DayRect
import app.ui.DayWord
import app.ui.LinkCard
import app.ui.LlmModel
import app.ui.MapController
import app.ui.Message
import app.ui.ModelManager
import app.ui.pickModel
import app.ui.Status
import app.ui.ProgressStore
import app.ui.RowHolder
import app.ui.SpellKey
import app.ui.Status
import app.Tier
import app.ui.Topic
import app.ui.Update
import app.ui.WordDay
import kotlin.jvm.functions.Function0
import w0.*
import b3.b
import b3.c

/**
 * Because first and second are untyped, pairing a kind with arguments of the wrong types fails
 * with ClassCastException only when invoke runs.
 */
class DispatchCallable(val kind: Int, val first: Any?, val second: Any?) :
    Function0<Any?> {

    /**
     * The scroll argument is not stored, and this constructor always yields kind 3 with match as
     * first and sink as second.
     */
    constructor(scroll: g0.k2_2?, match: w2.e_2?, sink: m2.x0_2?) : this(3, match, sink)

    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> FontCacheEntry(first as h1.h_2, b8.x_2.h, second as h1.f_2)
            1 -> {
                val item = first as b3.w_2
                val holder = second as androidx.compose.runtime.MutableState<Any?>
                // Compares the item with the current value's b and c fields, and writes only on a
                // change, so an equal item never replaces the state.
                if (item.b != (holder.value as b3.w_2).b || item.c != (holder.value as b3.w_2).c) {
                    holder.value = item
                }
                Unit
            }
            2 -> {
                val k = first as g0.k2_2?
                val g = second as w2.g_2?
                if (k != null) {
                    val c = k.c
                    // With no callbacks the stored b is reused; otherwise each callback in order
                    // mutates a fresh o1_2 seeded with b, and that object's final b becomes the
                    // result.
                    val result = if (c.isEmpty()) k.b else {
                        val o1 = g0.o1_2(k.b)
                        for (i in c.indices) {
                            c[i].invoke(o1)
                        }
                        o1.b
                    }
                    // The result is written back to k.b so a later invoke starts from it; a null
                    // result makes this branch return g instead.
                    k.b = result
                    return result ?: g
                } else g
            }
            3 -> {
                val e = first as w2.e_2
                val x = second as m2.x0_2
                // The cast assumes e.a is an o_2; only the n_2 and m_2 subtypes are handled, and
                // any other outcome does nothing.
                when (val outcome = e.a as w2.o_2) {
                    is w2.n_2 -> {
                        val binding = outcome.c
                        if (binding != null) {
                            binding.owner.handle(binding.key)
                        } else {
                            // Without a binding, an n_2 outcome's a goes to the sink, and an
                            // IllegalArgumentException from it is swallowed so invoke still
                            // returns Unit.
                            try {
                                x.a(outcome.a)
                            } catch (_: IllegalArgumentException) {
                            }
                        }
                    }
                    is w2.m_2 -> {
                        val binding = outcome.c
                        if (binding != null) {
                            binding.owner.handle(binding.key)
                        }
                    }
                }
                Unit
            }

            4 -> {
                val s = first as String
                val d = second as ic.d_2
                val el = arrayOf<jc.e_2>()
                val c = ic.c_2(d, 0)
                v8.f0_2.f(s, jc.b_2.l, el, c)
            }
            5 -> {
                val h = (first as j1.d_2).h
                val c = h.c
                val reader = c.j()
                var found: j1.i_2? = null
                try {
                    var group = 0
                    // Look for the group whose node, or one of whose slots, holds the target.
                    outer@ while (group < c.i) {
                        if (reader.l(group)) {
                            val o1 = reader.n(group)
                            // A match is either the target itself or a y1_2 wrapper whose a is the
                            // target, both compared by identity.
                            if (o1 === second || (o1 as? w0.y1_2)?.a === second) {
                                // A node hit records a null slot, which tells it apart from a slot
                                // hit that records the slot number.
                                found = j1.i_2(null, group)
                                break@outer
                            }
                        }
                        val groups = reader.b
                        val slotStart = w0.g2_2.c(groups, group)
                        val next = group + 1
                        // The slot count is the next group's start, read from the fifth int of its
                        // five-int record, minus this group's start; the last group uses reader.e
                        // as its end. If group 2 starts at 10 and group 3 at 14, four slots are
                        // checked.
                        val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - slotStart
                        for (slot in 0 until slotCount) {
                            val o1 = reader.h(group, slot)
                            if (o1 === second || (o1 as? w0.y1_2)?.a === second) {
                                found = j1.i_2(slot, group)
                                break@outer
                            }
                        }
                        group = next
                    }
                } finally {
                    // The reader is closed in finally, so it is released even if a lookup throws.
                    reader.c()
                }

                val hit = found
                val list = if (hit != null) {
                    val i1 = hit.a
                    val i2 = hit.b
                    // A second reader is opened because the first was closed once the search
                    // ended.
                    val reader1 = c.j()
                    val entries = try {
                        a.a_2.T(reader1, i1, i2)
                    } finally {
                        reader1.c()
                    }
                    b8.p_2.z0(entries, h.J())
                } else {
                    // A miss yields an empty list rather than null.
                    emptyList<Any?>()
                }
                j1.a_2(list)
            }

            8 -> {
                val w = first as pb.w_2
                val fn = second as Function0<*>
                // Kinds 8, 10 and 15 differ only in the wrapper built around second; each calls
                // y_2.w with w, null and 3.
                pb.y_2.w(w, null, a3.p_2(fn, null, 6), 3)
                Unit
            }

            10 -> {
                val w = first as pb.w_2
                val j = second as Function1<Any?, Any?>
                pb.y_2.w(w, null, androidx.lifecycle.m0_2(j, null, 5), 3)
                Unit
            }

            15 -> {
                val w = first as pb.w_2
                val e = second as b0.e0_2
                pb.y_2.w(w, null, b0.d0_2(e, null), 3)
                Unit
            }

            else -> throw IllegalStateException("Unsupported kind: $kind")

        }
    }

}
