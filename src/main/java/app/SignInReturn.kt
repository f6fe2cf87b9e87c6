package app

import androidx.compose.runtime.MutableState
import app.ui.ApiClient
import app.ui.ValueBox
import app.ui.remove
import app.ui.post
import io.ktor.websocket.WebSocketSession
import io.ktor.websocket.close
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The live sync's open socket (ApiClient.listenEvents sets it while connected), or null. */
object SyncManager {
    var connection: WebSocketSession? = null
}

/** The sync refresh after a sign-in: the live sync's socket is closed, so listenEvents connects again with the new token. */
class SyncRefreshTask(kind: Int, completion: Any?, label: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SyncManager.connection?.close()
    }
}

/**
 * Root's sign-in effect (body 9, moved here from androidx/lifecycle/p0_2.kt, which the build leaves out):
 * a live sync connection gets its refresh launched in [scope], then the sign-in return runs.
 */
suspend fun signInReturn(store: SecureStore, scope: CoroutineScope, api: ApiClient, signedIn: MutableState<Boolean>, status: MutableState<String>) {
    if (SyncManager.connection != null) {
        scope.launch(block = SyncRefreshTask(2, null, 3))
    }
    finishSignIn(status, api, store, signedIn)
}

/**
 * Root's sign-in return (moved here from Root's effect lambda, androidx/lifecycle/p0_2.kt, which the
 * build leaves out): a Google code from lexi://oauth or a device credential's ID token is exchanged
 * at the server for Lexi tokens.
 */
suspend fun finishSignIn(status: MutableState<String>, api: ApiClient, store: SecureStore, signedIn: MutableState<Boolean>) {
    // Each pending sign-in value is read once and cleared at once, so a second call cannot
    // submit the same code or token.
    val codeFlow = if (CodeExchange.code.isEmpty() || (CodeExchange.verifier.value as String).isEmpty()) {
        null
    } else {
        Pair(CodeExchange.code, CodeExchange.verifier.value as String).also {
            CodeExchange.code = ""
            CodeExchange.verifier = ValueBox(13)
        }
    }
    val nativeFlow = if (SharedState.pendingIdToken.isEmpty()) {
        null
    } else {
        Pair(SharedState.pendingIdToken, SharedState.pendingNonce).also {
            SharedState.pendingIdToken = ""
            SharedState.pendingNonce = ""
        }
    }
    val hasStoredPending = store.read("pending_oauth_code").isNotEmpty() ||
        store.read("pending_oauth_token").isNotEmpty() ||
        store.read("pending_oauth_refresh").isNotEmpty() ||
        store.read("pending_oauth_id").isNotEmpty()
    // Stored pending OAuth entries are wiped whenever any sign-in input exists, even if only
    // the stored ones do.
    if (codeFlow != null || nativeFlow != null || hasStoredPending) {
        store.remove(
            arrayOf("pending_oauth_code", "pending_oauth_token", "pending_oauth_refresh", "pending_oauth_id"),
            false,
        )
    }
    if (codeFlow == null && nativeFlow == null) return
    try {
        // When both flows are pending, the code exchange wins and the native token is dropped;
        // it was already cleared above.
        if (codeFlow != null) {
            api.post(
                "/auth/google/exchange",
                buildJsonObject {
                    put("code", codeFlow.first)
                    put("code_verifier", codeFlow.second)
                },
            )
        } else if (nativeFlow != null) {
            api.post(
                "/auth/google/native",
                buildJsonObject {
                    put("idToken", nativeFlow.first)
                    put("nonce", nativeFlow.second)
                },
            )
        }
    } catch (_: Exception) {
        status.value = tr("sign_in_failed")
        return
    }
    try {
        signedIn.value = true
        status.value = tr("signed_in")
    } catch (_: Exception) {
        status.value = tr("sign_in_failed")
    }
}
