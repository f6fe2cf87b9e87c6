package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Shifts the layer by eight times the offset, mirrored horizontally. */
internal fun parallaxLayer(tilt: State<Offset>): GraphicsLayerScope.() -> Unit = {
    translationX = -tilt.value.x * 8.0f
    translationY = tilt.value.y * 8.0f
}

/**
 * The layer alpha is read from the state each time the layer is updated.
 */
internal fun alphaLayer(alpha: State<Float>): GraphicsLayerScope.() -> Unit = {
    this.alpha = alpha.value
}

/**
 * Both axes use the same factor, so the aspect ratio is kept.
 */
internal fun scaleLayer(scale: State<Float>): GraphicsLayerScope.() -> Unit = {
    scaleX = scale.value
    scaleY = scale.value
}

/** Fades the layer down to 55 % alpha as [progress] goes to 1. */
internal fun dimLayer(progress: State<Float>): GraphicsLayerScope.() -> Unit = {
    alpha = 1.0f - progress.value * 0.45f
}

/** Draws a rounded highlight that reaches [HighlightOutset] beyond the bounds. */
internal fun highlightBehind(color: State<Color>): DrawScope.() -> Unit = {
    val outset = HighlightOutset.toPx()
    drawRoundRect(
        color = color.value,
        topLeft = Offset(-outset, -outset),
        size = Size(size.width + outset * 2, size.height + outset * 2),
        cornerRadius = CornerRadius(HighlightCornerRadius.toPx()),
    )
}

/** Draws the content, then the overlay on top while [amount] is above zero. */
internal fun overlayOnContent(amount: State<Float>): ContentDrawScope.() -> Unit = {
    drawContent()
    if (amount.value > 0.0f) {
        // At zero the overlay is skipped. Otherwise it covers the full bounds, with
        // [OverlayCornerRadius] corners and the current amount.
        drawOverlay(Rect(Offset.Zero, size), OverlayCornerRadius, overlayColor(), amount.value)
    }
}
