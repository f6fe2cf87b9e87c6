package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable

// The app's draw, layer and placement steps of app/animation/AnimationStepLambda.kt (kinds 1 to 5),
// moved here: the build leaves that file out as a library copy.

/** Kind 1: the content, then [drawer] shifted right by [factor] and turned 45 degrees, in [dayScope]. */
fun ContentDrawScope.drawTurnedPath(factor: Float, drawer: Path, dayScope: Brush) {
    val chatBubble = this
    chatBubble.drawContent()
    val context = chatBubble.drawContext
    val savedSize = context.size
    // The restore runs in finally so the translate and rotate never leak into later
    // drawing, even if drawing throws.
    context.canvas.save()
    try {
        // Shift horizontally, rotate by 45 degrees, then draw the path
        val transform = context.transform
        transform.translate(factor, 0f)
        transform.rotate(45f, Offset.Zero)
        drawPath(drawer, dayScope)
    } finally {
        context.canvas.restore()
        context.size = savedSize
    }
}

/** Kind 2: the area in [denominator], then its top [amount] pixels in [sizeSpec]. */
fun DrawScope.drawFilledBar(amount: Float, denominator: Brush, sizeSpec: Brush) {
    drawRect(denominator)
    if (amount > 0f) {
        // Full width of the area, height given by amount
        drawRect(sizeSpec, size = Size(size.width, amount))
    }
}

/** Kind 3: the layer at the day camera's scale, moved toward [headerProvider] by [amount] (0 to 1). */
fun GraphicsLayerScope.bubbleTransition(amount: Float, fraction: DayUiState, headerProvider: DayRect) {
    val bubbleStyle = fraction.currentStyle()

    transformOrigin = TransformOrigin(0f, 0f)
    scaleX = bubbleStyle.scale
    scaleY = bubbleStyle.scale

    // Translation grows linearly with amount: left 100, x 40, scale 0.5 and amount 1
    // give dx 30, while amount 0 gives no shift.
    val dx = (headerProvider.left - bubbleStyle.x) * bubbleStyle.scale * amount
    val dy = (headerProvider.top - bubbleStyle.y) * bubbleStyle.scale * amount
    translationX = dx
    translationY = dy
}

/** Kind 4: the layer scaled by [amount], moved by [weight] of its width and the screen's top of its height. */
fun GraphicsLayerScope.screenTransition(amount: Float, chatBubble: DayScreen, weight: State<*>) {
    transformOrigin = TransformOrigin(0f, 0f)
    scaleX = amount
    scaleY = amount
    // Offsets are the layout size times a fraction, with the origin at the top-left
    // corner.
    translationX = size.width * (weight.value as Number).toFloat()
    translationY = size.height * chatBubble.top
}

/** Kind 5: [onDraw] at the header's animated x, or at [amount] while it has no animation. */
fun Placeable.PlacementScope.placeHeader(amount: Float, onDraw: Placeable, animatedX: Animatable<*, *>?) {
    onDraw.place(
        (if (animatedX != null) (animatedX.value as Number).toFloat() else amount).toInt(),
        0
    )
}
