/*
 * Pairs one day's date string with its DayStatus mark.
 */
package app.ui

data class WeekDay(
  val date: String,
  val mark: DayStatus
)
