// Shim: R8's merged static form of animation.core facades (androidx.compose.animation.core):
// p = tween, o = spring, a = Animatable(Float), d = animate (from 0, with the caller's
// continuation), l = the duration scale of a coroutine context; the int last is the real
// method's $default mask (bit n: parameter n defaulted).
package r

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import kotlin.coroutines.CoroutineContext

object d_2 {
    @JvmStatic fun a(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun d(target: Float, spec: AnimationSpec<*>, block: Function2<*, *, *>, continuation: e8.c_2, mask: Int): Any? =
        Animations.animate(target, spec, block, continuation)

    @JvmStatic fun l(context: CoroutineContext): Float = Animations.durationScale(context)

    @JvmStatic fun <T> o(dampingRatio: Float, stiffness: Float, visibilityThreshold: T?, mask: Int): SpringSpec<T> = spring(
        if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
        if (mask and 2 != 0) Spring.StiffnessMedium else stiffness,
        if (mask and 4 != 0) null else visibilityThreshold,
    )

    @JvmStatic fun p(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<Any?> = tween(
        if (mask and 1 != 0) AnimationConstants.DefaultDurationMillis else durationMillis,
        if (mask and 2 != 0) 0 else delayMillis,
        if (mask and 4 != 0) FastOutSlowInEasing else easing ?: FastOutSlowInEasing,
    )
}
