/*
 * Adapts the block-replay load into a three-argument callback. Each call launches a coroutine in
 * the held scope and passes the next items, the sid, the active value and every held state to
 * BlockReplayLoader.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

private class NextItemHandler(
    private val scope: CoroutineScope,
    private val repo: ApiClient,
    private val historyItems: MutableState<List<JsonObject>>,
    private val jsonState: MutableState<JsonObject?>,
    private val jobState: MutableState<Job?>,
    private val nullableText: MutableState<String?>,
    private val textState: MutableState<String>,
    private val secondTextState: MutableState<String>,
    private val resultState: MutableState<Result<JsonObject>?>,
    private val longState: MutableState<Long?>,
    private val pageCache: DayOptions,
    private val thirdTextState: MutableState<String>,
    private val countsState: MutableState<Map<String, Int>>,
    private val fourthTextState: MutableState<String>,
) : (List<JsonObject>, String?, String) -> Unit {
    override fun invoke(next: List<JsonObject>, sid: String?, active: String) {
        // invoke returns at once, before the load runs. Repeated calls launch separate coroutines,
        // so their loads can overlap and finish in any order.
        scope.launch {
            BlockReplayLoader(repo, next, sid, active, historyItems, jsonState, jobState, nullableText, textState, secondTextState, resultState, longState, pageCache, thirdTextState, countsState, fourthTextState)
        }
    }
}
