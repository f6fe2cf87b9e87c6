/*
 * Coroutine body for one word's review step. It first calls refreshSession, and when that returns
 * true it routes through routeOnStart and stops. Otherwise a word whose block is done or reviewed
 * at stage 1 or below is left alone, unless this is the final round. In all other cases it runs
 * invoke with the shared states and then repeats the refresh-and-route check.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.serialization.json.JsonObject

class ReviewCoroutine(
    private val wordId: Int,
    private val finalRound: Boolean,
    private val studyCards: MutableState<FeedbackResult?>,
    private val settings: Settings,
    private val answerState: MutableState<JsonObject?>,
    private val reviewState: MutableState<ProgressResponse?>,
    private val progressState: MutableState<WordProgress?>,
    private val pendingState: MutableState<BooleanSource>,
    private val reviewListState: MutableState<LevelInfo?>,
    private val listState: MutableState<DataSourceDescriptor?>,
    private val onCommit: IntSource,
    private val hintState: MutableState<String?>,
    private val sessionState: IntSource,
    private val onNext: MutableState<VoidAction?>,
    private val onDone: MutableState<VoidAction?>,
    private val roundState: MutableState<Int>,
    private val sessionConfig: ProgressStore,
    private val historyState: MutableState<SpeechHistory?>,
    private val scoreState: MutableState<Int>,
    private val timerState: MutableState<BooleanSource>,
    private val extraStateA: MutableState<ScrollHistory?>,
    private val extraStateB: MutableState<LogContext?>,
) : ImageJobAction<VoidResult>(2, null) {

    override suspend fun run() {
        if (refreshSession(studyCards, settings, answerState, reviewState, progressState, pendingState, reviewListState, listState, wordId)) {
            routeOnStart(answerState, onCommit, hintState, pendingState, sessionState, reviewState, progressState, onNext, onDone)
            return
        }
        val block = answerState.value?.let { getJsonObject(it, "block") }
        val level = reviewListState.value
        // Counts as done only if a level is loaded, wordId is in the current section and the block
        // status is "done" or "reviewed"; a missing block counts as not done.
        val doneFlag = if (level != null && isCurrentSection(wordId, level, block) && (block?.let { getString2(it, "status") } == "done" || block?.let { getString2(it, "status") } == "reviewed")) 1 else 0
        // The stage falls back to 1 when no level is loaded or no entry matches wordId.
        val stage = reviewListState.value?.let { info ->
            val sp1 = info.entries.firstOrNull { it.id == wordId }
            sp1?.stage ?: 1
        } ?: 1
        // For example, a done word at stage 1 outside the final round returns here, while at stage
        // 2, or in the final round, it is processed.
        if (!finalRound && doneFlag != 0 && stage <= 1) return
        invoke(finalRound, answerState, reviewListState, roundState, sessionConfig,
            historyState, scoreState, timerState, extraStateB, settings, studyCards,
            reviewState, progressState, pendingState, wordId)
        if (refreshSession(studyCards, settings, answerState, reviewState, progressState, pendingState, reviewListState, listState, wordId)) {
            routeOnStart(answerState, onCommit, hintState, pendingState, sessionState, reviewState, progressState, onNext, onDone)
        }
    }
}
