/*
 * Colors each letter of an answer: letters before the index held in letterIndexState get the blue
 * status color, and later ones get whatever matchAnswer returns for the captured item and word
 * lists, which may be null.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

class LetterHintFactory(
    private val letterIndexState: MutableState<Int>,
    private val item: FeedbackResult,
    private val isTopic: Boolean,
    private val hideLetters: Boolean,
    private val leftWords: List<String>,
    private val rightWords: List<String>,
    private val showAll: Boolean,
    private val cards: ArrayList<String>,
) : (Int, String) -> Color? {
    override fun invoke(intValue: Int, letter: String): Color? {
        // The comparison is strict, so the letter at the index itself goes through matchAnswer.
        if (intValue < letterIndexState.value) {
            return AppTheme.blueStatusColor
        }
        return matchAnswer(item, isTopic, hideLetters, leftWords, rightWords, showAll, cards, intValue, letter)
    }
}
