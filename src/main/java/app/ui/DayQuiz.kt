package app.ui

// Вопрос дня: заголовок, текст вопроса и варианты ответа.
data class DayQuiz(val title: String, val question: String, val options: List<DayQuizOpt>) : DayBlock
