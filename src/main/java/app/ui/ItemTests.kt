/*
 * Groups an item's test records under its id, label and counts.
 */
package app.ui

data class ItemTests(
    val id: String,
    val label: String,
    val total: Int,
    val correct: Int,
    val tests: List<TestRecord>,
)
