package app.ui

import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.asImageBitmap
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.websocket.WebSockets
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

// The other names callers use for ApiClient, the app's one backend client, and for its calls.
typealias ApiService = ApiClient
typealias Api = ApiClient
typealias AppRepository = ApiClient
typealias SessionApi = ApiClient

/** The one engine every HttpClient of the app runs on; the start and the tests may set another. */
var httpEngine: HttpClientEngine = OkHttp.create()

fun createHttpClient() = HttpClient(httpEngine) {
    install(HttpTimeout)
    install(WebSockets)
}

/** The `endpoint` setting: the backend's MCP URL. */
fun getMcpEndpoint(store: Store) = store.read("endpoint")

/** The server's base URL from its MCP URL: no trailing slash and no `/mcp`. */
fun normalizeServerUrl(url: String) = url.trim().trimEnd('/').removeSuffix("/mcp")

fun String.parseServer() = normalizeServerUrl(this)

fun toWebSocketUrl(base: String) = base.replaceFirst("http", "ws") + "/api/events"

fun parseBody(body: String) = Json.parseToJsonElement(body).jsonObject

fun childObject(json: JsonObject, key: String) = json.getJsonObject(key)

fun getString2(json: JsonObject, key: String) = json.getString(key)

fun decodeImage(bytes: ByteArray) = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.asImageBitmap()

object HostIdProvider {
    fun baseUrl(store: Store) = getMcpEndpoint(store)
    fun normalizeUrl(url: String) = normalizeServerUrl(url)
    fun parseJson(body: String) = parseBody(body)
    fun getString(json: JsonObject, key: String) = getString2(json, key)
}

suspend fun ApiClient.postWithTimeout(path: String, body: JsonObject, timeoutMs: Long) = postJson(path, body, timeoutMs)

suspend fun ApiClient.post(path: String, body: JsonObject, timeoutMs: Long) = postJson(path, body, timeoutMs)

suspend fun ApiClient.post(path: String, body: JsonObject) = login(path, body)

/** Form posts to a full URL, without the bearer token. */
suspend fun ApiClient.post(url: String, body: String, contentType: String) = execute(url, "POST", body, contentType)

/** [login] called with its continuation, as the decompiled state machines do. */
fun ApiClient.request(path: String, body: JsonObject, continuation: Continuation<Unit>): Any? =
    suspend { login(path, body) }.startCoroutineUninterceptedOrReturn(continuation)

fun ApiClient.isAuthenticated() = hasAuth()

suspend fun ApiClient.deleteChatGptPlan() = deleteChatGPTPlan()

suspend fun ApiClient.searchChats(query: String) = getChats(query)

suspend fun ApiClient.fetchAvatar() = getAvatar()

suspend fun ApiClient.synthesizeSpeech(text: String, voice: String) = getVoice(text, voice)

suspend fun ApiClient.save(settings: JsonObject) = saveRules(settings)

suspend fun ApiClient.fetchSettings() = getRules()

suspend fun ApiClient.parameters() = getRules()

suspend fun ApiClient.parameters(rules: JsonObject) = saveRules(rules)

suspend fun ApiClient.fetchDetails(id: String) = getActivityItem(id)

suspend fun ApiClient.fetchBlock(id: String) = getClasses(id)

suspend fun ApiClient.saveSettings(body: JsonObject) = postJson("/api/activity", body, 0L)

/** The activity's `params`: which question formats are on, and how many items a block holds. */
class ActivitySettings(val formats: Map<String, Boolean>, val blockSize: Int)

suspend fun ApiClient.loadSettings(): ActivitySettings {
    val params = getActivity()["params"] as? JsonObject ?: JsonObject(emptyMap())
    val formats = params["formats"] as? JsonObject ?: JsonObject(emptyMap())
    return ActivitySettings(
        formats.mapValues { (it.value as? JsonPrimitive)?.booleanOrNull ?: false },
        (params["blockSize"] as? JsonPrimitive)?.intOrNull ?: 10,
    )
}

suspend fun ApiClient.updateVoiceSettings(gender: String) = saveRules(buildJsonObject { put("voiceGender", gender) })

suspend fun ApiClient.updateVoiceSettings(accent: String, gender: String) =
    saveRules(buildJsonObject {
        put("voiceAccent", accent)
        put("voiceGender", gender)
    })

suspend fun ApiClient.updateSessionVoiceSettings(accent: String, gender: String) =
    postJson("/api/teacher", buildJsonObject {
        put("voiceAccent", accent)
        put("voiceGender", gender)
    }, 0L)

fun ApiClient.Companion.getObject(json: JsonObject, key: String) = json.getJsonObject(key)

fun ApiClient.Companion.getString(json: JsonObject, key: String) = json.getString(key)
