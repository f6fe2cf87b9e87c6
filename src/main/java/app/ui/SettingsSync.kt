/*
 * Runs one of two settings steps when invoked, chosen by which public constructor built it. The
 * store form launches a SettingsSyncTask on the scope with the shared states and returns its Job.
 * The callback form clears the draft, then reads the transaction's "block": it hands the selection
 * to the callback, or loads an open block's current item for editing, or marks the session
 * finished and launches a SettingsResetTask. The states are owned by the caller and shared with
 * those tasks, so changes made here are seen wherever those states are read.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.toKotlinInstant
import kotlinx.serialization.json.JsonObject

internal class SettingsSync private constructor(
    private val kind: Int,
    private val owner: Any,
    private val scope: CoroutineScope,
    private val selection: MutableState<JsonObject?>,
    private val draft: MutableState<Any?>,
    private val transaction: MutableState<JsonObject?>,
    private val progress: MutableState<SessionProgress?>,
    private val pending: MutableState<Boolean>,
    private val editing: MutableState<JsonObject?>,
    private val ready: MutableState<Any?>,
    private val api: SessionApi,
    private val blockCount: MutableState<Int>,
    private val lastUpdated: MutableState<Long?>
) : () -> Any {

    /**
     * Only this constructor sets kind 1, and it passes a MutableIntState as blockCount, which is
     * what lets the callback branch cast it back.
     */
    constructor(
        callback: (JsonObject) -> Unit,
        scope: CoroutineScope,
        selection: MutableState<JsonObject?>,
        draft: MutableState<Any?>,
        transaction: MutableState<JsonObject?>,
        progress: MutableState<SessionProgress?>,
        pending: MutableState<Boolean>,
        editing: MutableState<JsonObject?>,
        ready: MutableState<Any?>,
        api: SessionApi,
        blockCount: MutableIntState,
        lastUpdated: MutableState<Long?>
    ) : this(1, callback, scope, selection, draft, transaction, progress, pending, editing, ready, api, blockCount, lastUpdated)

    constructor(
        scope: CoroutineScope,
        store: ProgressStore,
        api: SessionApi,
        selection: MutableState<JsonObject?>,
        draft: MutableState<Any?>,
        transaction: MutableState<JsonObject?>,
        progress: MutableState<SessionProgress?>,
        pending: MutableState<Boolean>,
        editing: MutableState<JsonObject?>,
        ready: MutableState<Any?>,
        lastUpdated: MutableState<Long?>,
        blockCount: MutableState<Int>
    ) : this(0, store, scope, selection, draft, transaction, progress, pending, editing, ready, api, blockCount, lastUpdated)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any = when (kind) {
        0 -> scope.launch(
            block = SettingsSyncTask(
                owner as ProgressStore,
                api,
                selection,
                draft,
                transaction,
                progress,
                pending,
                editing,
                ready,
                lastUpdated,
                blockCount,
                null
            )
        )
        else -> {
            val callback = owner as (JsonObject) -> Unit
            val count = blockCount as MutableIntState
            val payload = selection.value
            draft.value = null
            val response = transaction.value
            // A missing transaction or block makes the status null, which counts as not open, so a
            // non-null selection then goes straight to the callback.
            val txRemote = response?.let { ApiClient.getObject(it, "block") }
            val remote = txRemote?.let { ApiClient.getObject(it, "current") }
            // Hand the selection on unless an open block with a current item is waiting.
            if (payload != null && (txRemote?.let { ApiClient.getString(it, "status") } != "open" || remote == null)) {
                callback(payload)
            } else {
                val isOpen = txRemote?.let { ApiClient.getString(it, "status") } == "open"
                if (isOpen && remote != null) {
                    editing.value = remote
                    StateUtils.setCount(count, CardUtils.pendingCount(txRemote))
                    // Timestamp is the current UTC instant in epoch milliseconds.
                    lastUpdated.value = Clock.systemUTC().instant().toKotlinInstant().toEpochMilliseconds()
                } else {
                    // Reached when there is no selection and no open block with a current item; a
                    // null progress stays null rather than being created.
                    progress.value = progress.value?.copy(completed = true)
                    pending.value = false
                    editing.value = null
                    scope.launch(block = SettingsResetTask(ready, api, transaction, pending, draft, editing, null, 0))
                }
            }
            Unit
        }
    }
}
