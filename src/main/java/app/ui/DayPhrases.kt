package app.ui

/**
 * A card body holding a heading and the lines under it.
 */
data class DayPhrases(
    val title: String,
    val phrases: List<String>
) : CardBody
