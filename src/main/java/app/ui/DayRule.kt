package app.ui

/**
 * fontSize is the size LessonData gives; highlights are character ranges painted behind the text.
 */
data class DayRule(val title: String, val lines: List<String>, val fontSize: Int = 0, val highlights: List<IntRange> = emptyList(), val marked: Boolean = false) :
  CardBody
