/*
 * Suspending helpers for coroutines: one clears a debug message after a pause, the other updates a
 * clock state every minute until its coroutine is cancelled.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

suspend fun clearDebugLater(debugState: MutableState<String>) {
    if (debugState.value.isNotEmpty()) {
        delay(2_800L)
        debugState.value = ""
    }
}

suspend fun clockRefreshJob(clockState: MutableState<LocalDateTime>) {
    // wait for the next full minute, then refresh once per minute
    delay((60 - clockState.value.second) * 1_000L)
    while (true) {
        clockState.value = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        // Waiting for the rest of the current minute each time keeps updates on the minute; at
        // second 15 it waits 45 s.
        delay((60 - clockState.value.second) * 1_000L)
    }
}
