/*
 * Feedback record for one graded answer, where answer reports the chosen value.
 */
package app.ui

data class ClassFeedback(
    override val grade: String,
    override val expected: String,
    override val explanation: String,
    val word: String,
    override val pronunciation: String,
    val chosen: String,
    val at: Int,
) : FeedbackResult {
    override val answer get() = chosen
}
