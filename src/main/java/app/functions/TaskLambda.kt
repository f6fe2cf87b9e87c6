/*
 * Packs many deferred actions into one no-argument callable, whose kind picks the branch and whose
 * three args are cast to that branch's types on each call. Some kinds build objects, such as item
 * bindings and span lists. Others do scroll work: they compute bounds for a bring-into-view
 * request, or resume queued visibility requests and update the follow target. One kind releases a
 * gate and adjusts a tagged counter. Kinds 3 to 12 forward the raw args to app.ui helpers, and
 * kind 14 swaps composer and writer state, then restores it in nested finally blocks.
 */
package app.functions

import androidx.lifecycle.ApiCallBlock
import app.ui.ApiClient
import app.ui.finishAward
import app.ui.pickOption
import app.ui.countDownSetup
import app.ui.swipePage
import app.ui.flagAndRun
import app.ui.listenForEvents
import app.ui.stageOf
import app.ui.storeAndClear
import app.ui.toggleMenuItem
import app.ui.ProgressStore
import app.ui.requestCalendars
import app.ui.PhoneCalendar
import androidx.compose.runtime.MutableState
import boundsource.BoundsProvider
import bringintoview.RequesterNode
import checks.Checks
import foundation.RangedContent
import foundation.StateCell
import geometry.Bounds
import items.ItemRange
import kotlin.jvm.internal.Ref
import launching.Launcher
import launching.TaskScope
import node.Coordinates
import runtime.ContentToken
import runtime.LocalsMap
import runtime.MutableValue
import runtime.SlotAnchor
import runtime.SlotComposer
import runtime.SlotEditor
import runtime.ValueSource
import runtime.changes.ChangeBatch
import runtime.changes.SpanSource
import scroll.FollowNode
import scroll.FollowSpec
import scroll.TargetHolder
import scroll.VisibilityRequest
import slots.SlotSpans
import spans.Span
import spans.SpanList
import sync.Gate
import tasks.TaskSlot
import units.PackedSize

// Holds three captured values; `kind` selects the action that invoke() runs.
class TaskLambda(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val kind: Int,
) : Function0<Any?> {
    /**
     * Fixes kind to 14 and stores the composer, batch and locals as arg1 to arg3.
     */
    constructor(
        i: SlotComposer,
        j: ChangeBatch,
        k: LocalsMap,
        token: ContentToken,
    ) : this(i, j, k, 14)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> run {
        val i = arg1 as ValueSource<*>
        val j = arg2 as ItemHost
        val k = arg3 as ItemAction
        val value = i.value as ItemContent
        // The range is the current value of the holder's range state, paired with the source's
        // current content; the binding gets the host, the content, the action and that pair.
        val i1 = RangedContent((j.holder.rangeState as StateCell<*>).value as ItemRange, value)
        ItemBinding(j, value, k, i1)
    }
        1 -> run {
        val i = arg1 as RequesterNode
        val coord = arg2 as Coordinates
        val cb = arg3 as BoundsProvider
        // When boundsFor yields null, the branch returns null and nothing is translated; otherwise
        // the bounds are moved by the negated reveal offset.
        val c = RequesterNode.boundsFor(i, coord, cb)
        c?.let {
            val v = i.scrollNode
            // A zero viewport size means the scroll node has not been placed yet, and Checks.fail
            // reports it.
            if (PackedSize.isSame(v.viewportSize, 0L))
                Checks.fail("Expected BringIntoViewRequester to not be used before parents are placed.")
            // The xor flips the sign of both packed coordinates of the offset.
            it.translate(v.offsetToReveal(c, v.viewportSize, 0L) xor 0x8000000080000000uL.toLong())
        }
    }
        2 -> run {
        val i = arg1 as Gate
        val j = arg2 as TaskSlot
        val k = arg3 as Ref.IntRef
        // The gate is released before the counter update. With k.element 3, a counter of (3 shl
        // 27) + 5 becomes (3 shl 27) + 4, while one tagged 2 is left unchanged.
        i.release()
        // Bits 27..30 of the counter hold the slot tag; only a matching tag is decremented.
        j.counter.updateAndGet { cur ->
            if (((cur ushr 27) and 0b1111) == k.element) cur - 1 else cur
        }
        Unit
    }
        // Kinds 3 to 12 pass the args on to app.ui helpers and return whatever those helpers
        // return.
        3 -> swipePage(arg1, arg2, arg3)
        4 -> requestCalendars(arg1 as ProgressStore, arg2 as MutableState<List<PhoneCalendar>?>, arg3 as MutableState<String>)
        5 -> countDownSetup(arg1, arg2, arg3)
        6 -> listenForEvents(arg1, arg2, arg3)
        7 -> finishAward(arg1, arg2, arg3)
        8 -> storeAndClear(arg1, arg2, arg3)
        9 -> pickOption(arg1, arg2, arg3)
        10 -> stageOf(arg1, arg2, arg3)
        11 -> flagAndRun(arg1, arg2, arg3)
        12 -> toggleMenuItem(arg1, arg2, arg3)
        13 -> run {
        val i = arg1 as FollowNode
        val j = arg2 as TargetHolder
        val k = arg3 as FollowSpec
        val z = i.queue
        // Resume every queued request whose bounds are already visible, newest first.
        while (true) {
            // Requests are taken from the end of the vector, and a request with null bounds counts
            // as visible and is resumed. The loop stops at the first request whose bounds are not
            // visible, or when the vector is empty.
            val items = z.items
            var last = items.size
            if (last == 0) break
            if (last == 0) throw NoSuchElementException("MutableVector is empty.")
            last--
            val c = (items.content[last] as VisibilityRequest).bounds.invoke() as Bounds?
            if (if (c == null) false else !FollowNode.isVisible(i, c, 0L, 0L, 3)) break
            val queued = z.items
            (queued.removeAt(queued.size - 1) as VisibilityRequest).continuation.resumeWith(Result.success(Unit))
        }
        // Focus tracking ends once the focused bounds are visible; null focused bounds leave it
        // on.
        if (i.trackingFocus) {
            val focused = i.focusedBounds.invoke() as Bounds?
            if (focused != null && FollowNode.isVisible(i, focused, 0L, 0L, 3)) {
                i.trackingFocus = false
            }
        }
        // The target is recomputed from the spec after the queue and focus checks.
        j.target = FollowNode.targetFor(i, k, 0L)
        Unit
    }
        14 -> run {
        val i = arg1 as SlotComposer
        val j = arg2 as ChangeBatch
        val k = arg3 as LocalsMap
        val writer = i.writer
        // Each saved value is restored in reverse order of replacement: deferred first, then the
        // locals and both overrides, then the writer target.
        val previousTarget = writer.target
        try {
            writer.target = j
            val previousLocals = i.locals
            val previousOverrides = i.countOverrides
            val previousMapOverrides = i.mapOverrides
            // Both overrides stay cleared while locals k is active.
            i.countOverrides = null
            i.mapOverrides = null
            try {
                i.locals = k
                val deferred = writer.deferred
                try {
                    writer.deferred = false
                    // Always fails here; the finally blocks restore the saved state.
                    throw NullPointerException()
                } finally {
                    writer.deferred = deferred
                }
            } finally {
                i.locals = previousLocals
                i.countOverrides = previousOverrides
                i.mapOverrides = previousMapOverrides
            }
        } finally {
            writer.target = previousTarget
        }
    }
        else -> run {
        val i = arg1 as SlotAnchor?
        val j = arg2 as SlotEditor
        val k = arg3 as SpanSource
        // Without an anchor the editor stays at its current group; with one it advances by the
        // distance from the current group to the anchor's index.
        if (i != null) j.advanceBy(j.indexOf(i) - j.currentGroup)
        val t = j.currentGroup
        var converted: Int? = null
        val spans = SlotSpans.collect(j, null, t, null)
        // When no spans are collected, converted stays null and the following spans are used as
        // returned.
        val lastSpan = spans.lastOrNull() as Span?
        if (lastSpan != null) converted = lastSpan.sourceGroup
        var following = k.spansAfter(converted)
        // The first following span is re-tagged with the source group of the last collected one.
        if (converted != null && following.isNotEmpty()) {
            // For example, if the last span has source group 7, the first following span becomes
            // Span(start, null, 7) and the rest are unchanged.
            val head = following.first() as Span
            val rest = following.drop(1)
            following = listOf(Span(head.start, null, converted)) + rest
        }
        // The result lists the collected spans followed by the adjusted following spans.
        SpanList(spans + following)
    }
    }
}
