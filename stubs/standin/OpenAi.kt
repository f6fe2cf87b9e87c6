// Stand-in for OpenAI (auth.openai.com sign-in tokens, api.openai.com models and streamed replies):
// an OkHttp engine for the app's HttpClient (app.ui.httpEngine) that answers those two hosts here
// and sends every other call on. The code keeps its real OpenAI URLs; nothing leaves this machine.
package standin

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

object OpenAi {
    fun engine(): HttpClientEngine = OkHttp.create {
        addInterceptor { chain -> answer(chain.request()) ?: chain.proceed(chain.request()) }
    }

    private fun answer(request: Request): Response? {
        val (type, body) = when {
            request.url.host == "auth.openai.com" -> "application/json" to buildJsonObject {
                put("access_token", "openai-" + UUID.randomUUID())
                put("refresh_token", "openai-refresh-" + UUID.randomUUID())
                put("expires_in", 3600)
            }.toString()
            request.url.host != "api.openai.com" -> return null
            request.url.encodedPath.endsWith("/models") ->
                "application/json" to """{"data":[{"id":"gpt-5-mini","display_name":"GPT-5 mini","visibility":"list"}]}"""
            // Any other call is a streamed reply: it echoes the request's last text, word by word.
            else -> "text/event-stream" to reply(request).split(' ').joinToString("") {
                "data: " + buildJsonObject { put("type", "response.output_text.delta"); put("delta", "$it ") } + "\n\n"
            }
        }
        return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(body.toResponseBody(type.toMediaType())).build()
    }

    private fun reply(request: Request): String {
        val text = Buffer().also { request.body?.writeTo(it) }.readUtf8()
        val last = Regex("\"text\"\\s*:\\s*(\"(?:[^\"\\\\]|\\\\.)*\")").findAll(text).lastOrNull()?.groupValues?.get(1)
        return "Bonjour ! " + (last?.let { (Json.parseToJsonElement(it) as JsonPrimitive).content } ?: "")
    }
}
