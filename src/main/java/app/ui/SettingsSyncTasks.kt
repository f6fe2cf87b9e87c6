package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject

// The pieces SettingsSync calls: its two tasks, the session's progress and the count setter.

/** How far the session stands; SettingsSync marks it completed. */
data class SessionProgress(val completed: Boolean)

object StateUtils {
    fun setCount(state: MutableIntState, count: Int) {
        state.intValue = count
    }
}

/** SettingsSync's kind 0: reads the class block (`/api/class`) into [transaction] while [pending] is up. */
class SettingsSyncTask(
    private val store: ProgressStore, private val api: SessionApi, private val selection: MutableState<JsonObject?>,
    private val draft: MutableState<Any?>, private val transaction: MutableState<JsonObject?>,
    private val progress: MutableState<SessionProgress?>, private val pending: MutableState<Boolean>,
    private val editing: MutableState<JsonObject?>, private val ready: MutableState<Any?>,
    private val lastUpdated: MutableState<Long?>, private val blockCount: MutableState<Int>, completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pending.value = true
        try {
            runCatching { api.getClasses(null) }.onSuccess { transaction.value = it }
        } finally {
            pending.value = false
        }
    }
}

/** After a completed session: the class block is read again (`/api/class`), so the next one shows. */
class SettingsResetTask(
    private val ready: MutableState<Any?>, private val api: SessionApi, private val transaction: MutableState<JsonObject?>,
    private val pending: MutableState<Boolean>, private val draft: MutableState<Any?>,
    private val editing: MutableState<JsonObject?>, completion: Any?, label: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { api.getClasses(null) }.onSuccess { transaction.value = it }
    }
}
