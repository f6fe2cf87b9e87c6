package app.ui

import androidx.compose.animation.core.animate

/** Camera animations run from a coroutine, picked by [kind]. */
class LoadSuspendAction(
    private val source: NavigationState,
    private val left: CameraPose,
    private val right: CameraPose,
    private val kind: Int,
) {
    /**
     * Suspends until the animation ends; cancelling the calling coroutine stops it.
     */
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                animate(0f, 1f, animationSpec = MotionSpecs.primary(), block = CameraLerp(source, left, right, 0))
            }
            1 -> {
                animate(0f, 1f, animationSpec = MotionSpecs.primary(), block = CameraLerp(source, left, right, 1))
            }
            2 -> {
                // Kind 2 uses the secondary spec and CameraLerp mode 3, not 2.
                animate(0f, 1f, animationSpec = MotionSpecs.secondary(), block = CameraLerp(source, left, right, 3))
            }
            3 -> {
                // Kinds 3 and up hand the move to MapRenderer rather than a float animation.
                MapRenderer.animateBetween(left, right, CameraUpdate(source, 0))
            }
            else -> {
                MapRenderer.animateBetween(left, right, CameraUpdate(source, 1))
            }
        }
    }
}
