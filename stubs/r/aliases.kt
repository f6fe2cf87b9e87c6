// Shim: R8's names for androidx.compose.animation.core types, for Kotlin callers; on Animatable,
// e = value and f = snapTo (with the caller's continuation); l_2(v) = AnimationVector1D(v),
// l1_2 = TweenSpec(duration, delay, easing), h0_2() a keyframes config (a = durationMillis,
// a(value, time) = value at time, whose b is its easing), i0_2 = KeyframesSpec, l0_2 = the merged cancellation exception.
// animation.core's MutatorMutex is internal in Kotlin, hence the suppression.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package r

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.TweenSpec
import kotlinx.coroutines.CancellationException

typealias c_2 = Animatable<*, *>
typealias s_2 = androidx.compose.animation.core.CubicBezierEasing
typealias s0_2 = androidx.compose.animation.core.SpringSpec<Float>
typealias f0_2 = androidx.compose.animation.core.InfiniteTransition
typealias h1_2 = androidx.compose.animation.core.Transition<*>
typealias i_2 = androidx.compose.animation.core.AnimationScope<*, *>
typealias j_2 = androidx.compose.animation.core.AnimationSpec<*>
typealias k_2 = androidx.compose.animation.core.AnimationState<*, *>
typealias l_2 = androidx.compose.animation.core.AnimationVector1D
typealias p_2 = androidx.compose.animation.core.AnimationVector
typealias u_2 = androidx.compose.animation.core.DecayAnimationSpec<*>

fun Animatable<*, *>.e(): Any? = value

fun Animatable<*, *>.f(continuation: e8.c_2, target: Any?): Any? = Animations.snapTo(this, target, continuation)

// d = animateTo, for Kotlin suspend callers.
@Suppress("UNCHECKED_CAST")
suspend fun Animatable<*, *>.d(target: Float, spec: androidx.compose.animation.core.AnimationSpec<Float>) {
    (this as Animatable<Float, *>).animateTo(target, spec)
}

fun l1_2(durationMillis: Int, delay: Int, easing: Easing): TweenSpec<Any?> = TweenSpec(durationMillis, delay, easing)

fun h0_2(): KeyframesSpec.KeyframesSpecConfig<Float> = KeyframesSpec.KeyframesSpecConfig()

typealias h0_2<T> = KeyframesSpec.KeyframesSpecConfig<T>

/** A keyframe's easing (b), internal in Kotlin. */
var KeyframesSpec.KeyframeEntity<Float>.b: Easing
    get() = easing
    set(value) {
        easing = value
    }

var KeyframesSpec.KeyframesSpecConfig<Float>.a: Int
    get() = durationMillis
    set(value) {
        durationMillis = value
    }

fun KeyframesSpec.KeyframesSpecConfig<Float>.a(value: Float, timeStamp: Int) = value at timeStamp

fun i0_2(config: KeyframesSpec.KeyframesSpecConfig<Float>): KeyframesSpec<Float> = KeyframesSpec(config)

fun l0_2(message: String, kind: Int): CancellationException = CancellationException(message)

object x_2 {
    @JvmField val a: Easing = androidx.compose.animation.core.FastOutSlowInEasing
    @JvmField val b: Easing = androidx.compose.animation.core.LinearOutSlowInEasing
}

// f_2 = Animation (the one an AnimationState runs), n0_2 = MutatorMutex and k0_2 = MutatePriority
// (animation.core's own copies).
typealias f_2 = androidx.compose.animation.core.Animation<*, *>
typealias n0_2 = androidx.compose.animation.core.MutatorMutex
typealias k0_2 = androidx.compose.animation.core.MutatePriority

/** On AnimationVector1D, a = its value. */
val androidx.compose.animation.core.AnimationVector1D.a: Float get() = value
