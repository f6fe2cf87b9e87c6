/*
 * Builds the study blocks for one level and stores them in resultState. If historyState holds no
 * "history" entries, it first tries to load history. It then narrows the learned entries to a
 * section and to candidates using the page's LevelInfo. Blocks the session does not already hold
 * are fetched in parallel, and candidates plus blocks go to StudyUtils.buildStageHistory. If there
 * are no candidates, or anything throws, resultState gets an empty list.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.JsonObject

/**
 * The states are untyped: historyState is cast to JsonObject and pageState to LevelInfo, so a
 * value of another type throws inside run and ends as an empty result.
 */
internal class LoadBlocksJob(
    private val level: Int,
    private val limit: Int,
    private val historyState: MutableState<Any?>,
    private val draftState: MutableState<Any?>,
    private val repository: ApiService,
    private val selectionState: MutableState<Any?>,
    private val cursorState: MutableState<Any?>,
    private val wordState: MutableState<Any?>,
    private val pageState: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    /** The form RangeSelectAction builds and launches, with the continuation a suspend lambda's constructor takes. */
    constructor(
        level: Int, limit: Int, historyState: MutableState<Any?>, draftState: MutableState<Any?>, repository: ApiService,
        selectionState: MutableState<Any?>, cursorState: MutableState<Any?>, wordState: MutableState<Any?>,
        pageState: MutableState<Any?>, resultState: MutableState<Any?>, continuation: Continuation<*>?,
    ) : this(level, limit, historyState, draftState, repository, selectionState, cursorState, wordState, pageState, resultState)

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    private val empty: List<Nothing> = emptyList()

    suspend fun run(scope: CoroutineScope) {
        try {
            // True when the state is null or holds no "history" children.
            if ((historyState.value as JsonObject?)?.let { DayScaffold.getChildren(it, "history") }.isNullOrEmpty()) {
                // A failed history load is ignored; the blocks are built from whatever is present.
                runCatching {
                    ScreenState.loadHistory(
                        draftState,
                        repository,
                        historyState,
                        selectionState,
                        cursorState,
                        wordState,
                        null)
                }
            }
            val sessionBlock = (historyState.value as JsonObject?)?.let { DayScaffold.getJsonObject(it, "block") }
            val learned = (historyState.value as JsonObject?)?.let { DayScaffold.getChildren(it, "history") } ?: empty
            // Without a LevelInfo the section is every learned entry.
            val section = (pageState.value as LevelInfo?)?.let {
                StudyUtils.sectionWords(it, level, sessionBlock, learned)
            } ?: learned
            // Without a LevelInfo there are no candidates, so the result is empty.
            val candidates = (pageState.value as LevelInfo?)?.let {
                StudyUtils.wordsAtStage(it, level, limit, section, sessionBlock)
            } ?: empty
            if (candidates.isEmpty()) {
                resultState.value = empty
                return
            }
            // Blank ids are dropped and duplicates removed, so each block is requested at most
            // once.
            val ids = candidates.map { DayScaffold.getIdOrBlockId(it) }.filter { it.isNotEmpty() }.distinct()
            val preset = buildMap<String, JsonObject> {
                val sessionId = (sessionBlock?.let { DayScaffold.getString2(it, "id") } ?: "")
                // The session block is reused only when its id is among the candidates, which
                // saves one fetch.
                if (sessionId.isNotEmpty() && ids.contains(sessionId) && sessionBlock != null) {
                    put(sessionId, sessionBlock)
                }
                val missing = ids.filter { !containsKey(it) }
                if (missing.isNotEmpty()) {
                    // All fetches run at once; if any throws, the rest are cancelled, and the
                    // catch below sets an empty result. Blocks returned as null are left out of
                    // the map.
                    coroutineScope {
                        missing.map { id -> async { id to repository.fetchBlock(id) } }
                            .awaitAll()
                            .forEach { (id, block) -> if (block != null) put(id, block) }
                    }
                }
            }
            resultState.value = StudyUtils.buildStageHistory(candidates, preset)
        } catch (e: Throwable) {
            resultState.value = empty
        }
    }
}
