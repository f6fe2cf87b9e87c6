package app.ui

data class DayLevel(
    val title: String,
    val words: ArrayList<Pair<String, String>>,
    val stages: List<DayLevelStage>,
    val canContinue: Boolean,
    @JvmField val level: Int,
) : LevelItem {
    /** The level's word pairs, shown as tag chips (g0.h2). */
    val tags get() = words
}
