/*
 * Suspend callback over a shared int state: variant 0 sets the counter to -1 after 1600 ms unless
 * it is already negative, and any other variant adds one after 150 ms.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

class ChatCounterContinuation(
    val counterState: MutableIntState,
    val variant: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (this.variant) {
            0 -> {
                if (counterState.intValue < 0) return
                delay(1600L)
                counterState.intValue = -1
            }

            else -> {
                delay(150L)
                counterState.intValue = counterState.intValue + 1
            }
        }
    }
}
