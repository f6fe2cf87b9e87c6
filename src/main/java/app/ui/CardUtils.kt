package app.ui

import androidx.compose.animation.AnimatedContentTransitionScope

/** Helpers that the lesson cards, the quiz, the word card, the settings and the chat call as CardUtils.x. */
object CardUtils {
    /** The plain change of shown content: the new fades in as the old fades out. */
    fun contentTransform(scope: AnimatedContentTransitionScope<*>) = scope.crossFade()
}
