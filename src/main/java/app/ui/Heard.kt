/*
 * Pairs a reading string with its ipa string and compares the two by value.
 */
package app.ui

internal data class Heard(val reading: String, val ipa: String)
