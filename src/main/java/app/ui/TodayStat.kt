/*
 * Immutable daily record: a date string plus integer counts of tests, answers and words.
 */
package app.ui

data class TodayStat(
  val date: String,
  val tests: Int,
  val answers: Int,
  val correct: Int,
  val incorrect: Int,
  val words: Int,
)
