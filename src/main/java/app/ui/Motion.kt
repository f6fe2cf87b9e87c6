/*
 * Shared animation and timing helpers for the UI. A monotonic mark taken at startup feeds
 * elapsedMillis, and rememberClock republishes that value into state once a second. LocalClock
 * lets a subtree read a clock, defaulting to one frozen at zero. appear and rise start hidden and
 * animate to full visibility by flipping a flag in a LaunchedEffect after first composition. The
 * transition helpers pair enterSpec and exitSpec with fades and vertical expand or shrink.
 */
package app.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import kotlinx.coroutines.delay
import kotlin.time.TimeSource

/** Mark taken when the app starts; [elapsedMillis] counts from here. */
val appStart = TimeSource.Monotonic.markNow()

/** A clock state that stays at zero. */
val StillClock = mutableLongStateOf(0L)

/**
 * Readers with no provider get StillClock and see 0. Being static, a new provided clock recomposes
 * the whole subtree.
 */
val LocalClock = staticCompositionLocalOf<MutableLongState> { StillClock }

/** Fades the element in when it first appears. */
fun Modifier.appear(): Modifier {
    // The spec is built once per modifier, outside composed.
    val spec = softSpec<Float>()
    return composed {
        var shown by remember { mutableStateOf(false) }
        val alpha by animateFloatAsState(if (shown) 1f else 0f, spec, label = "appear")
        // The flag starts false, so the first frame draws at alpha 0. This effect runs once and
        // then starts the fade to 1.
        LaunchedEffect(Unit) { shown = true }
        // Reading alpha inside the layer block redraws the layer on each animation frame without
        // recomposing.
        graphicsLayer { this.alpha = alpha }
    }
}

fun collapseExit(): ExitTransition = fadeOut(exitSpec()) + shrinkVertically(exitSpec())

/**
 * remember returns the same no-op instance on every recomposition.
 */
@Composable
fun rememberNoOp(): (Any?) -> Unit = remember { { _: Any? -> } }

/** Milliseconds since [appStart], refreshed while in composition. */
@Composable
fun rememberClock(): MutableLongState {
    val clock = remember { mutableLongStateOf(elapsedMillis()) }
    // The loop stops only when this composable leaves composition, because that cancels the
    // coroutine at delay. Until the first tick, the value taken at first composition stands.
    LaunchedEffect(Unit) {
        while (true) {
            delay(1_000)
            clock.longValue = elapsedMillis()
        }
    }
    return clock
}

/** Fades the element in while it moves up by [distance], after [delayMillis]. */
fun Modifier.rise(
    distance: Float,
    delayMillis: Int = 0,
    spec: FiniteAnimationSpec<Float> = enterSpec(),
): Modifier = composed {
    var shown by remember { mutableStateOf(false) }
    val progress by animateFloatAsState(if (shown) 1f else 0f, spec, label = "rise")
    LaunchedEffect(Unit) {
        // With the default of 0 the rise starts right after first composition.
        delay(delayMillis.toLong())
        shown = true
    }
    graphicsLayer {
        alpha = progress
        // With distance 40 and progress 0.5, the layer sits 20 below and at half alpha.
        translationY = (1f - progress) * distance
    }
}

/**
 * The monotonic mark ignores changes to the wall clock.
 */
fun elapsedMillis(): Long = appStart.elapsedNow().inWholeMilliseconds

/**
 * Both fades run at the same time.
 */
fun AnimatedContentTransitionScope<*>.crossFade(): ContentTransform =
    fadeIn(enterSpec()) togetherWith fadeOut(exitSpec())

fun expandEnter(): EnterTransition = fadeIn(enterSpec()) + expandVertically(enterSpec())
