package app.ui

/**
 * Totals for one day, with its blocks.
 */
data class ActivityDay(
    val date: String,
    val tests: Int,
    val answers: Int,
    val correct: Int,
    val incorrect: Int,
    val blocks: List<BlockRecord>,
)
