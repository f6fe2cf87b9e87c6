package app.ui

import events.EventBus
import kotlinx.coroutines.CoroutineScope

/**
 * Dispatches on kind; kinds 0 to 3 run a side effect and return Unit, any other value waits on the
 * event channel.
 */
internal class CoroutineStep(private val kind: Int) {

    suspend fun invokeSuspend(scope: CoroutineScope): Any? =
        when (kind) {
            0 -> {
                ModelManager.fetchIndex()
                Unit
            }
            1 -> {
                AuthClient.runWithSession(ChatGptResetJob(2, null, 0))
                Unit
            }
            2 -> {
                AssetCache.load("fr")
                Unit
            }
            3 -> {
                AuthClient.exchangeCode()
                Unit
            }
            // Kind 5: wait for the next value on the shared channel.
            else -> EventBus.channel.receive()
        }

    // Kinds 4 and 6 take an Int and report whether it is positive.
    suspend fun invokeSuspend(value: Int): Boolean = value > 0
}
