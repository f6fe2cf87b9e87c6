package app.ui

import androidx.compose.runtime.MutableState

/**
 * ContentLambda2's reset under the name it builds: resetSelection (DispatchedFunction0.kt) hides the
 * dialog ([shown]) and clears the three given states.
 */
class DispatchedFunction0(
    shown: MutableState<Boolean>,
    first: MutableState<Any?>,
    second: MutableState<Any?>,
    third: MutableState<Any?>,
) : () -> Unit by resetSelection(shown, first, second, third)
