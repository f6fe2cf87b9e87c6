package app.ui

import androidx.compose.runtime.MutableState

/** Puts each value it gets into [state] (kind 17: a layout's coordinates, from onGloballyPositioned). */
class StateSetter(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
