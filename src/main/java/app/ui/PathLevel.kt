package app.ui

/**
 * Holds one level's state together with its word list.
 */
data class PathLevel(
    val level: Int,
    val state: String,
    val review: Boolean,
    val words: List<PathWord>,
    val progress: Float,
    val tests: Int,
    val errors: Int,
    val note: String,
    val stage: Int,
    val into: Int,
    val reps: Int,
)
