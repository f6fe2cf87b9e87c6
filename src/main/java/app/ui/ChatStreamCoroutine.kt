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

// Several suspend blocks share this class; caseId picks one: streamResponse(0), loadParams(1),
// fetchVoiceBytes(2), runRecomposer(3), collectItems(4), runMutation(5), runExclusive(6), awaitGestures(7).
class ChatStreamCoroutine private constructor(
    @JvmField val caseId: Int,
    @JvmField val state: Any?,
    @JvmField val data: Any?,
    @JvmField val holder: Any?,
    @JvmField val holder2: Any?,
    @JvmField val callback: Any?,
    @JvmField val target: Any?,
) : suspend (Any?) -> Any? {

    constructor(onDelta: Function1<*, *>, received: Ref.BooleanRef) :
        this(0, null, null, null, null, onDelta, received)

    constructor(
        apiService: ApiService,
        onMessage: Function1<*, *>,
        formatsState: MutableState<*>,
        blockSizeState: MutableState<*>,
        offlineState: MutableState<*>,
        loadingState: MutableState<*>,
    ) : this(1, apiService, formatsState, blockSizeState, offlineState, onMessage, loadingState)

    constructor(
        text: String,
        apiService: ApiService,
        item: ItemRow,
        name: String,
        bytesState: MutableState<*>,
        notFoundState: MutableState<*>,
    ) : this(2, text, apiService, item, name, bytesState, notFoundState)

    constructor(
        consumerRef: Ref.ObjectRef<*>,
        recomposer: w0.u1_2,
        lifecycleOwner: LifecycleOwner,
        observer: m2.y2_2,
        view: View,
    ) : this(3, consumerRef, recomposer, lifecycleOwner, null, observer, view)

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

    constructor(
        pointerScope: f2.d0_2,
        onPress: Function3<*, *, *, *>?,
        handler: Function1<*, *>?,
        nextHandler: Function1<*, *>?,
        lastHandler: Function1<*, *>?,
    ) : this(7, pointerScope, onPress, nextHandler, null, handler, lastHandler)

    override suspend fun invoke(argument: Any?): Any? = when (caseId) {
        0 -> streamResponse(argument as HttpResponse)
        1 -> loadParams()
        2 -> fetchVoiceBytes()
        3 -> runRecomposer(argument as CoroutineScope)
        4 -> collectItems(argument as CoroutineScope)
        5 -> runMutation(argument as CoroutineScope)
        6 -> runExclusive(argument as CoroutineScope)
        else -> awaitGestures(argument as CoroutineScope)
    }

    private suspend fun streamResponse(response: HttpResponse): Any? {
        val code = response.status.value
        // Any status outside 200..299 is treated as failure, for example 199 or 300.
        if (200 > code || code >= 300) {
            // The error body is JSON with an "error" entry; fall back to the status code.
            val error = runCatching {
                ConditionalRun.getString(Json.parseToJsonElement(response.bodyAsText()).jsonObject, "error")
            }.getOrElse { response.status.value.toString() }
            AuthClient.setError(error)
            return Unit
        }
        val channel = response.bodyAsChannel()
        while (true) {
            // A null line means the body channel is closed, which ends the stream normally.
            val line = channel.readUTF8Line(Int.MAX_VALUE) ?: return Unit
            // Only lines starting with "data:" carry events; any other line is skipped, and a
            // payload that is not a JSON object is ignored rather than failing the stream.
            if (line.startsWith("data:", false)) {
                val event = runCatching {
                    Json.parseToJsonElement(line.removePrefix("data:").trim()).jsonObject
                }.getOrNull()
                if (event != null) {
                    // Only text-delta events reach the callback; a delta without a "delta" entry
                    // is passed on as an empty string, and the flag is set even then.
                    if (event["type"]?.jsonPrimitive?.content == "response.output_text.delta") {
                        (callback as (String) -> Unit)(event["delta"]?.jsonPrimitive?.content ?: "")
                        (target as Ref.BooleanRef).element = true
                    }
                }
            }
        }
    }

    private suspend fun loadParams(): Any? {
        try {
            val params = ConditionalRun.getObject((state as ApiService).getActivity(), "params")
            val formats = params?.let { p -> ConditionalRun.getObject(p, "formats") } ?: JsonObject(emptyMap())
            (data as MutableState<Map<String, Boolean>>).value = ExampleComponents.listTags.associateWith { kind ->
                val default = if (kind == "order") 0 else 100
                ConditionalRun.getIntOrDefault(formats, kind, default) > 0
            }
            (holder as MutableState<String>).value =
                params?.let { p -> ConditionalRun.getIntOrDefault(p, "blockSize", 10).toString() } ?: "10"
        } catch (ex: CancellationException) {
            throw ex
        } catch (e: Exception) {
            // An OfflineException leaves the offline flag and message untouched; every other
            // failure sets them.
            if (e !is OfflineException) {
                (holder2 as MutableState<Boolean>).value = true
                (callback as (String) -> Unit)(I18n.translate("offline"))
            }
        }
        (target as MutableState<Boolean>).value = false
        return Unit
    }

    private suspend fun fetchVoiceBytes(): Any? {
        val text = state as String
        val bytesState = callback as MutableState<ByteArray?>
        // Skips the fetch when bytes are already held or there is no text.
        if (bytesState.value != null || text.length == 0) return Unit
        try {
            val item = holder as ItemRow
            // The item label is used unless it is empty, in which case the id is used.
            val bytes = (data as ApiService).getVoice(item.label.ifEmpty { item.id }, text)
            val name = holder2 as String
            val dir = File(ScreenMarker.stored.filesDir, "voice")
            dir.mkdirs()
            // The file is written before the state is set, so a write failure leaves the state
            // null and goes to the catch.
            File(dir, name).writeBytes(bytes)
            bytesState.value = bytes
        } catch (e: Exception) {
            val message = e.message
            // Only a message containing "404" marks the voice as not found; other failures are
            // dropped and a later call may retry.
            if (message != null && message.contains("404", false)) {
                (target as MutableState<Boolean>).value = true
            }
        }
        return Unit
    }

    private suspend fun runRecomposer(scope: CoroutineScope): Any? {
        val observer = callback as m2.y2_2
        val lifecycleOwner = holder as LifecycleOwner
        var scaleJob: Job? = null
        try {
            val consumer = (state as Ref.ObjectRef<m2.b2_2?>).element
            scaleJob = if (consumer != null) {
                val scaleFlow = m2.z2_2.a((target as View).context.applicationContext)
                consumer.h.g(scaleFlow.value)
                scope.launch(block = androidx.lifecycle.m0_2(scaleFlow, consumer, null, 19) as suspend CoroutineScope.() -> Unit)
            } else {
                null
            }
            val recomposer = data as w0.u1_2
            withContext(
                recomposer.a,
                androidx.lifecycle.p0_2(recomposer, w0.t1_2(recomposer, null), w0.r_2.v(coroutineContext), null, 16)
                    as suspend CoroutineScope.() -> Any?,
            )
        } finally {
            scaleJob?.cancel(null)
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
        return Unit
    }

    private suspend fun collectItems(scope: CoroutineScope): Any? {
        val channel = data as Channel<Any?>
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
        // Assumes the scope has a Job; without one the !! throws.
        val mutator = r.m0_2(scope.coroutineContext[Job]!!)
        val current = mutatorMutex.a
        while (true) {
            val old = current.get()
            if (old != null) {
                val priority = r.k0_2.Default
                // Both sides of this compare use the same Default priority, so it is never below
                // zero and the throw is never reached; any current holder is always displaced.
                if (priority.compareTo(priority) < 0) {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
            // Retries until the swap lands, so a concurrent claim between get and compareAndSet is
            // not lost; the displaced mutator's job is cancelled only after this one is installed.
            if (current.compareAndSet(old, mutator)) {
                if (old != null) {
                    old.a.cancel(r.l0_2("Mutation interrupted", 0))
                }
                break
            }
        }
        return mutatorMutex.b.withLock {
            try {
                (target as suspend () -> Any?)()
            } finally {
                // Clears the slot only if it still holds this mutator, so a newer mutation that
                // displaced this one keeps its claim.
                current.compareAndSet(mutator, null)
            }
        }
    }

    private suspend fun runExclusive(scope: CoroutineScope): Any? {
        val mutatorMutex = callback as t.f1_2
        val mutator = t.e1_2(t.c1_2.Default, scope.coroutineContext[Job]!!)
        t.f1_2.a(mutatorMutex, mutator)
        // The lock is held for the whole block, so blocks run one at a time even after a newer
        // mutator claims the slot.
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
        return Unit
    }
}
