/*
 * Provides a composed modifier that fades and lifts an element into place once it enters
 * composition. When dateIsActive.current is true, progress starts at 1 and no animation runs.
 * Otherwise the element waits key milliseconds, then animates progress from 0 to 1 with
 * transition.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * Fades the element in while it slides by [offsetDp].
 */
class FadeModifier(
    val key: Int,
    val transition: AnimationSpec<Float>,
    val offsetDp: Float,
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        trackFill: Modifier,
        composer: Composer,
        slot: Int,
    ): Modifier = trackFill.composed {
        val reduced = dateIsActive.current
        val progress = remember { Animatable(if (reduced) 1f else 0f) }
        // The offset is converted to pixels for the current density; offsetDp 16 at density 2
        // gives 32 px.
        val motionPx = with(LocalDensity.current) { offsetDp.dp.toPx() }
        LaunchedEffect(Unit) {
            if (!reduced) {
                delay(key.toLong())
                progress.animateTo(1f, transition)
            }
        }
        // Alpha follows progress, and translationY shrinks from the full pixel offset to zero. In
        // the example above, the element starts 32 px lower and settles in place.
        graphicsLayer {
            alpha = progress.value
            translationY = (1f - progress.value) * motionPx
        }
    }
}
