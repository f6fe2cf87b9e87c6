/*
 * Immutable pair of strings labelled right and wrong.
 */
package app.ui

data class RulePair(val right: String, val wrong: String)
