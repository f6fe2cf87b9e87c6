/*
 * Pairs a letter with its accents; @JvmField exposes letter directly.
 */
package app.ui

data class SpellKey(
    @JvmField
    val letter: String,
    val accents: List<String>,
)
