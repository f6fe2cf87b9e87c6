/*
 * Composable button content that shows the "class_check" label and, on click, runs a remembered
 * callback built from onDismiss and the selected character set.
 */
package app.ui

import androidx.compose.runtime.MutableState
import w0.*

class VisibilityContent(val expectedCount: Int, val onDismiss: Function1<*, *>, val slotsState: MutableState<Set<Char>>, val allowHide: Boolean) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as q.a0_2
        val composer = p2 as w0.m_2
        p3 as Int
        val label = Strings.text("class_check")
        val composerImpl = composer as w0.q_2
        // The callback is rebuilt only when onDismiss or slotsState changed.
        val changed = composerImpl.f(onDismiss) or composerImpl.f(slotsState)
        var onClick = composerImpl.Q()
        if (changed || onClick == w0.l_2.a) {
            onClick = SelectionCallback(onDismiss, slotsState, 0)
            composerImpl.m0(onClick)
        }
        // The fourth flag is true only when hiding is not allowed and exactly expectedCount
        // characters are selected, for example 3 of 3 with allowHide false.
        Components.ActionButton(label, onClick as Function0<*>, null, !allowHide && slotsState.value.size == expectedCount, null, 0L, false, 0L, null, false, false, composerImpl, 0, 4084)
        return Unit
    }
}
