package app.ui

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The step's two animations (moved here from androidx/lifecycle/CoroutineTaskRunner.kt, kind 12,
 * which the build leaves out; there each ran as an AnimateTask): both animatables go to the step.
 */
@Suppress("UNCHECKED_CAST")
internal fun launchStepAnimations(scope: CoroutineScope, first: Animatable<*, *>, step: Int, second: Animatable<*, *>): Job {
    // Both animations are launched in parallel and share the same step value; the
    // second launch's Job is returned.
    scope.launch { (first as Animatable<Float, *>).animateTo(step.toFloat()) }
    return scope.launch { (second as Animatable<Float, *>).animateTo(step.toFloat()) }
}
