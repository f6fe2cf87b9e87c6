package app.ui

import java.net.ServerSocket
import java.net.URLDecoder

/**
 * The ChatGPT sign-in's loopback listener: while its launch [generation] is the current one, it
 * accepts each connection on [server], reads the request line
 * (`GET /auth/callback?code=…&state=… HTTP/1.1`), hands the query's parameters on to [callback] and
 * answers a short page that sends the browser back to the app. Once a request carried a code or an error, it stops the server.
 * [kind] is the lambda-group id the launch passes (2, this listener).
 */
class CallbackRunnable(
    private val generation: Int,
    kind: Int,
    private val server: ServerSocket,
    private val callback: (Map<String, String>) -> Unit,
) : Runnable {
    override fun run() {
        while (CallbackServer.generation == generation) {
            val socket = try {
                server.accept()
            } catch (e: Exception) {
                return
            }
            val params = socket.use {
                val target = it.getInputStream().bufferedReader().readLine().orEmpty().split(' ').getOrElse(1) { "" }
                val params = target.substringAfter('?', "").split('&').filter { p -> p.isNotEmpty() }.associate { p ->
                    URLDecoder.decode(p.substringBefore('='), "UTF-8") to URLDecoder.decode(p.substringAfter('=', ""), "UTF-8")
                }
                // Handed on before the answer, so the app finds the exchange waiting when the browser returns to it.
                callback(params)
                val page = "<html><body><p>" + I18n.translate("chatgpt_signing") + "</p></body></html>"
                val body = page.toByteArray()
                it.getOutputStream().apply {
                    // The page sends the browser back to the app (lexi://chatgpt, which MainActivity takes as a refresh).
                    write(
                        ("HTTP/1.1 302 Found\r\nLocation: lexi://chatgpt\r\nContent-Type: text/html; charset=utf-8\r\n" +
                            "Content-Length: ${body.size}\r\nConnection: close\r\n\r\n").toByteArray(),
                    )
                    write(body)
                    flush()
                }
                params
            }
            if ("code" in params || "error" in params) {
                if (CallbackServer.generation == generation) CallbackServer.stop()
                return
            }
        }
    }
}
