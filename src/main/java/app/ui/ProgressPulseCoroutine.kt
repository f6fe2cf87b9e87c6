/*
 * Animates the position's offset toward one step width in the step's direction, then commits the
 * index change with the offset reset to zero. While the animation runs, only the offset moves and
 * the index stays put.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

suspend fun progressPulseCoroutine(
    position: MutableState<ProgressPosition>,
    lastIndex: State<Int>,
    step: Int,
    stepWidth: State<Float>,
    velocity: Float,
    targetIndex: State<Int>,
    finishEnabled: State<Boolean>,
    onFinish: State<() -> Unit>,
) {
    // The starting index is clamped before the animation, so the step and the finish check use an
    // index inside [0, lastIndex].
    val current = position.value.index.coerceIn(0, lastIndex.value)
    val animatable = Animatable(position.value.offset)
    // The target is the negated step, so step 1 with width 80 slides the offset to -80 and keeps
    // the caller's fling velocity.
    animatable.animateTo(
        stepWidth.value * -step,
        EasingPresets.fastSpec(),
        velocity
    ) {
        position.value = ProgressPosition(position.value.index, value)
    }
    // The new index is clamped as well, so step -1 at index 0 stays at 0.
    position.value = ProgressPosition((current + step).coerceIn(0, lastIndex.value), 0f)
    // A forward step from the target index triggers the finish callback.
    if (step == 1 && current == targetIndex.value && finishEnabled.value) {
        onFinish.value()
    }
}
