/*
 * Plays a result reveal in order: it animates the fill to the weighted score, reveals stars one
 * per step with a haptic and a pause, adds a trophy haptic when passed, then sets done.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Animates the progress fill, then reveals stars one at a time with a haptic for each.
 */
suspend fun StepProgressAnimator(
    fill: Animatable<Float, AnimationVector1D>,
    score: ReportScore,
    passed: Boolean,
    onHaptic: (HapticType) -> Unit,
    currentStep: MutableIntState,
    done: MutableState<Boolean>,
) {
    // The total is at least 1, so an empty score does not divide by zero.
    val total = (score.correct + score.almost + score.wrong).coerceAtLeast(1)
    // Almost answers count half, so 6 correct, 2 almost and 2 wrong give 0.7.
    val fillValue = (score.correct + 0.5f * score.almost) / total
    fill.animateTo(fillValue, EasingPresets.fastSpec())

    val steps = countStars(score.correct + score.almost + score.wrong, score.correct + 0.5f * score.almost)
    for (s in 0 until steps) {
        currentStep.intValue = s + 1
        onHaptic(HapticType.Star)
        delay(320)
    }
    if (passed) {
        onHaptic(HapticType.Trophy)
    }
    done.value = true
}
