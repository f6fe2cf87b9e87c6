package app.ui

/** Интервал одного распознанного слова. */
data class HeardSpan(
    val word: String,
    val start: Int,
    val end: Int,
)
