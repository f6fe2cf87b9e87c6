package app.ui

/**
 * A DayItem holding a heading and the lines under it.
 */
data class DayPhrases(
    val head: String,
    val lines: List<String>
) : DayItem
