/*
 * Animates the camera selection in a loop paced by a 125 ms delay plus a frame wait, turning yaw
 * and bobbing pitch whenever nothing is hidden. It runs until its coroutine is cancelled, since
 * delay and withFrameNanos are its only suspension points.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.delay
import kotlin.math.sin
import w0.*

class WaveAnimationJob(
    private val navigationState: NavigationState,
    private val isLoading: MutableState<Boolean>,
    private val progress: w0.a1_2,
    private val hidden: MutableState<pb.y0_2?>,
    private val base: CameraPose,
    private val models: Array<CameraPose>,
    private val camera: Scene,
    private val transform: FloatArray,
) {
    suspend fun run() {
        // Checked once on entry, so later changes to these values do not stop a loop already
        // running.
        if (isLoading.value || progress.f() != Float.MAX_VALUE) return
        var previousTime = withFrameNanos { frameTimeNanos -> frameTimeNanos }
        var accumulatedTime = 0f
        var previousOffset = 0f
        delay(125L)
        var currentTime = withFrameNanos { frameTimeNanos -> frameTimeNanos }
        // every 125 ms: slow yaw spin plus a sinusoidal pitch bob with a 40 s period
        while (true) {
            val deltaSeconds = (currentTime - previousTime) / 1E09f
            accumulatedTime += deltaSeconds
            // Pitch gets only the change in offset each tick, so its total added bob equals
            // offset, within ±0.06, instead of accumulating; offsets 0.010 then 0.012 add 0.002.
            val offset = sin(6.2831855f * accumulatedTime / 40.0f) * 0.06f
            if (hidden.value == null) {
                val resolved = MapRenderer.resolveSelectedNode(
                    navigationState,
                    base,
                    models,
                    camera,
                    transform,
                )
                // Yaw grows by 0.008726646 rad per elapsed second, about 0.0011 rad for a 0.125 s
                // tick.
                navigationState.setSelection(
                    resolved.copy(
                        yaw = resolved.yaw + deltaSeconds * 0.008726646f,
                        pitch = resolved.pitch + offset - previousOffset,
                    ),
                )
            }
            // Updated even while hidden, so pitch does not jump by the skipped bob when selection
            // updates resume.
            previousOffset = offset
            previousTime = currentTime
            delay(125L)
            currentTime = withFrameNanos { frameTimeNanos -> frameTimeNanos }
        }
    }
}
