/*
 * Sends a JsonObject request once and reports the outcome through callbacks. Kind 0 saves it with
 * saveRules, and any other kind posts it to the teacher endpoint. On success onResult receives the
 * translated "saved" text and then onComplete runs. On any other exception onResult receives the
 * translated "offline" text instead. Cancellation is rethrown untouched. On success isLoading is
 * left as it is.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.Continuation

class TeacherFetchJob(
    private val kind: Int,
    private val repo: ApiService,
    private val request: JsonObject,
    private val onResult: (String) -> Unit,
    private val onComplete: () -> Unit,
    private val isLoading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /** GuardedLaunch's form: the request's parts first, [kind] last (the continuation is the launch's own). */
    constructor(
        repo: ApiService,
        request: JsonObject,
        onResult: (String) -> Unit,
        onComplete: () -> Unit,
        isLoading: MutableState<Boolean>,
        continuation: Continuation<*>?,
        kind: Int,
    ) : this(kind, repo, request, onResult, onComplete, isLoading)

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        var saved = false
        try {
            when (kind) {
                0 -> repo.saveRules(request)
                else -> repo.postWithTimeout("/api/teacher", request, 0L)
            }
            // This is set before the callbacks run. If onResult or onComplete then throws, the
            // offline text is still reported but isLoading is not reset.
            saved = true
            onResult(I18n.translate("saved"))
            onComplete()
        } catch (e: CancellationException) {
            // Rethrown so cancellation propagates instead of being reported as offline.
            throw e
        } catch (e: Exception) {
            onResult(I18n.translate("offline"))
        } finally {
            // The loading flag is only cleared when the request itself did not go through
            if (scope.isActive && !saved) isLoading.value = false
        }
    }
}
