/*
 * Wraps a Ktor HttpClient for one server whose base address comes from getMcpEndpoint(store), read
 * and normalized again on each call. Most endpoint methods build a URL, call get or send, and
 * decode the reply with parseResponse; binary fetches go through getBytes. send and getBytes retry
 * once after refreshToken, which runs under a companion-wide mutex and calls login to store the
 * new token pair in ProgressStore. listenEvents keeps a WebSocket open, sets
 * SyncManager.connection while the session lives, and reconnects with backoff.
 */
package app.ui

import app.SyncManager
import io.ktor.client.HttpClient
import io.ktor.client.plugins.timeout
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.content.ByteArrayContent
import io.ktor.http.content.TextContent
import io.ktor.http.encodeURLParameter
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.math.min
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * HTTP-обмен с сервером через Ktor-клиент: REST-запросы с JWT в Authorization, один рефреш токена
 * и повтор при 401, а также WebSocket-подписка на события.
 */
class ApiClient(val store: ProgressStore, val http: HttpClient) {

    companion object {
        /** Общий на все экземпляры: рефреши токена идут строго по одному. */
        val mutex = Mutex()
    }

    /** Одиночный запрос без повторов. [token] подменяет сохранённый токен, если задан;
     *  тело берётся из [raw] (бинарь) либо из [body] (текст) — только при заданном [contentType]. */
    suspend fun execute(url: String, method: String, body: String?, contentType: String?, accept: String? = null,
                        authenticated: Boolean = false, token: String? = null,
                        raw: ByteArray? = null, timeoutMs: Long = 0L): Reply {
        val response = http.request {
            url(url)
            this.method = HttpMethod.parse(method)
            // A timeoutMs of 0 skips the timeout block, so the client's own defaults apply. Any
            // positive value sets the request and socket timeouts, and the connect timeout is
            // fixed at 15 s.
            if (timeoutMs > 0L) {
                timeout {
                    connectTimeoutMillis = 15_000L
                    requestTimeoutMillis = timeoutMs
                    socketTimeoutMillis = timeoutMs
                }
            }
            if (accept != null) {
                headers.append("Accept", accept)
            }
            if (authenticated) {
                // An explicit token wins over the stored one. An empty value sends no
                // Authorization header rather than a bare "Bearer ".
                val bearer = token ?: store.read("auth_token")
                if (bearer.isNotEmpty()) {
                    headers.append("Authorization", "Bearer $bearer")
                }
            }
            // Raw bytes take priority over text, so when both are given only raw is sent. Without
            // a contentType, no body is attached at all.
            if (raw != null && contentType != null) {
                setBody(ByteArrayContent(raw, ContentType.parse(contentType)))
            } else if (body != null && contentType != null) {
                setBody(TextContent(body, ContentType.parse(contentType)))
            }
        }
        val status = response.status.value
        // UTF-8 is passed as the fallback charset for decoding the body.
        val text = response.bodyAsText(Charsets.UTF_8)
        return Reply(status, text)
    }

    /** Обменивает тело запроса на пару токенов и сохраняет их; пустой refresh_token стирает старый. */
    suspend fun login(path: String, body: JsonObject) {
        // path is appended to the normalized endpoint, for example "/api/refresh" when called from
        // refreshToken.
        val url = normalizeServerUrl(getMcpEndpoint(store)) + path
        // This is a plain execute with no Authorization header and no retry. A non-2xx reply makes
        // parseResponse throw before any token is saved.
        val reply = execute(url, "POST", body.toString(), "application/json; charset=utf-8")
        val data = parseResponse(reply)
        val token = getString2(data, "access_token")
        if (token.isEmpty()) {
            throw IllegalStateException("missing access_token")
        }
        val refresh = getString2(data, "refresh_token")
        // The access token is saved as received, but the refresh token is trimmed first.
        store.save("auth_token", token)
        if (!refresh.isBlank()) {
            store.save("auth_refresh", refresh.trim())
        } else {
            store.remove2(arrayOf("auth_refresh"), false)
        }
    }

    suspend fun getState(): JsonObject =
        parseResponse(get(normalizeServerUrl(getMcpEndpoint(store)) + "/api/state"))

    suspend fun getSticker(color: String, pose: String): ByteArray =
        getBytes(normalizeServerUrl(getMcpEndpoint(store)) + "/app/sticker?color=" + color.encodeURLParameter() +
            "&pose=" + pose.encodeURLParameter())

    suspend fun getStickers(): JsonObject =
        parseResponse(get(normalizeServerUrl(getMcpEndpoint(store)) + "/app/stickers"))

    suspend fun getTeacher(): JsonObject =
        parseResponse(get(normalizeServerUrl(getMcpEndpoint(store)) + "/api/teacher"))

    /** Загрузка аватара; любая ошибка — false. */
    suspend fun uploadAvatar(bytes: ByteArray): Boolean = runCatching {
        // The body is passed as raw bytes with a null text body, so execute sends a
        // ByteArrayContent. If send still returns 401 after its single refresh, the code check
        // yields false rather than an exception.
        val reply = send(normalizeServerUrl(getMcpEndpoint(store)) + "/api/avatar", "POST", null, "image/jpeg", bytes)
        reply.code in 200..299
    }.getOrDefault(false)

    suspend fun getVoice(word: String, voice: String): ByteArray =
        getBytes(normalizeServerUrl(getMcpEndpoint(store)) + "/app/voice?word=" + word.encodeURLParameter() +
            "&voice=" + voice.encodeURLParameter())

    suspend fun getActivity(): JsonObject =
        parseResponse(get(normalizeServerUrl(getMcpEndpoint(store)) + "/api/activity"))

    /**
     * Uses trim, so a whitespace-only stored token counts as no auth. listenEvents relies on this
     * check to decide whether to keep running.
     */
    fun hasAuth(): Boolean = store.read("auth_token").trim().isNotEmpty()

    /** GET бинаря с авторизацией: при 401 — один рефреш и повтор; не-2xx — исключение. */
    suspend fun getBytes(url: String): ByteArray {
        var status = 0
        var attempt = 0
        lateinit var response: HttpResponse
        while (true) {
            if (attempt >= 2) {
                throw IllegalStateException("HTTP $status")
            }
            // The token is reread on each pass, so the retry after a successful refresh carries
            // the newly saved token.
            val token = store.read("auth_token")
            response = http.request {
                url(url)
                method = HttpMethod.Get
                if (token.isNotEmpty()) {
                    headers.append(HttpHeaders.Authorization, "Bearer $token")
                }
            }
            status = response.status.value
            // Only the first 401 leads to a refresh. If refreshToken returns 0, the loop stops
            // with status 401, which then reaches the non-2xx check below.
            if (status != 401 || attempt != 0) break
            if (refreshToken(token) != 1) break
            attempt++
        }
        if (status == 404) {
            throw IllegalStateException("HTTP 404")
        }
        if (status < 200 || status >= 300) {
            throw IllegalStateException("HTTP $status")
        }
        return response.readBytes()
    }

    /** Аватар текущего пользователя без рефреша; null при не-2xx или любой ошибке. */
    suspend fun getAvatar() = runCatching {
        val token = store.read("auth_token")
        val response = http.request {
            url(normalizeServerUrl(getMcpEndpoint(store)) + "/api/avatar")
            if (token.isNotEmpty()) {
                header(HttpHeaders.Authorization, "Bearer $token")
            }
            method = HttpMethod.Get
        }
        val status = response.status.value
        // No refresh is attempted here, so an expired token simply yields null.
        if (status < 200 || status >= 300) null else decodeImage(response.readBytes())
    }.getOrNull()

    suspend fun getChat(id: String): JsonObject =
        parseResponse(get(normalizeServerUrl(getMcpEndpoint(store)) + "/api/chat?id=" + id.encodeURLParameter()))

    suspend fun getChats(query: String): JsonObject =
        parseResponse(get(normalizeServerUrl(getMcpEndpoint(store)) + "/api/chats?q=" + query.encodeURLParameter()))

    suspend fun deleteChat(id: String): JsonObject =
        parseResponse(send(normalizeServerUrl(getMcpEndpoint(store)) + "/api/chat?id=" + id.encodeURLParameter(),
            "DELETE", null, null))

    suspend fun deleteChatGPTPlan(): JsonObject =
        parseResponse(send(normalizeServerUrl(getMcpEndpoint(store)) + "/api/chatgpt/plan", "DELETE", null, null))

    /** Авторизованный запрос с одним рефрешем и повтором при 401. */
    suspend fun send(url: String, method: String, body: String?, contentType: String?,
                     raw: ByteArray? = null, timeoutMs: Long = 0L): Reply {
        var reply = Reply(0, "")
        // The loop runs at most twice. Attempt 0 returns unless the reply is 401 and refreshToken
        // reports 1; attempt 1 returns whatever arrives, including a second 401.
        for (attempt in 0..1) {
            // The token is captured before the request so refreshToken can tell whether another
            // caller already replaced it.
            val used = store.read("auth_token")
            reply = execute(url, method, body, contentType, null, true, used, raw, timeoutMs)
            if (reply.code != 401 || attempt != 0) return reply
            if (refreshToken(used) != 1) return reply
        }
        return reply
    }

    suspend fun get(url: String): Reply = send(url, "GET", null, null)

    /** Публичная картинка без авторизации; null при любой ошибке. */
    suspend fun loadImage(url: String) = runCatching {
        val response = http.request {
            url(url)
            method = HttpMethod.Get
        }
        decodeImage(response.readBytes())
    }.getOrNull()

    suspend fun getActivityItem(id: String): JsonObject =
        parseResponse(get(normalizeServerUrl(getMcpEndpoint(store)) + "/api/activity/item?id=" + id.encodeURLParameter()))

    /** Разбирает ответ сервера в JSON-объект. При 401 — ExpectedStateException; при прочих ошибках
     *  HTTP текст поля `error` (если есть) уходит в cause. */
    fun parseResponse(r: Reply): JsonObject {
        val code = r.code
        val body = r.body
        // A 401 here means send's single refresh did not help; the distinct exception type lets
        // callers tell it apart from other HTTP failures.
        if (code == 401) throw ExpectedStateException()
        if (code in 200..299) {
            // An empty 2xx body is parsed as "{}" instead of being handed to parseBody empty.
            return parseBody(body.ifEmpty { "{}" })
        }
        // If the error body is not JSON or lacks "error", the string is empty and no cause is
        // attached. For example, 500 with {"error":"x"} gives IllegalStateException("HTTP 500")
        // with cause "x".
        val error = runCatching { getString2(parseBody(body), "error") }.getOrDefault("")
        val cause = error.takeIf { it.isNotEmpty() }?.let { IllegalStateException(it) }
        throw IllegalStateException("HTTP ${r.code}", cause)
    }

    suspend fun getClasses(blockId: String?): JsonObject {
        val base = normalizeServerUrl(getMcpEndpoint(store)) + "/api/class"
        val path = when {
            // A null or blank blockId falls back to the bare path with no query string.
            blockId != null && !blockId.isBlank() -> "$base?blockId=${blockId.encodeURLParameter()}"
            else -> base
        }
        return parseResponse(get(path))
    }

    /** Держит WebSocket-подписку, пока корутина активна и есть токен. Между переподключениями —
     *  пауза 1 с × 2^n (не больше 30 с); n растёт только после неудачных подключений. */
    suspend fun listenEvents(onEvent: (String) -> Unit) {
        var failures = 0
        while (coroutineContext.isActive && hasAuth()) {
            // The token is read on every reconnect, so a token replaced by a refresh elsewhere is
            // picked up on the next connection.
            val token = store.read("auth_token").trim()
            if (token.isEmpty()) break
            var connected = false
            try {
                http.webSocket(toWebSocketUrl(normalizeServerUrl(getMcpEndpoint(store))), {
                    header(HttpHeaders.Authorization, "Bearer $token")
                }) {
                    // Reaching this block means the handshake succeeded, so the backoff counter is
                    // reset for the next reconnect.
                    connected = true
                    failures = 0
                    SyncManager.connection = this
                    for (frame in incoming) {
                        if (frame is Frame.Text) onEvent(frame.readText())
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
            } finally {
                // Runs on every exit path, so SyncManager.connection never keeps pointing at a
                // closed session.
                SyncManager.connection = null
            }
            if (!coroutineContext.isActive || !hasAuth()) break
            // The delay uses the failure count from before this attempt, with the shift clamped to
            // 0..5. A dropped session waits 1 s, then successive failed connects wait 2, 4, 8, 16
            // s, and then 30 s, capped from 32 s.
            delay(min(30_000L, 1000L shl failures.coerceIn(0, 5)))
            if (!connected) {
                failures = (failures + 1).coerceAtMost(5)
            }
        }
    }

    suspend fun getMe(): JsonObject =
        parseResponse(get(normalizeServerUrl(getMcpEndpoint(store)) + "/api/me"))

    suspend fun getPath(): JsonObject {
        val query = listOfNotNull<String>(null, null).joinToString("&")
        val base = normalizeServerUrl(getMcpEndpoint(store)) + "/api/path"
        val url = if (query.isNotEmpty()) "$base?$query" else base
        return parseResponse(get(url))
    }

    /** JSON-запрос произвольным методом: 404 — не ошибка, а `{"missing": true}`;
     *  остальные коды, кроме 401, не проверяются. */
    suspend fun sendJson(path: String, method: String, body: JsonObject): JsonObject {
        val url = normalizeServerUrl(getMcpEndpoint(store)) + path
        val reply = send(url, method, body.toString(), "application/json; charset=utf-8")
        // Checked before the 404 case because send has already used its one refresh.
        if (reply.code == 401) throw ExpectedStateException()
        if (reply.code == 404) {
            return buildJsonObject { put("missing", true) }
        }
        // Codes other than 401 and 404 reach this parse, so an error body's JSON is returned as if
        // it were a result.
        return parseBody(reply.body.ifEmpty { "{}" })
    }

    suspend fun postJson(path: String, body: JsonObject, timeoutMs: Long): JsonObject {
        val url = normalizeServerUrl(getMcpEndpoint(store)) + path
        // A timeoutMs of 0, as passed by saveChat and saveRules, leaves the client's default
        // timeouts in place.
        val reply = send(url, "POST", body.toString(), "application/json; charset=utf-8", timeoutMs = timeoutMs)
        return parseResponse(reply)
    }

    /** Рефреш под общим мьютексом. 1 — можно повторять запрос: либо рефреш удался, либо токен
     *  уже сменил другой запрос, пока этот ждал блокировку. */
    suspend fun refreshToken(used: String): Int {
        return mutex.withLock {
            // If the stored token differs from the one that got the 401, another coroutine
            // refreshed while this one waited, so the caller just retries with the new token.
            if (store.read("auth_token") != used) {
                1
            } else {
                // NonCancellable keeps a cancelled caller from stopping the refresh after the
                // server has issued new tokens but before login has saved them.
                withContext(NonCancellable) {
                    val refresh = store.read("auth_refresh").trim()
                    // Without a stored refresh token, 0 is returned and the caller gets the
                    // original 401 reply.
                    if (refresh.isEmpty()) {
                        0
                    } else {
                        runCatching {
                            // login throws when the reply is not 2xx or lacks access_token;
                            // runCatching turns either into 0.
                            login("/api/refresh", buildJsonObject { put("refresh_token", refresh) })
                            1
                        }.getOrDefault(0)
                    }
                }
            }
        }
    }

    suspend fun getRelease(): JsonObject =
        parseResponse(get(normalizeServerUrl(getMcpEndpoint(store)) + "/app/release"))

    suspend fun getRules(): JsonObject =
        parseResponse(get(normalizeServerUrl(getMcpEndpoint(store)) + "/api/rules"))

    suspend fun saveChat(id: String, title: String?, lines: List<ChatLine>): JsonObject {
        val chat = buildJsonObject {
            put("id", id)
            // A null title leaves the key out of the JSON entirely rather than sending JSON null.
            if (title != null) {
                put("title", title)
            }
            val lineObjects = ArrayList<JsonElement>()
            // Lines keep their list order, and each becomes an object with "mine" and "text".
            for (line in lines) {
                lineObjects.add(buildJsonObject {
                    put("mine", line.mine)
                    put("text", line.text)
                })
            }
            put("lines", JsonArray(lineObjects))
        }
        return postJson("/api/chat", chat, 0L)
    }

    suspend fun saveRules(rules: JsonObject): JsonObject = postJson("/api/rules", rules, 0L)

    suspend fun connect(way: String): JsonObject {
        val url = normalizeServerUrl(getMcpEndpoint(store)) + "/api/connect"
        // The body is the single-field object {"way": way}, sent with PATCH through send, so a 401
        // gets one refresh and retry.
        val body = buildJsonObject { put("way", way) }.toString()
        return parseResponse(send(url, "PATCH", body, "application/json; charset=utf-8"))
    }
}
