@file:JvmName("ButtonKt")

package app.ui

import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// RippleAction's two calls: whether a tap runs the press animation, and the animation itself.

/** A tap animates when the button is enabled, no animation is running ([busy]) and it has a [direction]. */
fun shouldAnimate(enabled: MutableState<Boolean>, busy: MutableState<Boolean>, role: MutableState<*>, direction: Int): Boolean =
    enabled.value && !busy.value && direction != 0

/** Runs [press] and [ripple] from [from] to 1, calls [onClick], then puts both back. */
fun animate(
    scope: CoroutineScope, shape: MutableState<*>, press: MutableState<Float>, enabled: MutableState<Boolean>,
    ripple: MutableState<Float>, busy: MutableState<Boolean>, role: MutableState<*>, onClick: MutableState<() -> Unit>,
    mask: Int, from: Float,
) {
    scope.launch {
        busy.value = true
        animate(from, 1f) { value, _ ->
            press.value = value
            ripple.value = value
        }
        onClick.value()
        press.value = from
        ripple.value = from
        busy.value = false
    }
}
