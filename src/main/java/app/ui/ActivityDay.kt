package app.ui

/**
 * Totals for one day; the block list is mutable.
 */
data class ActivityDay(
    val date: String,
    val tests: Int,
    val answers: Int,
    val correct: Int,
    val incorrect: Int,
    val blocks: ArrayList<Any>,
)
