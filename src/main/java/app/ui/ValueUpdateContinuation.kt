/*
 * Wraps ScreenState.update as a suspend function of a CoroutineScope and passes along the six held
 * states and the API. The variant chooses only the final argument: the current text or null.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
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
    /** The form Java builds (StateResetAction2), with the continuation a suspend lambda's constructor takes. */
    constructor(
        textState: MutableState<String>, api: ApiService, messageState: MutableState<String?>, timeState: MutableState<Long?>,
        countState: MutableState<Int>, scheduleState: MutableState<WorkScheduleState?>, continuation: Continuation<*>?, variant: Int,
    ) : this(textState, api, messageState, timeState, countState, scheduleState, variant)

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // The text is read when the block runs, not when the object is built, so edits
                // made in between are included.
                val text = textState.value
                ScreenState.update(textState, api, messageState, timeState, countState, scheduleState, text)
            }
            else -> {
                // Every variant other than 0, negatives included, passes null in place of the
                // text.
                ScreenState.update(textState, api, messageState, timeState, countState, scheduleState, null)
            }
        }
    }
}
