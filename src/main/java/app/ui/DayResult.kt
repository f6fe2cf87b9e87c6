package app.ui

/**
 * Three text fields shown by CaptionPair; as a data class, equality compares all three.
 */
data class DayResult(
    val head: String,
    val big: String,
    val sub: String
) : ResultItem
