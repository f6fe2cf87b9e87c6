package app.ui

/**
 * The six stages of a level: each one's icon and the key of its name. StudyUtils.stages is the same list;
 * titles should read it once StudyUtils is in the build (it waits for the word card's pieces).
 */
object Stages {
    val titles = listOf(
        Icons.CASE_UPPER to "stage_word",
        Icons.QUOTE to "stage_line",
        Icons.MESSAGE_SQUARE_TEXT to "stage_phrase",
        Icons.PAGE_ACTION to "stage_text",
        Icons.HOME_ALT to "stage_speech",
        Icons.LAYERS to "stage_repeat",
    )
    val all get() = titles

    /** A level is learned when each of its words has as many right answers as it needs. */
    fun isLearned(level: BlockItem) = level.words.isNotEmpty() && level.words.all { it.correct >= it.need }
}

object StageText {
    val stages get() = Stages.titles
}

object StageTitles {
    /** "Level 1 · <the stage's name>", as the tests sheet heads it; empty for a stage outside the level's. */
    fun title(level: Int, stage: Int): String =
        Stages.titles.getOrNull(stage - 1)?.let { Logger.text("path_level", level) + " · " + Logger.text(it.second) } ?: ""
}
