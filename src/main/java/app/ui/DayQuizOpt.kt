package app.ui

/**
 * A quiz option; hit marks the correct answer.
 */
data class DayQuizOpt(val text: String, val hit: Boolean) {
    /**
     * Options built from text alone are not hits.
     */
    constructor(text: String) : this(text, false)
}
