// Stand-in for OpenAI (auth.openai.com sign-in tokens, api.openai.com models and streamed replies):
// an OkHttp engine for the app's HttpClient (app.ui.httpEngine) that answers those two hosts here
// and sends every other call on. Tokens go only for a code it gave out (the backend's sign-in page asks
// for it) with that sign-in's PKCE verifier; the API answers only the tokens it gave out and the keys a
// test sets (keys). The code keeps its real OpenAI URLs; nothing leaves this machine.
package standin

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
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
    /** The sign-in codes given out and not yet traded, each with its PKCE challenge. */
    private val codes = ConcurrentHashMap<String, String>()

    /** The access tokens given out, and the API keys a test sets: the only ones the API answers. */
    val keys: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** An API key, as OpenAI's site gives one out to its account holder. */
    fun issueKey() = ("sk-" + UUID.randomUUID()).also { keys += it }

    /** Signs the learner in (the sign-in page) for a PKCE [challenge] and returns the code to trade for tokens. */
    fun authorize(challenge: String) = UUID.randomUUID().toString().also { codes[it] = challenge }

    fun engine(): HttpClientEngine = OkHttp.create {
        addInterceptor { chain -> answer(chain.request()) ?: chain.proceed(chain.request()) }
    }

    private fun answer(request: Request): Response? {
        val (type, body) = when {
            // A code is traded once, and only with the verifier whose SHA-256 is its challenge.
            request.url.host == "auth.openai.com" && !verified(request) -> return Response.Builder().request(request)
                .protocol(Protocol.HTTP_1_1).code(400).message("Bad Request")
                .body("""{"error":"invalid_grant"}""".toResponseBody("application/json".toMediaType())).build()
            request.url.host == "auth.openai.com" -> "application/json" to buildJsonObject {
                put("access_token", ("openai-" + UUID.randomUUID()).also { keys += it })
                put("refresh_token", "openai-refresh-" + UUID.randomUUID())
                put("expires_in", 3600)
            }.toString()
            request.url.host != "api.openai.com" -> return null
            request.header("Authorization")?.removePrefix("Bearer ") !in keys -> return Response.Builder().request(request)
                .protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized")
                .body("""{"error":"invalid_api_key"}""".toResponseBody("application/json".toMediaType())).build()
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

    private fun verified(request: Request): Boolean {
        val form = Buffer().also { request.body?.writeTo(it) }.readUtf8().split('&')
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        // Only a code grant carries a PKCE verifier; a refresh grant is answered as before.
        return form["grant_type"] != "authorization_code" ||
            Backend.pkce(codes.remove(form["code"].orEmpty()), form["code_verifier"].orEmpty())
    }

    private fun reply(request: Request): String {
        val text = Buffer().also { request.body?.writeTo(it) }.readUtf8()
        val last = Regex("\"text\"\\s*:\\s*(\"(?:[^\"\\\\]|\\\\.)*\")").findAll(text).lastOrNull()?.groupValues?.get(1)
        return "Bonjour ! " + (last?.let { (Json.parseToJsonElement(it) as JsonPrimitive).content } ?: "")
    }
}
