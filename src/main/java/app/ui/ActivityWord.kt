package app.ui

/** Answer statistics for one word. */
data class ActivityWord(
    val id: String, val label: String, val meaning: String,
    val answers: Int, val correct: Int, val incorrect: Int, val lastAt: String,
    val translations: Map<*, *>, val targetLanguage: String,
)
