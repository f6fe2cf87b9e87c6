/*
 * Coroutine body that drives a float Animatable in a way chosen by mode: mode 0 eases to
 * targetScore, mode 1 tweens to 1 over targetScore ms, and mode 2 and every other mode fade to 0
 * after a delay.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

class ProgressAnimationCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val targetScore: Int,
    private val mode: Int,
) : ImageJobAction<VoidResult>(2, null) {

    /**
     * This constructor always selects mode 2, the delayed fade.
     */
    constructor(targetScore: Int, animatable: Animatable<Float, AnimationVector1D>) : this(animatable, targetScore, 2)

    override suspend fun run() {
        when (mode) {
            0 -> runMediumFade()
            1 -> runTween()
            else -> runDelayed()
        }
    }

    suspend fun runMediumFade() {
        animatable.animateTo(targetScore.toFloat(), EasingPresets.mediumSpec())
    }

    suspend fun runTween() {
        val b = r.x_2.b
        // Here targetScore is the duration in milliseconds, not a target value.
        val spec = tween<Float>(targetScore, 0, b)
        animatable.animateTo(1.0f, spec)
    }

    suspend fun runDelayed() {
        // Starts the fade 60 ms before the given time, never with a negative delay
        val l = if (targetScore - 60 < 0) 0L else (targetScore - 60).toLong()
        delay(l)
        animatable.animateTo(0.0f, tween(200, 0, EasingCurves.EASE_IN_OUT_QUICK))
    }
}
