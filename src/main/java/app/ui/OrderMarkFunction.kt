/*
 * Holds one answer's grading inputs as a function object and forwards each word's index and text,
 * with them, to markOf to get that word's color.
 */
package app.ui

import androidx.compose.ui.graphics.Color

internal class OrderMarkFunction(
    private val own: ClassFeedback?,
    private val gradedRight: Boolean,
    private val myPick: Boolean,
    private val expertList: List<String>,
    private val expertWords: List<String>,
    private val isCorrect: Boolean,
    private val words: ArrayList<String>,
) : (Int, String) -> Color {
    /**
     * The captured fields pass unchanged, so only i and w vary between calls.
     */
    override fun invoke(i: Int, w: String): Color =
        markOf(own, gradedRight, myPick, expertList, expertWords, isCorrect, words, i, w)
}
