/*
 * Dispatches one invoke call to a small behaviour picked by kind, acting on the single target
 * captured at construction. invoke casts both the target and its argument to the types that kind
 * expects, so a mismatched pair fails with a ClassCastException instead of being ignored. The
 * behaviours include resolving a font request, drag scrolling that carries a fractional pending
 * remainder, debug strings for edit commands and self-referencing collections, completing or
 * cancelling jobs, setting semantics properties, recording snapshot reads and clamped text
 * scrolling. Nothing is kept between calls except what lives in the target.
 */
package app.session

import app.adapter.CollectionUtil
import app.autofill.AutofillRequest
import app.check.Checks
import app.collections.BaseCollection
import app.collections.BaseMap
import ui.DisposableAction
import app.fonts.FontCache
import app.fonts.FontKey
import app.functions.Callback
import app.io.CloseableResource
import app.jobs.ChildJob
import app.jobs.DisposableJob
import app.jobs.Exceptions
import app.jobs.JobBase
import app.jobs.JobHandle
import app.jobs.RequestJob
import app.lazy.ItemSlot
import app.lazy.PrefetchState
import app.animation.SlotEntry
import app.lazy.TraversablePrefetchStateNode
import app.maps.ReadCountMap
import app.network.EngineLogging
import app.nodes.TraversableNode
import app.nodes.TraversalDecision
import app.reflect.TypeArgumentProjection
import app.runtime.LongStateHolder
import app.scroll.DragScrollState
import app.scroll.ScrollMeasureResult
import app.selection.CursorHandle
import app.selection.HandleAnchor
import app.selection.HandleInfo
import app.selection.SelectionKeys
import app.semantics.SemanticsKeys
import app.semantics.SemanticsScope
import app.snapshot.SnapshotList
import app.snapshot.SnapshotObserver
import app.state.ToggleState
import app.text.input.CommitTextCommand
import app.text.input.DeleteAllCommand
import app.text.input.DeleteCodePointsCommand
import app.text.input.DeleteSurroundingCommand
import app.text.input.EditCommand
import app.text.input.FinishComposingTextCommand
import app.text.input.SetComposingRegionCommand
import app.text.input.SetComposingTextCommand
import app.text.input.SetSelectionCommand
import app.textfield.HandleType
import app.textfield.TextScrollPosition
import app.ui.Callbacks
import app.ui.DayQuizOpt
import app.ui.KeyValue
import app.ui.LlmModel
import app.ui.VideoTextureListener
import app.ui.drawDrawable
import app.ui.drawSelectedBorder
import app.ui.isFirstKey
import app.ui.recordDownloadedSize
import app.ui.sendText
import app.ui.videoTextureView
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.internal.Ref

// Runs one of several small callbacks, chosen by kind, against the captured target. Its app kinds
// (21, 24 to 27 and the last) are in app/ui/FontRequestSteps.kt, and their branches call them.
class FontRequestState(val kind: Int, val target: Any?) : Callback {
    /**
     * Builds a kind-2 callback whose target is the command to mark as current when formatting
     * command lines.
     */
    constructor(target: EditCommand, session: EditSession) : this(2, target)

    override fun invoke(arg: Any?): Any? {
        // These locals are declared before the switch but each one is only used within a single
        // branch; scrolled staying at zero is what a blocked drag returns.
        var scrolled = 0.0f
        var handled = false
        var measureResult: ScrollMeasureResult? = null
        var toggleValue: Boolean? = null
        var typeReference: kotlin.jvm.internal.e0_2? = null
        when (kind) {
            0 -> {
                // Rebuilds the request with its first constructor argument set to null, keeps
                // weight, style, synthesis and cache key, and returns the value of the resolved
                // result.
                val context = target as FontLoadContext
                val request = arg as FontRequestParams
                val fontWeight = request.fontWeight
                val fontStyle = request.fontStyle
                val fontSynthesis = request.fontSynthesis
                val cacheKey = request.resourceLoaderCacheKey
                return context.resolve(FontRequestParams(null, fontWeight, fontStyle, fontSynthesis, cacheKey)).value
            }
            1 -> {
                val state = target as DragScrollState
                // The incoming delta is negated on entry and negated again on return, so the
                // caller gets back the amount consumed in its own sign convention.
                var delta = -(arg as Float)
                // A drag toward an edge that cannot scroll further skips all work and returns
                // zero.
                if (!(delta < 0.0f) || state.canScrollBackward()) {
                    if (!(delta > 0.0f) || state.canScrollForward()) {
                        // Precondition: any remainder from the previous drag must be within half a
                        // pixel; a larger leftover is reported as an illegal state.
                        if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                            Checks.illegalState("entered drag with non-zero pending scroll")
                        }
                        state.isDragging = true
                        state.pendingScroll += delta
                        // Only whole pixels are applied. For example, an arg of -3.4 gives a delta
                        // of 3.4, and 3.4 added to an empty remainder rounds to a shift of 3.
                        if (Math.abs(state.pendingScroll) > 0.5f) {
                            val pending = state.pendingScroll
                            val round = Math.round(pending)

                            // The fast path shifts the existing layout by the rounded amount. It
                            // is taken only when this layout and any previous result can both be
                            // shifted; otherwise measureResult stays null.
                            val shifted: ScrollMeasureResult? =
                                (state.layoutState.value as ScrollMeasureResult).shiftedBy(round, !state.reverseScrolling)
                            if (shifted != null) {
                                val previous = state.previousResult
                                if (previous != null) {
                                    val previousShifted = previous.shiftedBy(round, true)
                                    if (previousShifted != null) {
                                        state.previousResult = previousShifted
                                        measureResult = shifted
                                    }
                                } else {
                                    measureResult = shifted
                                }
                            } else {
                                measureResult = shifted
                            }
                            if (measureResult != null) {
                                // When the shift succeeds, it is applied directly and the scroll
                                // event is signalled so that observers of that value run again.
                                state.applyMeasureResult(measureResult, state.reverseScrolling, true)

                                state.scrollEvent.value = Unit

                                // The amount reported is the change in pendingScroll across this
                                // step, so it covers whatever the layout update consumed.
                                state.notifyScrolled(pending - state.pendingScroll, measureResult)
                            } else {
                                // When no shifted layout is available, a full remeasure is
                                // requested and the current result is reported instead.
                                val remeasurement = state.remeasurement
                                remeasurement?.forceRemeasure()

                                state.notifyScrolled(pending - state.pendingScroll, state.currentMeasureResult())
                            }
                        }
                        // Any remainder above half a pixel that was not consumed is removed from
                        // the returned delta and cleared. With 3.4 still pending, the delta
                        // becomes 0 and the call returns zero; with 0.4 left, it returns -3.4.
                        if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                            delta -= state.pendingScroll
                            state.pendingScroll = 0.0f
                        }
                        scrolled = delta
                    }
                }
                return -scrolled
            }
            2 -> {
                val current = target as EditCommand
                val command = arg as EditCommand

                val builder = StringBuilder()
                // Formats one line of a command list. The " > " marker is added only when the
                // argument is the same instance as the captured command, not merely an equal one.
                return builder.append(if (current === command) " > " else "   ").append(
                    when (command) {
                        is CommitTextCommand -> "CommitTextCommand(text.length=" + command.annotatedText.text.length + ", newCursorPosition=" + command.newCursorPosition + ')'
                        is SetComposingTextCommand -> "SetComposingTextCommand(text.length=" + command.annotatedText.text.length + ", newCursorPosition=" + command.newCursorPosition + ')'
                        is SetComposingRegionCommand -> command.toString()
                        is DeleteSurroundingCommand -> command.toString()
                        is DeleteCodePointsCommand -> command.toString()
                        is SetSelectionCommand -> command.toString()
                        is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                        is DeleteAllCommand -> "DeleteAllCommand()"
                        else -> {
                            // Unhandled command types are named by their class; when no name is
                            // found, "{anonymous EditCommand}" is used.
                            val commandClass = command.javaClass
                            val className = kotlin.jvm.internal.z_2.a.b(commandClass).z()
                            "Unknown EditCommand: ".plus(if (className != null) className else "{anonymous EditCommand}")
                        }
                    }
                ).toString()
            }
            3 -> {
                // Swaps in a placeholder when a collection contains itself, which keeps toString
                // from recursing forever.
                return if (arg === (target as BaseCollection<*>)) "(this Collection)" else arg.toString()
            }
            4 -> {
                val map = target as BaseMap<*, *>
                val entry = arg as Map.Entry<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Keys and values are each checked by identity against the map, so a map holding
                // itself as key or value prints "(this Map)" instead of recursing.
                val keyBuilder = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return keyBuilder.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            5 -> {
                val slot = target as SlotEntry
                return DisposableAction(1, slot)
            }
            6 -> {
                val slot = target as ItemSlot
                return DisposableAction(3, slot)
            }
            7 -> {
                val cache = target as FontCache?

                return cache?.accepts(arg) ?: true
            }
            8 -> {
                val ref = target as Ref.ObjectRef<Any?>
                val node = arg as TraversableNode

                // Every node visited must be a TraversablePrefetchStateNode, or the cast throws.
                val prefetchState = (node as TraversablePrefetchStateNode).prefetchState
                // The list is created on the first match and kept in the shared ref, so prefetch
                // states gather in traversal order across calls.
                var states: MutableList<PrefetchState>? = ref.element as MutableList<PrefetchState>?
                if (states != null) {
                    states.add(prefetchState)
                } else {
                    states = CollectionUtil.newMutableList(arrayOf(prefetchState))
                }
                ref.element = states

                // Skipping the subtree means that nodes nested under a match are never collected.
                return TraversalDecision.SkipSubtreeAndContinueTraversal
            }
            9 -> {
                // A null resource is skipped and the call still returns Unit.
                val resource = target as CloseableResource?

                resource?.close()
                return Unit
            }
            10 -> {
                val scope = target as SemanticsScope

                val value = (arg as AutofillRequest).value
                // Only toggle values set the property. If isToggle is true but toggleValue is not
                // a Boolean, the cast throws.
                if (value.isToggle) {
                    toggleValue = value.toggleValue as Boolean
                }
                if (toggleValue != null) {
                    val state = if (toggleValue) ToggleState.On else ToggleState.Off

                    val key = SemanticsKeys.toggleableState

                    scope.setProperty(key, state)
                    handled = true
                }
                // Returns true only when the toggleable state was written.
                return handled
            }
            11 -> {
                val job = target as JobHandle

                job.complete()
                return Unit
            }
            12 -> {
                val job = target as RequestJob
                val logger = EngineLogging.logger

                val error = arg as Throwable?
                if (error != null) {
                    logger.trace("Cancelling request because engine Job failed with error: $error")
                    job.cancel(Exceptions.cancellation("Engine failed", error))
                } else {
                    logger.trace("Cancelling request because engine Job completed")
                    job.complete()
                }
                return Unit
            }
            13 -> {
                val job = target as DisposableJob
                job.dispose()
                return Unit
            }
            14 -> {
                val job: JobBase = target as ChildJob
                // Cancels with no cause.
                job.cancel(null)
                return Unit
            }
            15 -> {
                val handle = target as CursorHandle

                val scope = arg as SemanticsScope

                // Publishes the handle's current position as a cursor handle anchored in the
                // middle.
                val handleInfo = HandleInfo(HandleType.Cursor, handle.position(), HandleAnchor.Middle, true)

                scope.setProperty(SelectionKeys.handleInfo, handleInfo)

                return Unit
            }
            16 -> {
                val position = target as TextScrollPosition
                var floatValue = arg as Float
                val offset = position.offset
                // Clamps the requested delta so the offset stays within zero and maximum, and
                // returns the delta actually applied. At offset 90 with maximum 100, an arg of 25
                // applies 10, and an arg of -120 applies -90.
                val next = offset.floatValue() + floatValue
                val maximum = position.maximum
                if (next > maximum.floatValue()) {
                    floatValue = maximum.floatValue() - offset.floatValue()
                } else if (next < 0.0f) {
                    floatValue = -offset.floatValue()
                }

                offset.setFloatValue(offset.floatValue() + floatValue)

                return floatValue
            }
            17 -> {
                val cache = (target as FontKey).cache

                return cache?.accepts(arg) ?: true
            }
            18 -> {
                val observer = target as SnapshotObserver

                // The lock guards the current map and its per-scope read map. The !! checks throw
                // if a read arrives with no active scope.
                synchronized(observer.lock) {
                    val scopeMap = observer.currentMap!!
                    val scope = scopeMap.currentScope!!

                    val token = scopeMap.currentToken

                    var reads = scopeMap.currentScopeReads
                    // The read-count map is created on the first read in a scope and stored both
                    // as current and under that scope, so later reads in the same scope reuse it.
                    if (reads == null) {
                        reads = ReadCountMap()

                        scopeMap.currentScopeReads = reads
                        scopeMap.scopeToValues.put(scope, reads)
                    }

                    scopeMap.recordRead(arg, token, scope, reads)
                }
                return Unit
            }
            19 -> {
                val ref = target as Ref.FloatRef

                ref.element = 0.0f
                return Unit
            }
            20 -> {
                val list = target as SnapshotList

                val intValue = arg as Int

                // Returns the count minus the argument; with a count of 10 and an arg of 3, the
                // result is 7.
                return CollectionUtil.countOf(list) - intValue
            }
            22 -> {
                val holder = target as LongStateHolder
                val longValue = arg as Long

                holder.setLongValue(longValue)
                return Unit
            }
            23 -> {
                val values = target as FloatArray
                val intValue = arg as Int

                // An index outside the array throws ArrayIndexOutOfBoundsException.
                return values[intValue]
            }
            28 -> {
                target as kotlin.jvm.internal.e0_2
                val projection = arg as TypeArgumentProjection

                val text: String
                val variance = projection.variance
                val type = projection.type
                // A null variance renders as "*". Otherwise, the variance ordinals 0, 1 and 2
                // render as the bare type, "in " plus the type, and "out " plus the type.
                text = if (variance == null) "*"
                else {
                    if (type is kotlin.jvm.internal.e0_2) {
                        typeReference = type
                    }
                    // The h(true) text is used when the type is that class; any other type falls
                    // back to its toString.
                    val typeText = typeReference?.h(true) ?: type.toString()

                    when (variance.ordinal) {
                        0 -> typeText
                        1 -> "in ".plus(typeText)
                        2 -> "out ".plus(typeText)
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return text
            }
            // Kinds 21 and 24 to 27 pass target and arg straight to the helpers. Any other
            // unmatched kind, including negative ones or values above 28, falls through to drawing
            // the target drawable.
            21 -> return sendText(target as Callbacks, arg as String)
            24 -> return (arg as DrawScope).drawSelectedBorder(target as DayQuizOpt)
            25 -> return isFirstKey(target as List<*>, arg as KeyValue)
            26 -> return recordDownloadedSize(target as LlmModel, arg as Long)
            27 -> return videoTextureView(target as VideoTextureListener, arg as Context)
            else -> return (arg as DrawScope).drawDrawable(target as Drawable)
        }
    }
}
