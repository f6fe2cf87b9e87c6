/*
 * Assigns each character of injected a time in milliseconds, keeps times exactly as long as the
 * string, then waits frame by frame until 200 ms past the last time.
 */
package app.ui

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.withFrameMillis
import kotlin.math.max
import kotlin.math.min

private suspend fun SpacingCalculator(
    times: MutableList<Long>,
    injected: String,
    dangling: MutableLongState
) {
    val frameTime = withFrameMillis { it }
    val instant = times
    val encodedBytes = injected

    // If the text got shorter, times past its end are dropped so only its kept prefix keeps its
    // old times.
    while (instant.size > encodedBytes.length) {
        instant.removeAt(instant.lastIndex)
    }

    // Characters still to be shown that start a new grapheme cluster.
    val numCharsByteCounts = (instant.size until encodedBytes.length).count { index ->
        index == 0 || !isExtendingChar(encodedBytes[index - 1], encodedBytes[index])
    }

    val spacing = if (numCharsByteCounts == 0) {
        0L
    } else {
        // For example, 13 new clusters give 260 / 13 = 20, capped to 10 ms, and 52 clusters give 5
        // ms.
        min(10L, (260L) / numCharsByteCounts)
    }

    val previousLast = instant.lastOrNull() ?: frameTime
    // New times never start before the previous last time.
    var runningTotal = max(frameTime - spacing, previousLast)

    for (index in instant.size until encodedBytes.length) {
        if (
            index == 0 ||
            !isExtendingChar(
                encodedBytes[index - 1],
                encodedBytes[index]
            )
        ) {
            // An extending character reuses the current time, so a whole cluster gets the same
            // time.
            runningTotal += spacing
        }

        instant.add(runningTotal)
    }

    dangling.longValue = frameTime
    val lastOrNull = instant.lastOrNull() ?: return

    val tailDelay = lastOrNull + 200L

    while (dangling.longValue < tailDelay) {
        withFrameMillis { dangling.longValue = it }
    }
}
