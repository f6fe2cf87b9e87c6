// Stand-in for the Lexi backend (https://api.service.example/mcp): a small HTTP and WebSocket
// server on a free localhost port. It keeps what the client posts (chats, rules, teacher, avatar,
// activity settings, answers, a block's score) and answers from it; study data comes from stubs/backend-data.json
// (the path's and the state's word counts raised by the answers posted),
// with the local models' list, whose files it makes up (a few MiB) and serves in ranges.
// Plans are unpaid unless a caller sets `paid`. Point the app's `endpoint` setting at start() + "/mcp".
package standin

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object Backend {
    private class Request(val method: String, val path: String, val query: Map<String, String>, val headers: Map<String, String>, val body: ByteArray) {
        val json: JsonObject get() = if (body.isEmpty()) JsonObject(emptyMap()) else Json.parseToJsonElement(String(body)).jsonObject
    }

    private class Response(val code: Int, val type: String, val body: ByteArray)

    private var server: ServerSocket? = null
    private lateinit var data: JsonObject
    private val access = ConcurrentHashMap.newKeySet<String>()
    private val refresh = ConcurrentHashMap.newKeySet<String>()
    private val sockets = CopyOnWriteArrayList<OutputStream>()
    /** The Google sign-in codes given out and not yet traded, each with its PKCE challenge. */
    private val codes = ConcurrentHashMap<String, String>()

    // What the client has posted.
    val chats = ConcurrentHashMap<String, JsonObject>()
    val answers = CopyOnWriteArrayList<JsonObject>()
    val reviews = CopyOnWriteArrayList<JsonObject>()
    var rules = JsonObject(emptyMap())
    var teacher = JsonObject(emptyMap())
    var params: JsonObject? = null
    var avatar: ByteArray? = null
    var way = ""

    /** The release /app/release offers; a test may offer another. Its package is served under /app/. */
    var release = JsonObject(emptyMap())

    /** The test API: a paid plan, and a log of the calls ("GET /api/me"). */
    @Volatile var paid = false
    val calls = CopyOnWriteArrayList<String>()

    /** Starts the server on a free localhost port and returns its base URL, e.g. http://127.0.0.1:41234. */
    @Synchronized
    fun start(): String {
        server?.let { return "http://127.0.0.1:${it.localPort}" }
        data = Json.parseToJsonElement(File("stubs/backend-data.json").readText()).jsonObject
        rules = data["rules"]!!.jsonObject
        teacher = data["teacher"]!!.jsonObject
        release = data["release"]!!.jsonObject
        val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        server = socket
        thread(isDaemon = true, name = "backend-stand-in") {
            while (!socket.isClosed) {
                val client = runCatching { socket.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { runCatching { serve(client) }; runCatching { client.close() } }
            }
        }
        return "http://127.0.0.1:${socket.localPort}"
    }

    @Synchronized
    fun stop() {
        server?.close()
        server = null
        sockets.forEach { runCatching { it.close() } }
        sockets.clear()
    }

    /** Makes every issued access token invalid, so the next call gets a 401 and must refresh. */
    fun expireAccess() = access.clear()

    private fun serve(socket: Socket) {
        val input = BufferedInputStream(socket.getInputStream())
        val out = socket.getOutputStream()
        val line = readLine(input) ?: return
        val (method, target) = line.split(" ").let { it[0] to it[1] }
        val headers = HashMap<String, String>()
        while (true) {
            val h = readLine(input) ?: return
            if (h.isEmpty()) break
            headers[h.substringBefore(':').trim().lowercase()] = h.substringAfter(':').trim()
        }
        val body = ByteArray(headers["content-length"]?.toInt() ?: 0)
        var read = 0
        while (read < body.size) read += input.read(body, read, body.size - read).takeIf { it > 0 } ?: break
        val path = target.substringBefore('?')
        val query = target.substringAfter('?', "").split('&').filter { it.isNotEmpty() }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        val request = Request(method, path, query, headers, body)
        calls.add("$method $path")
        if (headers["upgrade"].equals("websocket", true)) {
            if (!authorized(request)) return write(out, Response(401, "application/json", error("unauthorized")))
            return events(input, out, headers["sec-websocket-key"].orEmpty())
        }
        val response = runCatching { handle(request) }.getOrElse { Response(400, "application/json", error(it.toString())) }
        write(out, response)
        if (method != "GET" && response.code in 200..299 && path.startsWith("/api/")) broadcast(path)
    }

    private fun handle(r: Request): Response {
        val p = r.path
        if (p.startsWith("/auth/") || p == "/api/refresh" || p == "/oauth/token") return auth(r)
        if (p == "/models/index.json") return json(data["models"]!!)
        // A model's file (each byte the low byte of its offset), whole or the range asked for.
        if (r.method == "GET" && p.startsWith("/models/")) {
            val model = data["models"]!!.jsonArray.map { it.jsonObject }.firstOrNull { "/models/" + it.str("file") == p } ?: return missing()
            val size = model["size"]!!.jsonPrimitive.content.toLong()
            val range = r.headers["range"]?.removePrefix("bytes=")?.split('-')
            val start = range?.get(0)?.toLong() ?: 0L
            val end = minOf(range?.getOrNull(1)?.toLongOrNull() ?: (size - 1), size - 1)
            return Response(if (range == null) 200 else 206, "application/octet-stream", ByteArray((end - start + 1).toInt()) { (start + it).toByte() })
        }
        // The release and its package are public, so an update can be offered before sign-in.
        if (r.method == "GET" && p == "/app/release") return json(release)
        if (r.method == "GET" && p.startsWith("/app/") && p.endsWith(".apk")) {
            return Response(200, "application/vnd.android.package-archive", data["package"]!!.jsonPrimitive.content.toByteArray())
        }
        if (!authorized(r)) return Response(401, "application/json", error("unauthorized"))
        return when ("${r.method} $p") {
            "GET /api/me" -> json(buildJsonObject {
                put("email", "learner@example.com")
                put("name", "Learner")
                put("avatarUrl", "")
                // The account's MCP address, which the MCP way's guide gives to the AI.
                put("mcpUrl", "http://127.0.0.1:${server?.localPort}/mcp")
                put("createdAt", "2026-01-01T00:00:00Z")
                put("plan", plan())
                put("way", way)
                put("connected", JsonArray(if (way.isEmpty()) emptyList() else listOf(JsonPrimitive(way))))
            })
            "GET /api/state" -> json(state())
            "GET /api/path" -> json(path())
            "GET /api/activity" -> json(JsonObject(data["activity"]!!.jsonObject + ("params" to (params ?: data["params"]!!))))
            "POST /api/activity" -> {
                params = r.json["params"]!!.jsonObject
                json(buildJsonObject { put("params", params!!) })
            }
            "GET /api/activity/item" -> items().firstOrNull { it.str("id") == r.query["id"] }?.let { json(it) } ?: missing()
            "POST /api/activity/answer" -> {
                answers.add(r.json)
                val all = items()
                val index = all.indexOfFirst { it.str("id") == r.json.str("id") }
                val item = all.getOrNull(index) ?: return missing()
                json(buildJsonObject {
                    put("correct", right(r.json, item))
                    put("answer", item.str("answer"))
                    put("next", all.getOrNull(index + 1) ?: JsonNull)
                })
            }
            "GET /api/class" -> {
                val blocks = data["blocks"]!!.jsonArray.map { it.jsonObject }
                val block = r.query["blockId"]?.let { id -> blocks.firstOrNull { it.str("id") == id } ?: return missing() } ?: blocks.first()
                json(buildJsonObject { put("block", block) })
            }
            "POST /api/class/review" -> {
                val block = data["blocks"]!!.jsonArray.map { it.jsonObject }.firstOrNull { it.str("id") == r.json.str("blockId") } ?: return missing()
                reviews.add(r.json)
                json(buildJsonObject { put("block", block) })
            }
            "POST /api/class/replay" -> {
                val block = data["blocks"]!!.jsonArray.map { it.jsonObject }.firstOrNull { it.str("id") == r.json.str("blockId") } ?: return missing()
                json(buildJsonObject { put("block", JsonObject(block + ("status" to JsonPrimitive("open")))) })
            }
            "GET /api/rules" -> json(rules)
            "POST /api/rules" -> json(JsonObject(rules + r.json).also { rules = it })
            "GET /api/teacher" -> json(teacher)
            "POST /api/teacher" -> json(JsonObject(teacher + r.json).also { teacher = it })
            "GET /api/chats" -> {
                val q = r.query["q"].orEmpty()
                json(buildJsonObject {
                    put("chats", JsonArray(chats.values.filter { q.isEmpty() || it.toString().contains(q, true) }
                        .map { buildJsonObject { put("id", it.str("id")); put("title", it.str("title")) } }))
                })
            }
            "GET /api/chat" -> chats[r.query["id"]]?.let { json(it) } ?: missing()
            "DELETE /api/chat" -> if (chats.remove(r.query["id"]) != null) ok() else missing()
            "POST /api/chat" -> {
                val posted = r.json
                val old = chats[posted.str("id")]
                val title = posted["title"] ?: old?.get("title") ?: JsonPrimitive("")
                json(JsonObject(posted + ("title" to title)).also { chats[posted.str("id")] = it })
            }
            "PATCH /api/connect" -> {
                way = r.json.str("way")
                json(buildJsonObject { put("way", way) })
            }
            "GET /api/chatgpt/plan" -> json(buildJsonObject { put("plan", plan()) })
            "DELETE /api/chatgpt/plan", "POST /api/chatgpt/plan/seen" -> ok()
            "GET /api/avatar" -> avatar?.let { Response(200, "image/jpeg", it) } ?: missing()
            "POST /api/avatar" -> {
                avatar = r.body
                ok()
            }
            "GET /app/voice" -> Response(200, "audio/wav", silence(r.query["word"].orEmpty().length))
            "GET /app/stickers" -> json(data["stickers"]!!)
            "GET /app/sticker" -> Response(200, "image/png", sticker(r.query["color"].orEmpty()))
            else -> missing()
        }
    }

    private fun auth(r: Request): Response {
        if (r.path == "/auth/google/start" || r.path == "/auth/chatgpt/start") {
            val back = r.query["redirect_uri"] ?: "lexi://oauth"
            // ChatGPT's code comes from OpenAI's sign-in, which the OpenAI stand-in plays.
            val challenge = r.query["code_challenge"].orEmpty()
            val code = if (r.path == "/auth/chatgpt/start") OpenAi.authorize(challenge) else UUID.randomUUID().toString().also { codes[it] = challenge }
            val location = "$back?code=$code&state=${r.query["state"].orEmpty()}"
            return Response(302, "text/plain", location.toByteArray())
        }
        // A Google code is traded once, with the verifier of the sign-in that asked for it.
        if (r.path == "/auth/google/exchange" && !pkce(codes.remove(r.json.str("code")), r.json.str("code_verifier"))) {
            return Response(400, "application/json", error("invalid_grant"))
        }
        val given = when (r.path) {
            "/api/refresh" -> r.json.str("refresh_token")
            "/oauth/token" -> String(r.body).split('&').firstOrNull { it.startsWith("refresh_token=") }
                ?.substringAfter('=')?.let { URLDecoder.decode(it, "UTF-8") }
            else -> null
        }
        if (given != null) {
            if (!refresh.remove(given)) {
                return Response(if (r.path == "/oauth/token") 400 else 401, "application/json", error("invalid_grant"))
            }
        }
        val token = "access-" + UUID.randomUUID()
        val renew = "refresh-" + UUID.randomUUID()
        access.add(token)
        refresh.add(renew)
        return json(buildJsonObject {
            put("access_token", token)
            put("refresh_token", renew)
        })
    }

    /** Whether [verifier]'s SHA-256 (base64url) is [challenge], as PKCE's S256 method has it. */
    internal fun pkce(challenge: String?, verifier: String) = challenge != null &&
        Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray())) == challenge

    private fun authorized(r: Request) = r.headers["authorization"]?.removePrefix("Bearer ")?.let { it in access } ?: false

    private fun plan() = buildJsonObject {
        put("paid", paid)
        put("name", if (paid) "plus" else "free")
    }

    private fun items() = data["activity"]!!.jsonObject["items"]!!.jsonArray.map { it.jsonObject }

    /** Whether [answer] (a string, or the words of an order question) is [item]'s answer. */
    private fun right(answer: JsonObject, item: JsonObject): Boolean {
        val given = answer["answer"].let { if (it is JsonArray) it.joinToString(" ") { w -> w.jsonPrimitive.content } else it?.jsonPrimitive?.content }
        return given.equals(item.str("answer"), true)
    }

    /**
     * The study state: the data file's, with the rules, its days dated back from today (`ago`), and
     * today's tests and its items' counts counted from the answers posted.
     */
    private fun state(): JsonObject {
        val base = data["state"]!!.jsonObject
        val today = java.time.LocalDate.now(java.time.ZoneId.of(base.str("timezone")))
        val days = base["days"]!!.jsonArray.map { day ->
            JsonObject(day.jsonObject - "ago" + ("date" to JsonPrimitive(today.minusDays(day.jsonObject.str("ago").toLong()).toString())))
        }
        val asked = asked()
        val right = asked.count { (a, item) -> right(a, item) }
        val counts = mapOf("tests" to answers.size, "answers" to answers.size, "correct" to right, "incorrect" to answers.size - right,
            "words" to asked.map { it.second.str("word") }.distinct().size)
        val todayStats = JsonObject(base["today"]!!.jsonObject + ("date" to JsonPrimitive(today.toString())) + counts.mapValues { JsonPrimitive(it.value) })
        val items = base["items"]!!.jsonObject.mapValues { (_, it) -> counted(asked, it.jsonObject, it.jsonObject.str("label"), "attempts", "correct_answers") }
        return JsonObject(base + mapOf("days" to JsonArray(days), "today" to todayStats, "rules" to rules, "items" to JsonObject(items)))
    }

    /** Each answer posted, with the activity item it answers. */
    private fun asked() = answers.mapNotNull { a -> items().firstOrNull { it.str("id") == a.str("id") }?.let { a to it } }

    /** The learning path: the data file's, each word's counts raised by the answers posted for it. */
    private fun path(): JsonObject {
        val base = data["path"]!!.jsonObject
        val asked = asked()
        val levels = base["levels"]!!.jsonArray.map { level ->
            JsonObject(level.jsonObject + ("words" to JsonArray(level.jsonObject["words"]!!.jsonArray.map {
                counted(asked, it.jsonObject, it.jsonObject.str("word"), "attempts", "correct")
            })))
        }
        return JsonObject(base + ("levels" to JsonArray(levels)))
    }

    /** [row] with its [attempts] and [correct] counts raised by the [asked] answers for [word] (the answered item's `word`). */
    private fun counted(asked: List<Pair<JsonObject, JsonObject>>, row: JsonObject, word: String, attempts: String, correct: String): JsonObject {
        val mine = asked.filter { (_, item) -> item.str("word") == word }
        return JsonObject(row + (attempts to JsonPrimitive((row.str(attempts).toIntOrNull() ?: 0) + mine.size)) +
            (correct to JsonPrimitive((row.str(correct).toIntOrNull() ?: 0) + mine.count { (a, item) -> right(a, item) })))
    }

    private fun JsonObject.str(key: String) = (this[key] as? JsonPrimitive)?.content.orEmpty()

    private fun json(body: JsonElement) = Response(200, "application/json; charset=utf-8", body.toString().toByteArray())

    private fun ok() = json(buildJsonObject { put("ok", true) })

    private fun missing() = Response(404, "application/json", error("not found"))

    private fun error(message: String) = buildJsonObject { put("error", message) }.toString().toByteArray()

    /** A mono 8 kHz 8-bit WAV of silence, a tenth of a second per letter. */
    private fun silence(letters: Int): ByteArray {
        val n = 800 * maxOf(1, letters)
        val out = ByteArrayOutputStream()
        fun int(v: Int, bytes: Int) = repeat(bytes) { out.write((v shr (8 * it)) and 0xff) }
        out.write("RIFF".toByteArray()); int(36 + n, 4); out.write("WAVEfmt ".toByteArray())
        int(16, 4); int(1, 2); int(1, 2); int(8000, 4); int(8000, 4); int(1, 2); int(8, 2)
        out.write("data".toByteArray()); int(n, 4)
        repeat(n) { out.write(128) }
        return out.toByteArray()
    }

    /** A plain 64×64 PNG in the asked colour (#rrggbb), grey when it can't be read. */
    private fun sticker(color: String): ByteArray {
        val image = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val rgb = color.removePrefix("#").toIntOrNull(16) ?: 0x888888
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun write(out: OutputStream, r: Response) {
        val reason = mapOf(200 to "OK", 206 to "Partial Content", 302 to "Found", 400 to "Bad Request", 401 to "Unauthorized", 404 to "Not Found")[r.code] ?: "Status"
        val location = if (r.code == 302) "Location: ${String(r.body)}\r\n" else ""
        out.write(("HTTP/1.1 ${r.code} $reason\r\nContent-Type: ${r.type}\r\nContent-Length: ${r.body.size}\r\n" +
            "${location}Connection: close\r\n\r\n").toByteArray())
        out.write(r.body)
        out.flush()
    }

    private fun readLine(input: InputStream): String? {
        val line = ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b < 0) return if (line.size() == 0) null else line.toString()
            if (b == '\n'.code) return line.toString().trimEnd('\r')
            line.write(b)
        }
    }

    // The events WebSocket: each change the client posts is sent as {"type":"changed","path":…}.
    private fun events(input: InputStream, out: OutputStream, key: String) {
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
        out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        out.flush()
        sockets.add(out)
        try {
            while (true) {
                val head = input.read()
                if (head < 0) break
                var length = (input.read() and 0x7f).toLong()
                if (length == 126L) length = ((input.read() shl 8) or input.read()).toLong()
                else if (length == 127L) length = (0 until 8).fold(0L) { acc, _ -> (acc shl 8) or input.read().toLong() }
                val mask = ByteArray(4).also { input.readNBytes(it, 0, 4) }
                val payload = input.readNBytes(length.toInt())
                for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
                when (head and 0x0f) {
                    8 -> { frame(out, 0x88, payload); break }
                    9 -> frame(out, 0x8a, payload)
                }
            }
        } finally {
            sockets.remove(out)
        }
    }

    private fun broadcast(path: String) {
        val text = buildJsonObject { put("type", "changed"); put("path", path) }.toString().toByteArray()
        sockets.forEach { runCatching { frame(it, 0x81, text) } }
    }

    private fun frame(out: OutputStream, head: Int, payload: ByteArray) = synchronized(out) {
        out.write(head)
        when {
            payload.size < 126 -> out.write(payload.size)
            payload.size < 65536 -> { out.write(126); out.write(payload.size shr 8); out.write(payload.size and 0xff) }
            else -> { out.write(127); for (i in 7 downTo 0) out.write(((payload.size.toLong() shr (8 * i)) and 0xff).toInt()) }
        }
        out.write(payload)
        out.flush()
    }
}
