// Shim: made-up name for Animatable (animation.AnimatedValue); currentValue() = value.
package animation

import androidx.compose.animation.core.Animatable

typealias AnimatedValue<T> = Animatable<T, *>

fun <T> Animatable<T, *>.currentValue(): T = value
