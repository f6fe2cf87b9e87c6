package app

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** g0.h2's kind 11 fade-in effect (kind 1): animates [alpha] to 1 with [spec]. */
class AnimatedFloatLambda(
    private val alpha: Animatable<*, *>,
    private val spec: AnimationSpec<Float>,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (alpha as Animatable<Float, AnimationVector1D>).animateTo(1f, spec)
    }
}
