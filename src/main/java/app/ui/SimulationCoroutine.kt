package app.ui

import androidx.compose.animation.core.animate
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs
import app.ui.MapMath.defaultPose as scaleSteps

/**
 * Lets a fling run out frame by frame until its speed drops to 40 or below, then animates
 * back when the resolved node lies more than 1.5 scale steps out.
 */
class SimulationCoroutine(private val isLooping: Boolean, private val seedTime: Velocity, private val state: NavigationState, private val mass: Float, private val damping: Float, private val stiffness: Float, private val restitution: Float, private val startState: CameraPose, private val obstacles: Array<CameraPose>, private val material: ChartData, private val initialSpeeds: FloatArray) {
    suspend fun run() {
        if (isLooping) {
            var xRef = seedTime.x
            var yRef = seedTime.y
            // The first frame time is the baseline, so the first step gets the true time since the
            // loop began rather than since boot.
            var elapsedRef = withFrameNanos { it }
            // The fling ends once the summed absolute velocity is 40 or less; a fling starting at
            // or below that never steps.
            while (abs(yRef) + abs(xRef) > 40f) {
                withFrameNanos { frameTime ->
                    // Advances the state by one frame and returns the remaining velocity.
                    val remaining = stepSimulation(state, frameTime - elapsedRef, xRef, yRef, mass, damping, stiffness, restitution, startState, obstacles, material, initialSpeeds)
                    // Each step gets only the time since the previous frame, not the total
                    // elapsed.
                    elapsedRef = frameTime
                    xRef = remaining.x
                    yRef = remaining.y
                }
            }
        }
        val selected = MapRenderer.resolveSelectedNode(state, startState, obstacles, material, initialSpeeds)
        // Only the first four initialSpeeds are read here, so the array needs at least four
        // entries.
        val stepWidth = scaleSteps(material, null, initialSpeeds[0], initialSpeeds[1], initialSpeeds[2], initialSpeeds[3]).cx
        val width = stepWidth * 1.5f
        // Example: with a step width of 10, snap-back runs only when the selected cx exceeds 15.
        if (selected.cx > width) {
            animate(0f, 1f, animationSpec = snapBackSpec()) { progress, _ ->
                ScreenSession.resetMoveState(state, selected, width, progress)
            }
        }
    }
}
