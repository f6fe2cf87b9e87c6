/*
 * Packs five suspend blocks into one function object. Each secondary constructor fixes caseId and
 * stores its arguments in the shared generic fields. invoke then dispatches on caseId, and each
 * block casts those fields back to the types its constructor received. Every block takes the
 * calling CoroutineScope as its argument and returns Unit, or the result of the block it wraps.
 */
package app.ui

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText
import io.ktor.utils.io.readUTF8Line
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import w0.*

// Several suspend blocks share this class; caseId picks one: runRecomposer(3), collectItems(4), runMutation(5),
// runExclusive(6), awaitGestures(7). streamResponse(0), loadParams(1) and fetchVoiceBytes(2) moved to ChatStreamJob.
class ChatStreamCoroutine private constructor(
    @JvmField val caseId: Int,
    @JvmField val state: Any?,
    @JvmField val data: Any?,
    @JvmField val holder: Any?,
    @JvmField val holder2: Any?,
    @JvmField val callback: Any?,
    @JvmField val target: Any?,
) : suspend (Any?) -> Any? {

    // Case 3 puts the ref in state, recomposer in data, lifecycleOwner in holder, observer in
    // callback and view in target, and runRecomposer reads them back from exactly these fields.
    constructor(
        consumerRef: Ref.ObjectRef<*>,
        recomposer: w0.u1_2,
        lifecycleOwner: LifecycleOwner,
        observer: m2.y2_2,
        view: View,
    ) : this(3, consumerRef, recomposer, lifecycleOwner, null, observer, view)

    // Case 4 leaves state and holder2 null and puts the two MutableStates in callback and target.
    constructor(
        channel: Channel<*>,
        animatable: r.c_2,
        specState: MutableState<*>,
        listenerState: MutableState<*>,
    ) : this(4, null, channel, animatable, null, specState, listenerState)

    constructor(mutatorMutex: r.n0_2, block: suspend () -> Any?) :
        this(5, null, null, null, null, mutatorMutex, block)

    constructor(mutatorMutex: t.f1_2, block: suspend () -> Any?) :
        this(6, null, null, null, null, mutatorMutex, block)

    // Storage order differs from argument order: handler goes to callback and nextHandler to
    // holder. awaitGestures reads data, callback, holder, target in turn, so v.p2_2 gets onPress,
    // handler, nextHandler, lastHandler.
    constructor(
        pointerScope: f2.d0_2,
        onPress: Function3<*, *, *, *>?,
        handler: Function1<*, *>?,
        nextHandler: Function1<*, *>?,
        lastHandler: Function1<*, *>?,
    ) : this(7, pointerScope, onPress, nextHandler, null, handler, lastHandler)

    // Any caseId outside 3 to 6 runs awaitGestures. An argument that is not a CoroutineScope fails
    // the cast with ClassCastException.
    override suspend fun invoke(argument: Any?): Any? = when (caseId) {
        3 -> runRecomposer(argument as CoroutineScope)
        4 -> collectItems(argument as CoroutineScope)
        5 -> runMutation(argument as CoroutineScope)
        6 -> runExclusive(argument as CoroutineScope)
        else -> awaitGestures(argument as CoroutineScope)
    }

    private suspend fun runRecomposer(scope: CoroutineScope): Any? {
        val observer = callback as m2.y2_2
        val lifecycleOwner = holder as LifecycleOwner
        var scaleJob: Job? = null
        try {
            val consumer = (state as Ref.ObjectRef<m2.b2_2?>).element
            // A job is started only when the ref holds a consumer. The flow's current value goes
            // to consumer.h.g before the launch.
            scaleJob = if (consumer != null) {
                val scaleFlow = m2.z2_2.a((target as View).context.applicationContext)
                consumer.h.g(scaleFlow.value)
                scope.launch(block = androidx.lifecycle.m0_2(scaleFlow, consumer, null, 19) as suspend CoroutineScope.() -> Unit)
            } else {
                null
            }
            val recomposer = data as w0.u1_2
            // Suspends until the withContext block ends, so the finally below runs only once that
            // block returns, throws or is cancelled.
            withContext(
                recomposer.a,
                androidx.lifecycle.p0_2(recomposer, w0.t1_2(recomposer, null), w0.r_2.v(coroutineContext), null, 16)
                    as suspend CoroutineScope.() -> Any?,
            )
        } finally {
            // Runs on every exit path: it cancels the job if one was started and removes the
            // observer from the owner's lifecycle.
            scaleJob?.cancel(null)
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
        return Unit
    }

    private suspend fun collectItems(scope: CoroutineScope): Any? {
        val channel = data as Channel<Any?>
        // The loop ends only when the channel closes. Each pass launches a new child of scope and
        // does not wait for earlier ones.
        for (value in channel) {
            // Skip to the newest queued value if more arrived meanwhile.
            val latest = channel.tryReceive().getOrNull() ?: value
            scope.launch(
                block = androidx.lifecycle.n0_2(
                    latest, holder as r.c_2, callback as MutableState<*>, target as MutableState<*>, null, 9,
                ) as suspend CoroutineScope.() -> Unit,
            )
        }
        return Unit
    }

    private suspend fun runMutation(scope: CoroutineScope): Any? {
        val mutatorMutex = callback as r.n0_2
        // The scope's context must hold a Job, or the !! throws.
        val mutator = r.m0_2(scope.coroutineContext[Job]!!)
        val current = mutatorMutex.a
        // Retries the compare-and-set until this mutator replaces whatever was current, then
        // cancels the replaced one's job with an interrupt cause, so a newer call stops an older
        // one.
        while (true) {
            val old = current.get()
            if (old != null) {
                val priority = r.k0_2.Default
                if (priority.compareTo(priority) < 0) {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
            if (current.compareAndSet(old, mutator)) {
                if (old != null) {
                    old.a.cancel(r.l0_2("Mutation interrupted", 0))
                }
                break
            }
        }
        // The block runs while holding lock b. The slot is cleared only if it still holds this
        // mutator, so a newer mutator that took over stays in place.
        return mutatorMutex.b.withLock {
            try {
                (target as suspend () -> Any?)()
            } finally {
                current.compareAndSet(mutator, null)
            }
        }
    }

    private suspend fun runExclusive(scope: CoroutineScope): Any? {
        val mutatorMutex = callback as t.f1_2
        // Same pattern as runMutation, except t.f1_2.a installs the mutator instead of an inline
        // loop.
        val mutator = t.e1_2(t.c1_2.Default, scope.coroutineContext[Job]!!)
        t.f1_2.a(mutatorMutex, mutator)
        return mutatorMutex.b.withLock {
            try {
                (target as suspend () -> Any?)()
            } finally {
                mutatorMutex.a.compareAndSet(mutator, null)
            }
        }
    }

    private suspend fun awaitGestures(scope: CoroutineScope): Any? {
        val pointerScope = state as f2.d0_2
        // pressScope is built from pointerScope and handed to v.p2_2 with the handlers.
        val pressScope = v.l1_2(pointerScope)
        v.t2_2.f(
            pointerScope,
            v.p2_2(
                scope,
                data as Function3<*, *, *, *>?,
                callback as Function1<*, *>?,
                holder as Function1<*, *>?,
                target as Function1<*, *>?,
                pressScope,
                null,
            ),
        )
        // Reached only after v.t2_2.f returns.
        return Unit
    }
}
