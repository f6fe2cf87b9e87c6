package app.ui

/**
 * at is an Int position; the other fields are kept as plain strings.
 */
data class ClassFeedback(
    val grade: String,
    val expected: String,
    val explanation: String,
    val word: String,
    val pronunciation: String,
    val chosen: String,
    val at: Int,
)
