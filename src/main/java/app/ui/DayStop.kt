package app.ui

/** A day stop label and its card. */
data class DayStop(val label: String, val card: String)
