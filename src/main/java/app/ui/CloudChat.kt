package app.ui

import io.ktor.client.request.header
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.utils.io.readUTF8Line
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/** Replies from ChatGPT for the signed-in account with a plan: OpenAI's streamed responses. */
object CloudChat {
    /** ChatGPT answers on a plan, or with an own key once one is kept. */
    fun hasPlan() = if (AiSettings.keySource() == "own") OwnKey.key().isNotEmpty() else AuthClient.hasPlan()

    /** Streams the reply to [message], after the [recent] turns, into [onText] piece by piece. */
    suspend fun sendChatMessage(recent: List<ChatMessage>, message: String, onText: (String) -> Unit) {
        val model = progressStore().read(AuthClient.modelIdKeyName())
            .ifEmpty { AuthClient.modelsFlow.value.firstOrNull()?.id.orEmpty() }
        val body = buildJsonObject {
            put("model", model)
            put("stream", true)
            putJsonArray("input") {
                for (line in recent + ChatMessage(message, true)) addJsonObject {
                    put("role", if (line.isUser) "user" else "assistant")
                    putJsonArray("content") {
                        addJsonObject {
                            put("type", if (line.isUser) "input_text" else "output_text")
                            put("text", line.text)
                        }
                    }
                }
            }
        }
        val http = createHttpClient()
        try {
            http.preparePost("https://api.openai.com/v1/responses") {
                header("Authorization", "Bearer " + if (AiSettings.keySource() == "own") OwnKey.key() else AuthClient.accessTokenFlow.value)
                contentType(ContentType.Application.Json)
                setBody(body.toString())
            }.execute { response ->
                if (response.status.value !in 200..299) {
                    AuthClient.setError(runCatching { (Json.parseToJsonElement(response.bodyAsText()) as JsonObject).str("error") }
                        .getOrElse { response.status.value.toString() })
                    return@execute
                }
                // Server-sent events: only "data:" lines with a text delta carry reply text.
                val channel = response.bodyAsChannel()
                while (true) {
                    val line = channel.readUTF8Line(Int.MAX_VALUE) ?: break
                    if (!line.startsWith("data:")) continue
                    val event = runCatching { Json.parseToJsonElement(line.removePrefix("data:").trim()) as JsonObject }.getOrNull()
                    if (event?.str("type") == "response.output_text.delta") onText(event.str("delta"))
                }
            }
        } finally {
            http.close()
        }
    }
}
