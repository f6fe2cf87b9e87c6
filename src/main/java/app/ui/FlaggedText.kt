/*
 * Holds display text with an optional icon and a flag string that defaults to empty.
 */
package app.ui

internal class FlaggedText(
    val text: String,
    val icon: y1.f_2? = null,
    val flag: String = "",
)
