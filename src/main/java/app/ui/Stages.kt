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
}
