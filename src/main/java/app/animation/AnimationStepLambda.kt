/*
 * Serves as a per-frame callback with two steps chosen by kind. Kind 0 clamps an animated value to
 * amount and scrolls a list by whatever exceeds a running total kept in a shared FloatRef. Other
 * kinds advance an AnimatedState by the frame time, scaled by amount, and pass the change to a
 * tick handler.
 */
package app.animation

import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

/**
 * kind picks the branch, and target, source and value are cast to that branch's types, so a
 * mismatched pairing throws ClassCastException. Its app kinds 1 to 5 (draw, layer and placement
 * steps) are in app/ui/LayerSteps.kt.
 */
class AnimationStepLambda(
    private val amount: Float,
    private val target: Any?,
    private val source: Any?,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as AnimatedValueState
                val total = target as Ref.FloatRef
                val decay = source as ListLayoutState

                // The clamp follows the sign of amount: with amount 100 and value 120, limit is
                // 100; with amount 0, limit is 0.
                val limit = when {
                    amount > 0f -> (state.valueState.value as Number).toFloat().coerceAtMost(amount)
                    amount < 0f -> (state.valueState.value as Number).toFloat().coerceAtLeast(amount)
                    else -> 0f
                }
                // Only the part not yet scrolled is sent: with total 60 and limit 100, pending is
                // 40.
                val pending = limit - total.element
                val decayed = (decay.scrollScope as ScrollHandle).scrollBy(pending)
                // Stop once the scroll was not fully consumed or the limit was reached
                if (pending != decayed || limit != (state.valueState.value as Number).toFloat()) {
                    state.reset()
                }
                // The total grows by pending even when the scroll consumed less, so the next frame
                // measures from the requested position.
                total.element += pending
            }
            else -> {
                val spring = target as AnimatedState
                val tickHandler = source as Function1<*, *>
                val frameTime = value as Long
                // A MIN_VALUE stamp marks a first frame, which makes its elapsed time zero.
                if (spring.lastFrameNanos == Long.MIN_VALUE) {
                    spring.lastFrameNanos = frameTime
                }
                val start = spring.currentValue
                val startVector = FloatValue(start)

                val distance = AnimatedState.targetVector
                @Suppress("UNCHECKED_CAST")
                val cast = tickHandler as Function1<Any?, Unit>
                // A zero amount jumps to the end of the animation
                val playTime = if (amount == 0f) {
                    spring.animationSpec.durationNanos(FloatValue(start), distance, spring.velocityVector)
                } else {
                    ((frameTime - spring.lastFrameNanos) / amount).roundToLong()
                }
                // Elapsed time is divided by amount, so 16,000,000 ns with amount 2 gives
                // 8,000,000 ns, evaluated from the current value as the start each frame.
                val nextValue = (spring.animationSpec.valueFromNanos(
                    playTime,
                    startVector,
                    distance,
                    spring.velocityVector
                ) as FloatValue).value
                spring.velocityVector = spring.animationSpec.velocityFromNanos(
                    playTime,
                    startVector,
                    distance,
                    spring.velocityVector
                ) as FloatValue
                spring.lastFrameNanos = frameTime
                // The delta is old minus new, so a rising value reports a negative change to the
                // handler.
                val delta = spring.currentValue - nextValue
                spring.currentValue = nextValue
                cast.invoke(delta)
            }
        }
    }

    constructor(target: Any?, amount: Float, source: Any?, kind: Int) : this(amount, target, source, kind)

    constructor(target: Any?, source: Any?, amount: Float, kind: Int) : this(amount, target, source, kind)
}
