package app.ui

import androidx.compose.runtime.MutableState
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText
import io.ktor.utils.io.readUTF8Line
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** A failure that leaves the offline flag and message as they are (ChatStreamJob's loadParams). */
class OfflineException : Exception()

// ChatStreamCoroutine's app blocks, moved here; caseId picks one: streamResponse(0), loadParams(1),
// fetchVoiceBytes(2).
@Suppress("UNCHECKED_CAST")
class ChatStreamJob private constructor(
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

    override suspend fun invoke(argument: Any?): Any? = when (caseId) {
        0 -> streamResponse(argument as HttpResponse)
        1 -> loadParams()
        else -> fetchVoiceBytes()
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
}
