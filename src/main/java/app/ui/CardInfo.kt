package app.ui

/** A word card of the session state: its text, progress counts and translations (StudyParser builds it). */
data class CardInfo(
    val id: String,
    val label: String,
    val meaning: String,
    val pronunciation: String,
    val percent: Int,
    val status: String,
    val attempts: Int,
    val correct: Int,
    val incorrect: Int,
    val reviews: Int = attempts,
    val score: Int = 0,
    val target: Int,
    val inputLanguage: String = "",
    val imported: Boolean,
    val due: Boolean = false,
    val translations: Map<String, String> = emptyMap(),
    val explanations: Map<String, String> = emptyMap(),
    val targetLanguage: String = "",
)
