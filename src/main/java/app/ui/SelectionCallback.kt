package app.ui

import androidx.compose.runtime.MutableState

/** The check button's click (VisibilityContent): hands the chosen slots on. */
class SelectionCallback(val onDone: Function1<*, *>, val slots: MutableState<Set<Char>>, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onDone as (Set<Char>) -> Unit)(slots.value)
    }
}
