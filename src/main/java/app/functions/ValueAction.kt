package app.functions

import androidx.compose.runtime.MutableState

/** Clears [state] (kind 21: the quiz result's dismiss). */
class ValueAction(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = null
    }
}
