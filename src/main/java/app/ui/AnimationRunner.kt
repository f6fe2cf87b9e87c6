/*
 * Runs staggered animations on one Animatable, each delayed by index × 80 ms (index 3 waits 240
 * ms): runScreen animates to 1, while runPress moves to minus the spacing and then back to 0. Both
 * are skipped when stopped, and runPress is also skipped when item is null.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.delay

class AnimationRunner(
    private val mode: Int,
    private val stopped: Boolean,
    private val index: Int,
    private val animatable: Animatable<Float, *>,
    private val item: Any?,
) {
    suspend fun runScreen(spec: r.s0_2) {
        if (stopped) return
        delay(index.toLong() * 80L)
        animatable.animateTo(1.0f, spec)
    }

    suspend fun runPress() {
        if (item == null || stopped) return
        delay(index.toLong() * 80)
        val pressed = -DimensionConstants.spacing.value
        animatable.animateTo(pressed, EasingPresets.fastSpec())
        animatable.animateTo(0f, EasingPresets.softSpec())
    }
}
