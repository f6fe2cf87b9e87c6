package app.ui

data class DayLevel(
    val title: String,
    val words: ArrayList<Pair<String, String>>,
    val stages: List<DayLevelStage>,
    val canContinue: Boolean,
    @JvmField val level: Int,
) : LevelItem
