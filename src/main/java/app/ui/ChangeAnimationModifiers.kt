package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.graphicsLayer

/** Replays a scale-in animation of the content whenever [key] changes. */
fun Modifier.popInOnChange(key: Any?): Modifier = composed {
    val progress = remember { Animatable(1f) }
    LaunchedEffect(key) {
        // Snapping to 0 first makes each key change replay the animation from the start; the
        // initial value of 1 shows the content at full size before the first effect runs.
        progress.snapTo(0f)
        progress.animateTo(1f)
    }
    drawWithContent {
        scale(progress.value) { this@drawWithContent.drawContent() }
    }
}

/** Replays a fade-in animation of the content whenever [key] changes. */
fun Modifier.fadeInOnChange(key: Any?): Modifier = composed {
    val progress = remember { Animatable(1f) }
    LaunchedEffect(key) {
        // Same replay as popInOnChange, but it changes alpha in a graphics layer instead of
        // scaling the drawing.
        progress.snapTo(0f)
        progress.animateTo(1f)
    }
    graphicsLayer { alpha = progress.value }
}
