/*
 * Fetches the text for a stage and returns the second value of that fetch, while possibly updating
 * a hint. The words are each word's label, or the word itself when the label is empty, joined with
 * commas. The hint is written only if blockFlow still holds blockId, so a result that arrives
 * after the block has changed is dropped.
 */
package app.ui

import androidx.compose.runtime.MutableState

class StageHintUpdater(
    private val session: PathLevel?,
    private val stageData: mc.y_2,
    private val repository: ApiClient,
    private val fallbackStage: Int?,
    private val blockData: mc.y_2?,
    private val blockId: String,
    private val blockFlow: MutableState<mc.y_2?>,
    private val hintState: MutableState<String?>,
) {
    suspend operator fun invoke(): Any? {
        val words = session?.words
            ?.map { it.label.ifEmpty { it.word } }
            ?.filter(String::isNotEmpty)
            ?.joinToString(", ")
            .orEmpty()
        // The stage must lie in 1..stages.size. With 5 stages, a stored 0 or 7 falls back to
        // session?.stage and then to 0.
        val stage = AnswerViews.getIntOrDefault(stageData, "stage", 0)
            .takeIf { it in 1..StageText.stages.size }
            ?: session?.stage
            ?: 0
        val stepResult = CallbackServer.fetchStage(
            repository,
            stageData,
            session?.level ?: fallbackStage ?: 0,
            words,
            stage
        )
        // With more than one block, the fetched first line is replaced by a summary of the
        // finished block. The summary is built from the block's title (or the words when the title
        // is empty), its answers and its misses, and is prefixed with @LEXI.
        val firstLine = if (blockData == null || AnswerViews.getIntOrDefault(blockData, "blocks", 0) <= 1) {
            stepResult.first
        } else {
            val level = session?.level ?: fallbackStage ?: 0
            val blockStage = AnswerViews.getIntOrDefault(blockData, "stage", 0)
                .takeIf { it in 1..StageText.stages.size }
                ?: stage
            val answers = AnswerViews.getIntOrDefault(blockData, "answers", 0)
            val misses = AnswerViews.getIntOrDefault(blockData, "misses", 0)
            val title = StageTitles.title(level, blockStage)
            val body = title.ifEmpty { words } + " " + Localized.text("ask_stage_done") + ": " +
                Localized.text("ask_run", answers, misses) + " " + Localized.text("ask_next")
            "@LEXI $body"
        }
        val currentId = blockFlow.value
            ?.let { AnswerViews.getObject(it, "block") }
            ?.let { AnswerViews.getString(it, "id") }
        if (currentId == blockId) {
            hintState.value = firstLine
        }
        return stepResult.second
    }
}
