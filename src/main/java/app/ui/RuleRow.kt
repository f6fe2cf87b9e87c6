/*
 * A pair of strings: a rule's name and its form.
 */
package app.ui

data class RuleRow(val name: String, val form: String)
