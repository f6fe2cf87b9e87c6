/*
 * Immutable value type grouping four strings: ask, word, say and why.
 */
package app.ui

data class MockQ(
  val ask: String,
  val word: String,
  val say: String,
  val why: String,
)
