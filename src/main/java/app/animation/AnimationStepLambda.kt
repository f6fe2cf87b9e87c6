package app.animation

import app.ui.DayRect
import app.ui.DayScreen
import app.ui.ChatBubbleState
import app.ui.DayHeaderContent
import compose.lambda.PlaceableItem
import compose.lambda.PlaceableScope
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

/**
 * kind picks the branch, and target, source and value are cast to that branch's types, so a
 * mismatched pairing throws ClassCastException.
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

                // Clamps the animated value to amount in amount's direction, e.g. amount 100 and
                // value 140 give 100; a zero amount always gives 0.
                val limit = when {
                    amount > 0f -> (state.valueState.value as Number).toFloat().coerceAtMost(amount)
                    amount < 0f -> (state.valueState.value as Number).toFloat().coerceAtLeast(amount)
                    else -> 0f
                }
                // total holds what was already scrolled, so only the difference is applied, e.g.
                // total 60 and limit 100 scroll 40.
                val pending = limit - total.element
                val decayed = (decay.scrollScope as ScrollHandle).scrollBy(pending)
                // Stop once the scroll was not fully consumed or the limit was reached
                if (pending != decayed || limit != (state.valueState.value as Number).toFloat()) {
                    state.reset()
                }
                total.element += pending
            }
            1 -> {
                val factor = amount
                val drawer = target as OutlinePath
                val dayScope = source as OutlineStyle
                val chatBubble = value as LayerDrawScope
                chatBubble.drawContent()
                val context = chatBubble.canvasScope.drawContext
                val savedSize = context.size()
                // The restore runs in finally so the translate and rotate never leak into later
                // drawing, even if drawing throws.
                context.canvas().save()
                try {
                    // Shift horizontally, rotate by 45 degrees, then draw the path
                    val transform = context.transform as CanvasTransform
                    transform.translate(factor, 0f)
                    transform.rotate(0L, 45f)
                    DrawArea.drawPath(chatBubble, drawer, 0L, 0f, dayScope, 0, 46)
                } finally {
                    DrawContexts.restore(context, savedSize)
                }
            }
            2 -> {
                val denominator = target as FillBrush
                val sizeSpec = source as FillBrush
                val scope = value as DrawArea
                DrawArea.drawRect(scope, denominator, 0L, 0L, 0f, null, 0, 126)
                if (amount > 0f) {
                    // Full width of the area, height given by amount, packed as two float bit patterns
                    val width = Float.fromBits((scope.size() shr 32).toInt())
                    val size = (width.toRawBits().toLong() shl 32) or
                        (amount.toRawBits().toLong() and 0xffffffffL)
                    DrawArea.drawRect(scope, sizeSpec, 0L, size, 0f, null, 0, 122)
                }
            }
            3 -> {
                val fraction = target as ChatBubbleState
                val headerProvider = source as DayRect
                val pendingAnimations = value as LayerScope
                val bubbleStyle = fraction.getStyle()

                pendingAnimations.setTransformOrigin(TransformOrigins.of(0f, 0f))
                pendingAnimations.setScaleX(bubbleStyle.scale)
                pendingAnimations.setScaleY(bubbleStyle.scale)

                // Translation grows linearly with amount: left 100, x 40, scale 0.5 and amount 1
                // give dx 30, while amount 0 gives no shift.
                val dx = (headerProvider.left - bubbleStyle.x) * bubbleStyle.scale * amount
                val dy = (headerProvider.top - bubbleStyle.y) * bubbleStyle.scale * amount
                pendingAnimations.setTranslationX(dx)
                pendingAnimations.setTranslationY(dy)
            }
            4 -> {
                val chatBubble = target as DayScreen
                val weight = source as ObservedState
                val pendingAnimations = value as LayerScope
                pendingAnimations.setTransformOrigin(TransformOrigins.of(0f, 0f))
                pendingAnimations.setScaleX(amount)
                pendingAnimations.setScaleY(amount)
                // Offsets are the layout size times a fraction, with the origin at the top-left
                // corner.
                pendingAnimations.setTranslationX(pendingAnimations.layout.size() * (weight.value as Number).toFloat())
                pendingAnimations.setTranslationY(pendingAnimations.layout.size() * chatBubble.top)
            }
            5 -> {
                val onDraw = target as PlaceableItem
                val zScale = source as DayHeaderContent
                val stage = value as PlaceableScope
                val animatedX = zScale.animatedX
                PlaceableScope.place(
                    stage,
                    onDraw,
                    (if (animatedX != null) (animatedX.currentValue() as Number).toFloat() else amount).toInt(),
                    0
                )
            }
            else -> {
                val spring = target as AnimatedState
                val tickHandler = source as Function1<*, *>
                val frameTime = value as Long
                // Long.MIN_VALUE marks that no frame has been seen, so the first frame measures
                // zero elapsed time.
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
                // The handler gets the previous value minus the new one, not the absolute value.
                val delta = spring.currentValue - nextValue
                spring.currentValue = nextValue
                cast.invoke(delta)
            }
        }
    }

    constructor(target: Any?, amount: Float, source: Any?, kind: Int) : this(amount, target, source, kind)

    constructor(target: Any?, source: Any?, amount: Float, kind: Int) : this(amount, target, source, kind)
}
