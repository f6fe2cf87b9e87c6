// Transition's frame step reaches its internal start time, state and onFrame, hence the suppression.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Transition
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * A single function object whose behaviour is chosen by kind; target is cast to the type that kind
 * expects, and amount serves as an offset, a flag or a time scale.
 */
class ModeOffsetAction(
    private val target: Any,
    private val amount: Float,
    private val kind: Int
) : (Any?) -> Any {

    constructor(amount: Float, placeable: Placeable) : this(placeable, amount, 1)

    /** A transition's frame step (any kind past 3), [scale] the animations' duration scale. */
    constructor(transition: Transition<*>, scale: Float) : this(transition, scale, 4)

    override fun invoke(p1: Any?): Any {
        val tag = kind
        when (tag) {
            // Kind 0 gives the rect's left, and its top raised by amount; for example, left 12.4,
            // top 40.6 and amount 10 give IntOffset(12, 31).
            0 -> {
                val scope = p1 as Density
                val spec = target as Rect
                val w = spec.left
                val h = spec.top - amount
                return IntOffset(w.roundToInt(), h.roundToInt())
            }
            // Kind 1 places placeable at the origin only when amount is positive.
            1 -> {
                val placeable = target as Placeable
                val scope = p1 as Placeable.PlacementScope
                if (amount > 0f) {
                    with(scope) {
                        placeable.placeRelative(0, 0)
                    }
                }
                return Unit
            }
            // Kind 2 adds 40 to the card's right edge, scales it, then adds amount unscaled; for
            // example, x 100, scale 0.5 and amount 4 give 74 dp, which the density converts to
            // pixels.
            2 -> {
                val scope = p1 as Density
                val spec = target as BoardGeometry
                val total = spec.x + 26f + 14f
                val x = total * spec.scale + amount
                val y = 56.0f * spec.scale + spec.offsetY
                return IntOffset(with(scope) { x.dp.roundToPx() }, with(scope) { y.dp.roundToPx() })
            }
            // Kind 3 sets alpha from the animatable value clamped to 0..1, but uses the unclamped
            // value for translationY, so a value of 0 offsets the layer by amount and a value of 1
            // leaves it in place.
            3 -> {
                val scope = p1 as GraphicsLayerScope
                val spec = target as Animatable<*, *>
                val s = (spec.value as Number).toFloat().coerceIn(0.0f, 1.0f)
                scope.alpha = s
                scope.translationY = (1.0f - (spec.value as Number).toFloat()) * amount
                return Unit
            }
            else -> {
                val animValue = target as Transition<*>
                val rawMs = p1 as Long
                if (!animValue.isSeeking) {
                    // The first frame fixes the start time and marks the transition state as
                    // running.
                    if (animValue.startTimeNanos == Long.MIN_VALUE) {
                        animValue.startTimeNanos = rawMs
                        animValue.transitionState.isRunning = true
                    }
                    // Elapsed time is divided by the scale; a scale of 0 leaves it unscaled and
                    // tells onFrame so through its second argument.
                    val elapsedMs = (rawMs - animValue.startTimeNanos).let {
                        if (amount != 0f) (it.toDouble() / amount).roundToLong() else it
                    }
                    // Only a top-level transition writes its own play time.
                    if (animValue.parentTransition == null) {
                        animValue.playTimeNanos = elapsedMs
                    }
                    animValue.onFrame(elapsedMs, amount == 0f)
                }
                return Unit
            }
        }
    }

}

/** Where a card's side panel sits: the card's right edge [x] on the board, the board's [scale] and top offset. */
class BoardGeometry(val x: Float, val scale: Float, val offsetY: Float)
