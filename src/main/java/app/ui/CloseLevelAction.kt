/*
 * A no-argument callable that hides the level by setting showLevel to false, and clears the
 * selected word, rule and answer to null.
 */
package app.ui

import androidx.compose.runtime.MutableState

class CloseLevelAction(
    private val showLevel: MutableState<Boolean>,
    private val selectedWord: MutableState<String?>,
    private val selectedRule: MutableState<String?>,
    private val selectedAnswer: MutableState<String?>
) : () -> Unit {

    override fun invoke() {
        showLevel.value = false
        selectedWord.value = null
        selectedRule.value = null
        selectedAnswer.value = null
    }
}
