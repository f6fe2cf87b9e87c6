package app.ui

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [action] and drops ordinary exceptions, but rethrows [CancellationException]
 * so that cancelling the coroutine still works.
 */
internal fun safeSuspendAction(action: suspend () -> Unit): suspend CoroutineScope.() -> Unit = {
    try {
        action()
    } catch (e: CancellationException) {
        // This is rethrown so cancellation propagates instead of being swallowed by the catch
        // below.
        throw e
    } catch (e: Exception) {
        // Other failures are ignored.
    }
}

/**
 * Unlike safeSuspendAction, this catches nothing, so any exception propagates.
 */
internal fun suspendAction(action: suspend () -> Unit): suspend CoroutineScope.() -> Unit = {
    action()
}
