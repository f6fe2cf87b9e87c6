// Shim: R8's names for the transition internals of androidx.compose.animation.core (internal there,
// hence the suppression), for Kotlin callers: d0_2 = InfiniteTransition.TransitionAnimationState,
// c1_2 = Transition.DeferredAnimation, g1_2() = the empty onDispose result; on InfiniteTransition
// a = its animation vector and b = its refreshChildNeeded state, on Transition j = its child
// transitions (private fields, read reflectively).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "ClassName", "UNCHECKED_CAST")

package r

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.MutableVector

typealias d0_2 = InfiniteTransition.TransitionAnimationState<*, *>
typealias c1_2 = Transition<*>.DeferredAnimation<*, *>

class g1_2 : DisposableEffectResult {
    override fun dispose() {}
}

private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

val InfiniteTransition.a: MutableVector<Any?> get() = field("_animations") as MutableVector<Any?>

val InfiniteTransition.b: MutableState<Boolean> get() = field("refreshChildNeeded\$delegate") as MutableState<Boolean>

val Transition<*>.j: MutableList<Transition<*>> get() = field("_transitions") as MutableList<Transition<*>>
