package app.ui

/**
 * One attempt: the word, the answer given and the right answer.
 */
data class AttemptLine(val word: String, val given: String, val right: String) {
    /** The right answer, which g0.h2 shows as the expected text. */
    val expectedText get() = right
}
