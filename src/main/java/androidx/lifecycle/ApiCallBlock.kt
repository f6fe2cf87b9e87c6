package androidx.lifecycle

import app.ui.ApiClient
import kotlinx.coroutines.CoroutineScope

/** Live sync's listen (the block of TaskLambda's case 6, app.ui.listenForEvents): [api] hands each event to [onEvent]. */
class ApiCallBlock(private val api: ApiClient, private val onEvent: (Any?) -> Any?, completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = api.listenEvents { onEvent(it) }
}
