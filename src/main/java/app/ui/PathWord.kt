package app.ui

/**
 * Plain data holder for one word on a learning path; equality compares every field, including the
 * lists.
 */
data class PathWord(
    val position: Int,
    val word: String,
    val itemId: String,
    val label: String,
    val meaning: String,
    val correct: Int,
    val need: Int,
    val senses: List<PathSense>,
    val rule: String,
    val trap: String,
    val pronunciation: String,
    val attempts: Int,
    val pos: List<String>,
    val related: List<String>,
    val nextReview: String,
    val explain: List<String>,
    val pairs: List<RulePair>,
    val forms: List<RuleRow>,
    val translations: Map<String, String>,
)
