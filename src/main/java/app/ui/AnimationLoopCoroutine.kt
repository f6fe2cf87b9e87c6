/*
 * Advances the shared gate each frame to the milliseconds elapsed since the loop's first frame,
 * until it passes a reveal end that grows with the source's extent.
 */
package app.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.withFrameMillis

class AnimationLoopCoroutine(val source: GraphState, val gate: MutableFloatState) {
    private var frameTime = 0L
    private var revealEnd = 0.0f

    suspend fun invokeSuspend() {
        // Float.MAX_VALUE marks a finished reveal
        if (gate.floatValue == Float.MAX_VALUE)
            return
        frameTime = withFrameMillis { it }
        // For an extent of 10 the loop runs until 1200 ms have passed.
        revealEnd = 900.0f + 30.0f * source.extent

        while (gate.floatValue < revealEnd)
            withFrameMillis { gate.floatValue = (it - frameTime).toFloat() }

        gate.floatValue = Float.MAX_VALUE
    }
}
