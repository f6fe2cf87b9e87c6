package app.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntSize

object UiAnimations {
    /** How content grows in: the same 200 ms tween it shrinks out with. */
    fun contentEnterSpec(): FiniteAnimationSpec<IntSize> = tween(200)
}
