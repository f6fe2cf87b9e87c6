/*
 * A data class of five strings; equality and copy come from Kotlin.
 */
package app.ui

data class PathSense(
    val gloss: String,
    val whenText: String,
    val example: String,
    val reading: String,
    val translation: String
)
