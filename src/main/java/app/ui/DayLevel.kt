package app.ui

data class DayLevel(
    val head: String,
    val words: ArrayList<Any?>,
    val stages: List<Any?>,
    val go: Boolean,
    val level: Int,
) : LevelItem
