/*
 * Starts an OAuth sign-in in the browser, with the provider chosen by loginType. Type 0 stores a
 * fresh PKCE bundle in OAuthState and opens the MCP endpoint's Google start URL with the encoded
 * challenge and state. Any other type stores a bundle in ChatGptAuth and binds a loopback server
 * socket on a free port. It hands that socket to a daemon CallbackRunnable thread, which receives
 * ChatGptAuth::offer, and opens the ChatGPT start URL whose redirect_uri points at that port.
 * CallbackServer.generation tags each launch, so a failed bind stops the server only when no newer
 * launch has begun.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlin.random.Random
import collections.CollectionUtils
import collections.EmptyList
import tools.lexi.ChatGptHoldService
import util.CollectionUtil

class OAuthLaunchTask(
    private val progressStore: ProgressStore,
    private val loginType: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (loginType) {
            0 -> {
                val cb = AnswerViews.normalizeServerUrl(AnswerViews.getMcpEndpoint(progressStore))
                val bundle = FontCacheBundle(13)
                OAuthState.pkce = bundle
                // Clears any code left from an earlier attempt before the new flow opens.
                OAuthState.code = ""
                CallbackServer.openUrl(
                    cb + "/auth/google/start?" +
                        StoreKeys.concat(
                            "code_challenge=",
                            Base64Util.encode(bundle.challenge, false),
                            "&code_challenge_method=S256&state=",
                            Base64Util.encode(OAuthState.pkce.state, false),
                        )
                )
            }
            else -> {
                val bundle = FontCacheBundle(13)
                ChatGptAuth.client = bundle
                ChatGptAuth.pendingExchange = null
                ChatGptAuth.pendingEmail = "dynamic_agent_client"
                val callback = ChatGptAuth::offer
                // Incrementing the generation marks this launch as the newest, and the previous
                // server is closed before the new socket binds.
                val gen = ++CallbackServer.generation
                CallbackServer.server?.close()
                // Local loopback server that receives the OAuth redirect
                val port = (
                    try {
                        ServerSocket().apply {
                            reuseAddress = true
                            bind(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 16)
                        }
                    } catch (e: Exception) {
                        // Stops only if no later launch has bumped the generation, so this failure
                        // never tears down a newer server.
                        if (CallbackServer.generation == gen) CallbackServer.stop()
                        return
                    }
                ).also { server ->
                    CallbackServer.server = server
                    CallbackServer.appContext?.let { context ->
                        runCatching {
                            // A failure to start the foreground service is swallowed and the login
                            // continues without it.
                            context.startForegroundService(Intent(context, ChatGptHoldService::class.java))
                        }
                    }
                    Thread(CallbackRunnable(gen, 2, server, callback), "chatgpt-callback").apply {
                        isDaemon = true
                        start()
                    }
                }.localPort
                // A port of 0 ends the launch without opening any URL.
                if (port == 0) return

                // The host id is made once and saved under "chatgpt_host", so later launches reuse
                // the stored value.
                var host = ProgressStore.read(progressStore, "chatgpt_host")
                if (host.isEmpty()) {
                    val raw = ByteArray(16)
                    Random.nextBytes(raw)
                    // Random UUID: version 4, RFC 4122 variant
                    raw[6] = (raw[6].toInt() and 0x0F or 0x40).toByte()
                    raw[8] = (raw[8].toInt() and 0x3F or 0x80).toByte()
                    val hex = raw.joinToString("") { sb ->
                        sb.toUByte().toString(16).padStart(2, '0')
                    }
                    // The 32 hex digits are split 8-4-4-4-12 into the hyphenated UUID form.
                    host = "urn:uuid:" + "${hex.substring(0, 8)}-${hex.substring(8, 12)}-${hex.substring(12, 16)}-${hex.substring(16, 20)}-${hex.substring(20)}"
                    progressStore.save("chatgpt_host", host)
                }
                val redirectUri = StringUtils.concat("http://127.0.0.1:", port, "/auth/callback")
                ChatGptAuth.pendingState = redirectUri
                // Keys and values are each Uri-encoded and joined with "&"; bundle.state is sent
                // as both state and nonce.
                val query = CollectionUtils.join(
                    CollectionUtils.combine(
                        CollectionUtil.asList(
                            arrayOf(
                                Pair("redirect_uri", redirectUri),
                                Pair("host_id", host),
                                Pair("state", bundle.state),
                                Pair("nonce", bundle.state),
                                Pair("code_challenge", bundle.challenge),
                                Pair("code_challenge_method", "S256"),
                            )
                        ),
                        EmptyList,
                    ),
                    "&",
                    null,
                    null,
                    { (key, value) ->
                        Uri.encode(key as String) + "=" + Uri.encode(value as String)
                    },
                    30,
                )
                val url = AnswerViews.normalizeServerUrl(AnswerViews.getMcpEndpoint(progressStore)) + "/auth/chatgpt/start?" + query
                val context = CallbackServer.context
                // Without a CallbackServer.context the URL goes through openUrl; otherwise it
                // opens in a Custom Tab with the share menu item off and URL bar hiding on.
                if (context == null) {
                    CallbackServer.openUrl(url)
                } else {
                    val customTabs = CustomTabsBuilder().apply {
                        shareState = 2
                        intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", false)
                        intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true)
                    }.build()
                    customTabs.intent.data = Uri.parse(url)
                    context.startActivity(customTabs.intent, customTabs.bundle)
                }
            }
        }
    }
}
