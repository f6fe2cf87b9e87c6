package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [ScreenState.update]; variant 0 passes the current text, any other variant passes null.
 */
class ValueUpdateContinuation(
    private val textState: MutableState<String>,
    private val api: ApiService,
    private val messageState: MutableState<String?>,
    private val timeState: MutableState<Long?>,
    private val countState: MutableState<Int>,
    private val scheduleState: MutableState<WorkScheduleState?>,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Variant 0 reads the text at run time, so it sends whatever is in the field when the
        // coroutine starts; any other variant sends null instead.
        when (variant) {
            0 -> {
                val text = textState.value
                ScreenState.update(textState, api, messageState, timeState, countState, scheduleState, text)
            }
            else -> {
                ScreenState.update(textState, api, messageState, timeState, countState, scheduleState, null)
            }
        }
    }
}
