// Shims: the first frame of animation.core's animate (androidx.compose.animation.core), which R8 merged
// into the app's CandidateFinder, for Kotlin callers: Animation (f_2) d = typeConverter, e =
// targetValue, w0_2(1, state) = the scope's onCancel (the state stops running), i_2(...) = AnimationScope
// (internal; isRunning true), d_2.k = doAnimationFrameWithScale (private, called reflectively).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "ClassName")

package r

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter

fun Animation<*, *>.d(): TwoWayConverter<*, *> = typeConverter

fun Animation<*, *>.e(): Any? = targetValue

fun w0_2(kind: Int, state: AnimationState<*, *>): () -> Unit = {
    state.javaClass.getMethod("setRunning\$animation_core", Boolean::class.java).invoke(state, false)
}

fun i_2(initial: Any?, converter: TwoWayConverter<*, *>, velocity: AnimationVector, frameTime: Long, target: Any?, startTime: Long, onCancel: () -> Unit): AnimationScope<*, *> =
    AnimationScope(initial, converter as TwoWayConverter<Any?, AnimationVector>, velocity, frameTime, target, startTime, true, onCancel)

fun d_2.k(scope: AnimationScope<*, *>, frameTime: Long, durationScale: Float, animation: Animation<*, *>, state: AnimationState<*, *>, block: (Any?) -> Unit) {
    Class.forName("androidx.compose.animation.core.SuspendAnimationKt").declaredMethods.first { it.name == "doAnimationFrameWithScale" }
        .apply { isAccessible = true }.invoke(null, scope, frameTime, durationScale, animation, state, block)
}
