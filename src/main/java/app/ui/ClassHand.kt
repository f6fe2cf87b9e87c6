/*
 * Pairs a text line with an optional prompt, which may be null.
 */
package app.ui

data class ClassHand(val line: String, val prompt: String?)
