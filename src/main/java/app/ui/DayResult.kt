/*
 * Holds one result's title, score text and detail as strings.
 */
package app.ui

data class DayResult(
    val title: String,
    val score: String,
    val detail: String
) : ResultItem
