package app.ui

import androidx.compose.runtime.MutableState

/**
 * ContentLambda2's reset under the name it builds: hides the dialog ([shown]) and clears the three
 * given states, as resetSelection in DispatchedFunction0.kt (still left out) does.
 */
class DispatchedFunction0(
    private val shown: MutableState<Boolean>,
    private val first: MutableState<Any?>,
    private val second: MutableState<Any?>,
    private val third: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        shown.value = false
        first.value = null
        second.value = null
        third.value = null
    }
}
