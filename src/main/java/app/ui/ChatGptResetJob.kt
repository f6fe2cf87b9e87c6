/*
 * Runs one of three coroutine jobs against an ApiService, chosen by kind. Kind 0 marks the plan as
 * seen locally and then posts that to the server. Kind 1 deletes the plan on the server, then
 * clears every AuthClient flow it touches and removes the account's stored keys. Any other kind
 * waits frame by frame until the scope is cancelled. Server failures are swallowed by runCatching,
 * so the local updates happen even when a call fails.
 */
package app.ui

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.serialization.json.JsonObject

class ChatGptResetJob(private val kind: Int) : suspend (CoroutineScope, ApiService) -> Unit {
    /** R8's form (kind, completion, arity), as CoroutineStep builds it for AuthClient.runWithSession. */
    constructor(kind: Int, completion: kotlin.coroutines.Continuation<*>?, arity: Int) : this(kind)

    /**
     * The arguments arrive as (scope, repo) and are passed to run in the reverse order.
     */
    override suspend fun invoke(scope: CoroutineScope, repo: ApiService) = run(repo, scope)

    suspend fun run(repo: ApiService, scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // This is set before the request, so the flag stays true even if the post fails.
                AuthClient.seenFlow.value = true
                runCatching { repo.postWithTimeout("/api/chatgpt/plan/seen", JsonObject(LinkedHashMap()), 0L) }
                return
            }
            1 -> {
                runCatching { repo.deleteChatGptPlan() }
                val store = progressStore()
                AuthClient.emailFlow.value = ""
                AuthClient.accessTokenFlow.value = ""
                AuthClient.setStatus("")
                AuthClient.setPlanOk(false)
                AuthClient.seenFlow.value = false
                AuthClient.setError("")
                AuthClient.modelsFlow.value = emptyList()
                store.removeKeys(
                    arrayOf(
                        AuthClient.emailKeyName(),
                        AuthClient.statusKeyName(),
                        AuthClient.modelKeyName(),
                        AuthClient.modelIdKeyName(),
                        AuthClient.accessKeyName(),
                        AuthClient.refreshKeyName(),
                        "chatgpt_client:${AuthClient.accountKey}",
                        "chatgpt_expires:${AuthClient.accountKey}",
                    ),
                    true,
                )
                return
            }
        }
        // Only kinds other than 0 and 1 reach this loop; withFrameNanos suspends until the next
        // frame.
        while (scope.isActive) {
            withFrameNanos { }
        }
    }
}
