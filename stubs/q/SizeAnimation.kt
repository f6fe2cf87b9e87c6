// Shim: R8's names for animateContentSize's node in androidx.compose.animation (private there, hence
// the suppression): c1_2 = SizeAnimationModifierNode (w = animationSpec), a1_2 = its AnimData (a = anim);
// c0_2.a = animateContentSize(modifier, spec) with no finished listener.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "ClassName")

package q

import androidx.compose.animation.SizeAnimationModifierNode
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

typealias c1_2 = SizeAnimationModifierNode
typealias a1_2 = SizeAnimationModifierNode.AnimData

val a1_2.a get() = anim
val c1_2.w get() = animationSpec

object c0_2 {
    @JvmStatic fun a(modifier: Modifier, animationSpec: FiniteAnimationSpec<IntSize>): Modifier = modifier.animateContentSize(animationSpec)
}
