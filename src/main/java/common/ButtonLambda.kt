package common

import androidx.compose.runtime.MutableState

/**
 * A button's action over one state of the home (SessionScreenLambda's): kind 12 drops the list's first
 * item (the one shown); the others clear the state.
 */
class ButtonLambda(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = if (kind == 12) (state.value as List<*>).drop(1) else null
    }
}
