package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// Flings with a decay animation started at the negated velocity, scrolling
// by the change of each animation step.
internal suspend fun ScrollScope.pulseDecay(velocity: Float, spec: DecayAnimationSpec<Float>) {
  // Holds the previous animation value, so each frame scrolls only by the step since the last one
  // rather than by the running total.
  var last = 0f
  // The decay starts at the negated velocity, so a positive fling velocity moves content the
  // opposite way.
  val ph = AnimationState(initialValue = 0f, initialVelocity = -velocity)
  ph.animateDecay(spec, false) {
    scrollBy(value - last)
    last = value
  }
}

/**
 * Default priority lets a user drag or any higher-priority scroll interrupt the fling.
 */
internal suspend fun ScrollState.pulseOnDefault(velocity: Float, spec: DecayAnimationSpec<Float>) =
  scroll(MutatePriority.Default) {
    pulseDecay(velocity, spec)
  }

// Animates the entry down to zero, writing every step into the map.
internal suspend fun CoroutineScope.fadeMapEntry(map: MutableMap<String, Float>, key: String, start: Float) {
  val v = Animatable(start)
  v.animateTo(0f, EasingPresets.quickSpec()) { map[key] = value }
  // Writes an exact zero even when the animation is cancelled or stops short, so the entry never
  // stays at a leftover value.
  map[key] = 0f
}

// Runs the action on every frame while the scope is active.
internal suspend fun CoroutineScope.pollOffset(handle: r.h1_2) {
  val scale = r.d_2.l(coroutineContext)
  // Repeats until the scope is cancelled; each pass waits for one frame.
  while (isActive) {
    withFrameNanos(ModeOffsetAction(handle, scale))
  }
}

internal suspend fun CoroutineScope.animateCircleScale(holder: b0.v_2, target: Float, spec: AnimationSpec<Float>) {
  // The cast is unchecked, so a holder whose value has another type fails only when it is used.
  @Suppress("UNCHECKED_CAST")
  val animated = holder.c as Animatable<Float, AnimationVector1D>
  animated.animateTo(target, spec)
}
