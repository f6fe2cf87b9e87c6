package app.ui

/**
 * A quiz option; selected marks the correct answer.
 */
data class DayQuizOpt(val text: String, val selected: Boolean) {
    /**
     * Options built from text alone are not hits.
     */
    constructor(text: String) : this(text, false)
}
