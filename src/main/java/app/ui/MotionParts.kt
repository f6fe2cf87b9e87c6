package app.ui

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.staticCompositionLocalOf

/** Whether motion is reduced: animated entries then start fully shown. Nothing provides it, so it is false. */
val dateIsActive = staticCompositionLocalOf { false }

/** A slow pulse between 0.2 and 0.6, for an inactive element waiting to be used. */
@Composable
fun rememberIdleAnimation(): State<Float> =
    rememberInfiniteTransition("idle").animateFloat(0.2f, 0.6f, infiniteRepeatable(tween(1200), RepeatMode.Reverse), "idle")

/** A progress bar's position: the step it shows and how far it has slid from it, in pixels. */
data class ProgressPosition(val index: Int, val offset: Float)

/** The easing of a content slide. */
val SlideEasing: Easing = FastOutSlowInEasing

/** The easing of a content fade. */
val FadeEasing: Easing = LinearEasing

/** Easings by role: [standard], the material standard curve (a map panel's slide, RoutineContent). */
object Easings {
    @JvmField
    val standard: Easing = FastOutSlowInEasing
}
