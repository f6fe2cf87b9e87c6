/*
 * Bundles teaching content as seven lists of untyped items, plus the trap text and the next
 * review, both held as strings.
 */
package app.ui

data class Teach(
    val meanings: List<Any?>,
    val explain: List<Any?>,
    val lines: List<Any?>,
    val trap: String,
    val pos: List<Any?>,              // часть речи
    val related: List<Any?>,          // родственные слова/значения
    val nextReview: String,          // следующее повторение
    val pairs: List<Any?>,
    val forms: List<Any?>,
)
