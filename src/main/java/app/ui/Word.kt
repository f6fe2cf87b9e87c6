/*
 * Declares a token that holds one text label and is compared by value.
 */
package app.ui

data class Word(val label: String) : Token()
