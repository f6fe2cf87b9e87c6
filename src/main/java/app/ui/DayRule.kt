package app.ui

/**
 * Lines and marks are untyped; hi defaults to false.
 */
data class DayRule(val head: String, val lines: List<Any>, val hi: Boolean = false, val marks: List<Any> = emptyList()) :
  DayItem
