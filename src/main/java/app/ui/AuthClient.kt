package app.ui

import androidx.compose.runtime.mutableStateOf
import common.settings
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

// The other name callers use for AuthClient.
typealias ChatGptAuth = AuthClient

/** The app's store, under the name ChatGptResetJob calls it. */
fun progressStore() = settings()

/** A code the loopback callback returned, waiting for exchangeCode. */
class PendingExchange(val code: String, val clientId: String, val redirectUri: String?, val verifier: String)

/**
 * The ChatGPT sign-in: the PKCE request in flight, the token exchange, and the signed-in state
 * (status, email, token, models, plan) as Compose state, kept in the store under chatgpt_* keys.
 */
object AuthClient {
    /** The open request's state and loopback redirect URI, which the callback must match. */
    class Request(val state: String, val redirectUri: String)

    /** The PKCE bundle of the sign-in in flight. */
    var client: FontCacheBundle? = null

    /** The open request's redirect URI; null once the callback has answered it. */
    var pendingState: String? = null

    /** The agent client id the callback falls back to when it names none. */
    var pendingEmail = ""

    var pendingExchange: PendingExchange? = null

    var pendingRequest: Request?
        get() = pendingState?.let { Request(client?.state.orEmpty(), it) }
        set(value) {
            pendingState = value?.redirectUri
        }

    val codeVerifier get() = client?.verifier.orEmpty()
    val agentClientId get() = pendingEmail

    val seenFlow = mutableStateOf(false)
    val emailFlow = mutableStateOf("")
    val accessTokenFlow = mutableStateOf("")
    val modelsFlow = mutableStateOf(emptyList<ChatGptModel>())
    val error = mutableStateOf("")
    private val statusState = mutableStateOf("")
    private val planOk = mutableStateOf(false)

    /** The Lexi account the client id and expiry are kept under. */
    var accountKey = ""

    private val lock = Mutex()

    fun emailKeyName() = "chatgpt_email"
    fun statusKeyName() = "chatgpt_status"
    fun modelKeyName() = "chatgpt_model"
    fun modelIdKeyName() = "chatgpt_model_id"
    fun accessKeyName() = "chatgpt_access"
    fun refreshKeyName() = "chatgpt_refresh"

    /** "" (signed out), "saving", "checking", "in" or "fail". */
    fun getStatus() = statusState.value
    fun status() = getStatus()

    fun setStatus(value: String) {
        statusState.value = value
        progressStore().save(statusKeyName(), value)
    }

    fun getPlanOk() = planOk.value
    fun hasPlan() = getPlanOk()

    fun setPlanOk(value: Boolean) {
        planOk.value = value
    }

    fun setError(value: String) {
        error.value = value
    }

    fun getEmail() = emailFlow.value

    /** Reads the stored session of the account [prefs] is signed in as. */
    fun loadState(prefs: ProgressStore) {
        accountKey = prefs.read("account_email")
        emailFlow.value = prefs.read(emailKeyName())
        statusState.value = prefs.read(statusKeyName())
        accessTokenFlow.value = prefs.read(accessKeyName())
    }

    /** The account's plan as the server reports it (`/api/me` plan or `/api/chatgpt/plan`). */
    fun applyAccount(plan: JsonObject) {
        setPlanOk(plan.optBoolean("paid", false))
    }

    suspend fun syncPlan(api: ApiService) {
        val reply = api.get(normalizeServerUrl(getMcpEndpoint(api.store)) + "/api/chatgpt/plan")
        val body = if (reply.code == 404) buildJsonObject { put("missing", true) } else api.parseResponse(reply)
        if (isMissingOrNotFound(body)) setPlanOk(false) else body.optObject("plan")?.let { applyAccount(it) }
    }

    /** Runs [block] alone: one sign-in step at a time. */
    suspend fun <T> runExclusive(block: suspend () -> T): T = lock.withLock { block() }

    /** Runs [block] alone with an API client for the app's server. */
    suspend fun <T> runWithSession(block: suspend CoroutineScope.(ApiService) -> T): T = runExclusive {
        val http = createHttpClient()
        try {
            coroutineScope { block(ApiService(progressStore(), http)) }
        } finally {
            http.close()
        }
    }

    /** Completes a pending authorization when the callback carries a matching state (moved from RefAdapter, left out). */
    fun offer(params: Map<*, *>) {
        val pending = ChatGptAuth.pendingRequest
        // Callbacks whose state does not match the pending request are ignored entirely.
        // That request stays pending.
        if (pending != null && params["state"] == (pending.state as String?)) {
            if (params["error"] != null) {
                // An error response discards the pending request without creating an
                // exchange.
                ChatGptAuth.pendingRequest = null
            } else {
                var code = params["code"] as String?
                var clientId = ""
                if (code == null) {
                    code = ""
                }
                // An empty or missing code leaves the request pending, so a later callback
                // can still complete it.
                if (code.length != 0) {
                    ChatGptAuth.pendingRequest = null
                    val receivedClientId = params["client_id"] as String?
                    if (receivedClientId != null) {
                        clientId = receivedClientId
                    }
                    val agentClientId = ChatGptAuth.agentClientId
                    // Client id falls back from the callback value to agentClientId, then
                    // to a fixed default when both are empty.
                    if (clientId.length == 0) {
                        clientId = if (agentClientId.length == 0) {
                            "dynamic_agent_client"
                        } else {
                            agentClientId
                        }
                    }
                    val redirectUri = pending.redirectUri as String?
                    ChatGptAuth.pendingExchange = PendingExchange(
                        code,
                        clientId,
                        redirectUri,
                        ChatGptAuth.codeVerifier,
                    )
                }
            }
        }
    }

    /** Trades the callback's code for tokens, keeps them, and loads the account's models. */
    suspend fun exchangeCode() {
        val exchange = pendingExchange ?: return
        pendingExchange = null
        setStatus("saving")
        val http = createHttpClient()
        try {
            val tokens = requestAccessToken(
                http,
                listOf(
                    "grant_type" to "authorization_code",
                    "code" to exchange.code,
                    "redirect_uri" to exchange.redirectUri.orEmpty(),
                    "client_id" to exchange.clientId,
                    "code_verifier" to exchange.verifier,
                ),
            )
            if (tokens == null) {
                setStatus("fail")
                return
            }
            val access = tokens.str("access_token")
            val expiresIn = tokens["expires_in"]?.jsonPrimitive?.longOrNull ?: 0L
            val email = extractEmailFromJwt(tokens.str("id_token").ifEmpty { access })
            val store = progressStore()
            store.save(accessKeyName(), access)
            store.save(refreshKeyName(), tokens.str("refresh_token"))
            store.save(emailKeyName(), email)
            store.save("chatgpt_client:$accountKey", exchange.clientId)
            store.save("chatgpt_expires:$accountKey", (System.currentTimeMillis() + expiresIn * 1000).toString())
            accessTokenFlow.value = access
            emailFlow.value = email
            setStatus("checking")
            modelsFlow.value = fetchModels(http, access).orEmpty()
            setStatus("in")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            setError(e.message.orEmpty())
            setStatus("fail")
        } finally {
            http.close()
        }
    }
}
