package app.ui

// Вопрос дня: заголовок, текст вопроса и варианты ответа.
internal data class DayQuiz(val head: String, val q: String, val opts: List<String>) : DayBlock
