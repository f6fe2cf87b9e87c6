/*
 * Holds one phrase together with its translation and reading.
 */
package app.ui

internal data class TeachLine(val phrase: String, val translation: String, val reading: String)
