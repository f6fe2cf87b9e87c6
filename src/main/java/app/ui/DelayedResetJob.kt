/*
 * Holds timed helpers for the chat and step indicators. DelayedResetJob wraps the chat reset as a
 * suspend block that a coroutine scope can launch.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import pb.b

/**
 * The indicator is checked after the 500 ms wait, so a switch away from Chat during the delay
 * leaves target untouched.
 */
private suspend fun resetChatIndicator(indicator: MutableState<DayType>, target: MutableState<String?>) {
        delay(500)
        if (indicator.value == DayType.Chat) target.value = null
    }

private fun updateIndicator(step: Int, target: MutableState<pb.y0_2?>, indicator: MutableState<StepPosition>) {
    val job = target.value
    // The position returns to step with offset 0f when no job is held or when its b() returns
    // false.
    if (job == null || !job.b()) indicator.value = StepPosition(step, 0f)
}

private suspend fun clearTargetAfterDelay(indicator: MutableState<Number>, target: MutableState<String>) {
    // A value whose toInt() is 0 skips both the wait and the clear; otherwise target becomes empty
    // after 260 ms.
    if (indicator.value.toInt() != 0) {
    delay(260)
    target.value = ""
    }
}

/** The chat's reset as a job to launch (ChatResetAction): after its wait, clears [target] while [indicator] stays on the chat. */
@Suppress("UNCHECKED_CAST")
class DelayedResetJob(
    private val indicator: MutableState<DayType>,
    private val target: MutableState<*>,
    completion: kotlin.coroutines.Continuation<*>?,
    flags: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Casting target to a nullable String state here lets resetChatIndicator write null into it.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = resetChatIndicator(indicator, target as MutableState<String?>)
}
