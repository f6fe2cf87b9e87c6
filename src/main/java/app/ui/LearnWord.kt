/*
 * Immutable value type holding the fields of one word entry, including a string-keyed translations
 * map.
 */
package app.ui

data class LearnWord(
  val id: String,
  val label: String,
  val meaning: String,
  val block: Int,
  val correct: Int,
  val need: Int,
  val lastAt: String,
  val translations: Map<String, String>,
  val targetLanguage: String,
)
