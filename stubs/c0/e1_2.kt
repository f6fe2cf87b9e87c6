// Shim: c0.e1_2 is R8's merged group of DisposableEffectResults (constructor: class id, owner, target),
// the kinds LambdaDispatch makes: 5/6/7 take an animation or child
// transition off its (infinite) transition, 8 releases a view's WindowInsetsHolder. The tree's copy of
// the group is app/animation/ChainedAction.java (left out of the build); this one is built instead.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ClassName")

package c0

import android.view.View
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.DisposableEffectResult

class e1_2(val kind: Int, val owner: Any?, val target: Any?) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            5 -> (owner as InfiniteTransition).removeAnimation(target as InfiniteTransition.TransitionAnimationState<*, *>)
            6 -> (owner as Transition<*>).removeTransition(target as Transition<*>)
            7 -> (owner as Transition<Any?>).removeAnimation(target as Transition<Any?>.DeferredAnimation<*, *>)
            else -> (owner as WindowInsetsHolder).decrementAccessors(target as View)
        }
    }
}
