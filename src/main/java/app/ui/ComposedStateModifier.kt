package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color

/**
 * Paints [color] behind the content, animated with [active] and driven by the idle animation
 * while inactive.
 */
fun Modifier.composedStateModifier(active: Boolean, color: Color): Modifier = composed {
    val progress = remember { Animatable(0f) }
    LaunchedEffect(active) {
        progress.animateTo(if (active) 1f else 0f)
    }
    // Only the inactive state asks for the idle animation; while active, alpha follows the
    // animated progress alone.
    val idle = if (active) null else rememberIdleAnimation()
    drawBehind {
        // Falls back to the progress value when no idle value is present.
        val alpha = if (active) progress.value else idle?.value ?: progress.value
        drawRect(color.copy(alpha = alpha))
    }
}
