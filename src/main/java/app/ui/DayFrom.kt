package app.ui

/** A word together with its day and the day's id. */
data class DayFrom(val word: String, val day: String, val dayId: String) : NavigationTarget
