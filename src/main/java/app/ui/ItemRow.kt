package app.ui

// A study-library row.
data class ItemRow(
    val id: String, val label: String, val meaning: String, val pronunciation: String,
    val mastery: Int, val status: String, val attempts: Int, val correct: Int, val incorrect: Int, val reviews: Int = 0, val score: Int = 0,
    val repetitions: Int, val source: String = "", val planOnly: Boolean,
    val dueNow: Boolean = false, val translations: Map<String, String> = emptyMap(),
    val explanations: Map<String, String> = emptyMap(), val targetLanguage: String = ""
)
