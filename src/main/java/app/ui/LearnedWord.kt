/*
 * A plain record of a word's id, label, meaning, block, translations and target language.
 */
package app.ui

data class LearnedWord(
    val id: String,
    val label: String,
    val meaning: String,
    val block: Int,
    val masteredAt: String,
    val translations: Map<String, String>,
    val targetLanguage: String
)
