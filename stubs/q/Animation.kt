// Shim: R8's names for androidx.compose.animation, for Kotlin callers. Types: a0_2 =
// AnimatedVisibilityScope, s_2 = AnimatedContentTransitionScope (b = initialState, c = targetState),
// e0_2(enter, exit) = ContentTransform; g1_2 = TransitionData (mask: bit n set, part n defaulted) with
// e1_2 = Slide; q0_2/r0_2 = the enter/exit transition of that data (these are internal in Kotlin:
// q/Transitions.java reaches them); on EnterTransition/ExitTransition a = plus. Statics with
// an explicit Composer and the real $default mask: z_2 = AnimatedVisibility (d: visible, c: in a
// ColumnScope, e: MutableTransitionState), j_2.a = AnimatedContent, y0_2.a = animateColorAsState,
// l0_2 = fadeIn (d), fadeOut (e), expandVertically (c), shrinkVertically (j), and scaleIn/scaleOut under
// their real names (R8's letters not known). z_2.e without a mask: Java callers where R8 dropped it.
package q

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.expandIn
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntSize

typealias a0_2 = AnimatedVisibilityScope
typealias s_2 = AnimatedContentTransitionScope<*>

fun AnimatedContentTransitionScope<*>.b(): Any? = initialState

fun AnimatedContentTransitionScope<*>.c(): Any? = targetState

fun e0_2(enter: EnterTransition, exit: ExitTransition) = ContentTransform(enter, exit)

fun e1_2(slideOffset: Function1<*, *>, animationSpec: FiniteAnimationSpec<*>): Any = Transitions.slide(slideOffset, animationSpec)

fun g1_2(fade: Any?, slide: Any?, changeSize: Any?, scale: Any?, veil: Any?, mask: Int): Any =
    Transitions.data(if (mask and 2 == 0) slide else null)

fun q0_2(data: Any): EnterTransition = Transitions.enter(data)

fun r0_2(data: Any): ExitTransition = Transitions.exit(data)

fun EnterTransition.a(other: EnterTransition) = this + other

fun ExitTransition.a(other: ExitTransition) = this + other

@Suppress("UNCHECKED_CAST")
private fun <T> compose(composer: Composer, changed: Int, content: @Composable () -> T): T =
    (content as Function2<Composer, Int, T>).invoke(composer, changed and 1)

@Suppress("UNCHECKED_CAST")
object z_2 {
    @JvmStatic fun d(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int, mask: Int,
    ) = compose(composer, changed) {
        AnimatedVisibility(
            visible, modifier ?: Modifier, enter ?: fadeIn() + expandIn(), exit ?: fadeOut() + shrinkOut(),
            label ?: "AnimatedVisibility", erased<@Composable AnimatedVisibilityScope.() -> Unit>(content),
        )
    }

    @JvmStatic fun c(
        scope: ColumnScope, visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?,
        label: String?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, mask: Int,
    ) = compose(composer, changed) {
        with(scope) {
            AnimatedVisibility(
                visible, modifier ?: Modifier, enter ?: fadeIn() + expandVertically(),
                exit ?: fadeOut() + shrinkVertically(), label ?: "AnimatedVisibility",
                erased<@Composable AnimatedVisibilityScope.() -> Unit>(content),
            )
        }
    }

    @JvmStatic fun e(
        visibleState: MutableTransitionState<Boolean>, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?,
        label: String?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, mask: Int,
    ) = compose(composer, changed) {
        AnimatedVisibility(
            visibleState, modifier ?: Modifier, enter ?: fadeIn() + expandIn(),
            exit ?: fadeOut() + shrinkOut(), label ?: "AnimatedVisibility",
            erased<@Composable AnimatedVisibilityScope.() -> Unit>(content),
        )
    }
    @JvmStatic fun e(
        visibleState: MutableTransitionState<Boolean>, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?,
        label: String?, content: Function3<*, *, *, *>, composer: Composer, changed: Int,
    ) = e(visibleState, modifier, enter, exit, label, content, composer, changed, 0)
}

@Suppress("UNCHECKED_CAST")
object j_2 {
    @JvmStatic fun a(
        targetState: Any?, modifier: Modifier?, transitionSpec: Function1<*, *>, contentAlignment: Alignment?, label: String?,
        contentKey: Function1<*, *>?, content: Function4<*, *, *, *, *>, composer: Composer, changed: Int, mask: Int,
    ) = compose(composer, changed) {
        AnimatedContent(
            targetState, modifier ?: Modifier,
            transitionSpec as AnimatedContentTransitionScope<Any?>.() -> ContentTransform,
            contentAlignment ?: Alignment.TopStart, label ?: "AnimatedContent",
            contentKey as ((Any?) -> Any?)? ?: { it },
            erased<@Composable AnimatedContentScope.(Any?) -> Unit>(content),
        )
    }
}

@Suppress("UNCHECKED_CAST")
object y0_2 {
    @JvmStatic fun a(targetValue: Long, animationSpec: AnimationSpec<*>, composer: Composer, changed: Int, mask: Int): State<Color> =
        compose(composer, changed) { animateColorAsState(Color(targetValue.toULong()), animationSpec as AnimationSpec<Color>) }
}

/**
 * A composable lambda (ComposableLambdaImpl) is every FunctionN at once, so Kotlin's checked cast to a
 * function type, which counts the arity from the first FunctionN it implements, refuses it; an
 * erased cast takes it as it is.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> erased(value: Any?): T = value as T

// TransformOrigin's packed constructor is internal: pivot x in the high 32 bits, y in the low ones.
private fun origin(packed: Long) = TransformOrigin(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

@Suppress("UNCHECKED_CAST")
object l0_2 {
    @JvmStatic fun d(animationSpec: FiniteAnimationSpec<Float>, mask: Int) = fadeIn(animationSpec)

    @JvmStatic fun e(animationSpec: FiniteAnimationSpec<Float>, mask: Int) = fadeOut(animationSpec)

    @JvmStatic fun c(animationSpec: FiniteAnimationSpec<*>, expandFrom: Alignment.Vertical, mask: Int) =
        expandVertically(animationSpec as FiniteAnimationSpec<IntSize>, expandFrom)

    @JvmStatic fun j(animationSpec: FiniteAnimationSpec<*>, shrinkTowards: Alignment.Vertical, mask: Int) =
        shrinkVertically(animationSpec as FiniteAnimationSpec<IntSize>, shrinkTowards)

    @JvmStatic fun scaleIn(animationSpec: FiniteAnimationSpec<*>, initialScale: Float, transformOrigin: Long, mask: Int) =
        androidx.compose.animation.scaleIn(animationSpec as FiniteAnimationSpec<Float>, if (mask and 2 != 0) 0f else initialScale, origin(transformOrigin))

    @JvmStatic fun scaleOut(animationSpec: FiniteAnimationSpec<*>, targetScale: Float, transformOrigin: Long, mask: Int) =
        androidx.compose.animation.scaleOut(animationSpec as FiniteAnimationSpec<Float>, if (mask and 2 != 0) 0f else targetScale, origin(transformOrigin))
}
