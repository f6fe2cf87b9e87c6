/*
 * Runs one of several task bodies chosen by the integer kind, casting the captured value to the
 * type that body expects; a mismatched pairing fails with ClassCastException at the cast. Some
 * bodies run once and return Unit, others collect an event stream or loop forever and never return
 * normally. Every kind without its own branch runs the else branch, which treats the captured
 * value as a SourceReader. The mutable count is read only by that branch, as the buffer size to
 * reach before it stops reading.
 */
package app.session

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.animation.FrameStep
import app.ui.AnswerViews
import app.bytes.ByteCounts
import app.channels.SignalChannel
import app.chat.ui.CollectorStep
import app.collections.MutableItemList
import app.dispatch.ChatDispatcher
import app.effects.IndicationNode
import app.gestures.DayOptions
import app.gestures.DayScaffold
import app.gestures.LongPressNode
import app.gestures.TargetNode
import app.gestures.TickerImpl
import app.chat.ui.CountingStep
import app.interaction.InteractionCollector
import app.chat.ui.SpanStyleRange
import app.modifiers.NodeRequests
import app.nodes.NodeValues
import app.pipes.ChannelStep
import app.platform.PlatformLocals
import app.platform.ViewSettings
import app.pointer.ComposerKt
import app.runtime.FrameClock
import app.signals.SignalHolder
import app.tasks.Task
import app.tasks.TaskKey
import app.tasks.TaskScope
import app.tasks.Tasks
import app.transfer.SourceReader
import java.io.EOFException
import java.util.concurrent.CancellationException
import java.util.concurrent.ThreadPoolExecutor

/**
 * Suspend block whose body is chosen by [kind]; [captured] is the value the body works on. Its app
 * kinds 1, 6, 7 and 9 are in app/ui/SessionSteps.kt; kind 8 was LocalModels.restoreModels, which Root runs.
 */
class StateMachineCoroutine(val kind: Int, val captured: Any?, var count: Int = 0) : suspend (TaskScope) -> Any? {

    override suspend fun invoke(scope: TaskScope): Any? {
        return when (kind) {
            0 -> {
                (captured as WordRecord).process()
                Unit
            }
            2 -> {
                val p = captured as ChatDispatcher
                // The workers map is read before the try, so the finally block still walks it if
                // the task lookup or the wait throws.
                val kieker = p.workers
                try {
                    // The double-bang throws NullPointerException when the context holds no task
                    // under TaskKey; cancellation during the wait also reaches the finally block.
                    val a = p.context.lookup(TaskKey)!! as Task
                    a.awaitCompletion()
                } finally {
                    // Release every worker and stop its executor, whether the job ended normally or not
                    val i: Iterator<*> = kieker.entries.iterator()
                    while (i.hasNext()) {
                        val o = (i.next() as Map.Entry<*, *>).value as CollectorStep
                        o.connection.release()
                        val executor = o.executor.resolve() as ThreadPoolExecutor
                        // Shutdown lets already queued work finish but rejects new submissions.
                        executor.shutdown()
                    }
                }
                Unit
            }
            3 -> {
                val p = captured as ComposerKt
                val box: PointerInputEventHandler = p.handler
                // The handler becomes the implicit receiver for the call on the composer.
                with(box) { p.invoke() }
                Unit
            }
            4 -> {
                val g = captured as AnswerViews
                Tasks.scoped(androidx.lifecycle.r_2(g, null, 4))
                Unit
            }
            5 -> {
                val range = captured as SpanStyleRange
                // A fresh list per run means each collection starts with no recorded items.
                val list = MutableItemList()
                val events = range.source.events
                // Collection never completes normally
                events.collectAll(InteractionCollector(0, list, range))
            }
            10 -> {
                val p = captured as LongPressNode
                // The timeout is read from the node's current view settings at each run, so a
                // changed setting applies from the next press.
                val timeout = (NodeValues.currentValue(p, PlatformLocals.viewSettings) as ViewSettings).longPressTimeout()
                // If the coroutine is cancelled while paused, the long-press callback is not
                // invoked; a null callback means the pause has no effect.
                Tasks.pause(timeout)
                p.onLongPress?.invoke()
                Unit
            }
            11 -> {
                // Three fresh references per run, shared only with this run's CountingStep.
                val firstRef = kotlin.jvm.internal.w_2()
                val secondRef = kotlin.jvm.internal.w_2()
                val thirdRef = kotlin.jvm.internal.w_2()
                val options = captured as DayOptions
                val events = options.source.events
                // Collection never completes normally
                events.collectAll(CountingStep(firstRef, secondRef, thirdRef, options, 1))
            }
            12 -> {
                NodeRequests.request(captured as TargetNode, null)
                Unit
            }
            13 -> {
                val scaffold = captured as DayScaffold
                scaffold.signals?.awaitSignal()
                // Advances the ticker once per frame while one is set, then waits for the next signal
                while (true) {
                    if (scaffold.ticker != null) {
                        FrameClock.awaitFrame(FrameStep(19))
                        // The ticker is read again after the frame wait because it may have been
                        // cleared meanwhile, in which case this frame advances nothing.
                        val ticker = scaffold.ticker
                        if (ticker != null) {
                            (ticker as TickerImpl).advance()
                        }
                    }
                    scaffold.signals?.awaitSignal()
                }
            }
            14 -> {
                val ref = kotlin.jvm.internal.w_2()
                val node = captured as IndicationNode
                val events = node.source.events
                // Collection never completes normally
                events.collectAll(InteractionCollector(7, ref, node))
            }
            15 -> {
                val f = (captured as SignalHolder).channel as SignalChannel
                Tasks.scoped(ChannelStep(f, null, 3))
            }
            16 -> {
                val t = captured as io.ktor.utils.io.t_2
                t.h(1)
            }
            else -> {
                val b = captured as SourceReader
                val input = b.source
                val buffer = b.buffer
                // Starting at zero lets the loop make its first read attempt.
                var s = 0L
                // Fill the buffer until it holds at least [count] bytes or the input ends
                while (ByteCounts.sizeOf(buffer) < count && s >= 0L) {
                    // Presetting -1 makes an EOFException count the same as a read that reports
                    // end of input. Example: count 8, buffer 3 bytes, a read adds 5 and returns 5,
                    // and the loop ends with the input left open.
                    s = -1L
                    try {
                        s = input.readInto(buffer, Long.MAX_VALUE)
                    } catch (e: EOFException) {
                    }
                }
                // Reached only when the last read hit end of input; if the buffer already held
                // count bytes before any read, s stays 0 and the input is not closed.
                if (s == -1L) {
                    input.close()
                    b.target.finish()
                    b.closedToken = io.ktor.utils.io.j0_2(null)
                }
                Unit
            }
        }
    }
}
