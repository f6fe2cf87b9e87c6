/*
 * Builds an AnimatedContent-style transform: kind 0 slides the content horizontally over 550 ms,
 * fades it in over 400 ms and fades it out over 300 ms. Kinds 1 and 2 supply the entering and
 * exiting offsets through new instances with the same offset and delta.
 */
package app.ui

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

/**
 * Kind 0 builds a horizontal slide-and-fade content transform; kinds 1 and 2 give the slide offsets.
 */
class ContentTransitionLambda(
    val offset: Int,
    val kind: Int,
    val delta: Boolean,
) : Function1<Any?, Any> {
    override fun invoke(target: Any?): Any {
        when (kind) {
            0 -> {
                val enter = slideInHorizontally(tween(550, easing = SlideEasing)) {
                    ContentTransitionLambda(offset, 1, delta).invoke(it) as Int
                } + fadeIn(tween(400, easing = FadeEasing))
                val exit = slideOutHorizontally(tween(550, easing = SlideEasing)) {
                    ContentTransitionLambda(offset, 2, delta).invoke(it) as Int
                } + fadeOut(tween(300, easing = FadeEasing))
                return enter togetherWith exit
            }
            1 -> {
                target as Int
                // Kind 1 and kind 2 have opposite signs, so the entering and exiting content use
                // opposite sides. For example, with offset 100 and delta true, the new content
                // enters from +100 and the old content exits to -100.
                return if (!delta) -offset else offset
            }
            else -> {
                target as Int
                return if (delta) -offset else offset
            }
        }
    }
}
