package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// The review of a finished block (ReviewCoroutine's steps): once a stage's last answer is in, the block and the
// path are loaded again, the stage's score goes to the server (`/api/class/review`), and the route the caller set
// (the stage's award) is taken once the server has answered it.

/** A coroutine body that a launch runs (`scope.launch(block = …)`): [run] is its work. The arity and completion
 *  are those of the decompiled lambda, which its subclasses still pass. */
abstract class ImageJobAction<R>(arity: Int, completion: Continuation<R>?) : suspend (CoroutineScope) -> Unit {
    abstract suspend fun run()

    override suspend fun invoke(scope: CoroutineScope) = run()
}

/** The client the review loads and sends with. */
typealias Settings = ApiClient

/** The server's answer to a sent score. */
typealias ProgressResponse = JsonObject

/** The level under review as the path has it (its state and stage). */
typealias WordProgress = PathLevel

/** The activity the block's tests came from (its block's id, its items). */
typealias DataSourceDescriptor = JsonObject

/** The score as it was sent. */
typealias SpeechHistory = JsonObject

typealias ScrollHistory = JsonObject
typealias LogContext = JsonObject
typealias BooleanSource = Boolean
typealias IntSource = MutableIntState
typealias VoidAction = () -> Unit

/** A stage's score as the award's animation reads it: the award's right, almost and wrong answers. */
typealias ReportScore = Award

val Award.correct get() = right

/** The path's levels by their number. */
val PathState.entries get() = levels
val PathLevel.id get() = level

fun getJsonObject(json: JsonObject, key: String) = json.getJsonObject(key)

/** The level [level] is the path's current one, and the block (when there is one) is that level's. */
fun isCurrentSection(level: Int, path: LevelInfo, block: JsonObject?) =
    path.current == level && (block == null || block.getInt("level", level) == level)

/**
 * Loads the activity ([listState]), its block ([answerState], `/api/class`'s `{"block": …}`) and the path
 * ([reviewListState], with level [level]'s progress in [progressState]), busy ([pendingState]) while it does.
 * It reports a route once the server has answered this review's score ([reviewState]): nothing is left to send.
 */
suspend fun refreshSession(
    feedback: MutableState<FeedbackResult?>, api: Settings, answerState: MutableState<JsonObject?>,
    reviewState: MutableState<ProgressResponse?>, progressState: MutableState<WordProgress?>, pendingState: MutableState<BooleanSource>,
    reviewListState: MutableState<LevelInfo?>, listState: MutableState<DataSourceDescriptor?>, level: Int,
): Boolean {
    pendingState.value = true
    runCatching {
        val activity = api.getActivity()
        listState.value = activity
        answerState.value = api.getClasses(activity.getString("block"))
        val path = api.getPath()
        val current = currentLevel(path)
        reviewListState.value = PathState(path.getInt("current"), path.getInt("total"), listOfNotNull(current))
        progressState.value = current?.takeIf { it.level == level }
    }
    pendingState.value = false
    return reviewState.value != null
}

/** Takes the route: the error shown ([hintState]) is cleared, the round's position and count start again, and
 *  [onDone] runs when the level is done, else [onNext]. */
fun routeOnStart(
    answerState: MutableState<JsonObject?>, position: IntSource, hintState: MutableState<String?>, pendingState: MutableState<BooleanSource>,
    answered: IntSource, reviewState: MutableState<ProgressResponse?>, progressState: MutableState<WordProgress?>,
    onNext: MutableState<VoidAction?>, onDone: MutableState<VoidAction?>,
) {
    hintState.value = null
    pendingState.value = false
    position.intValue = 0
    answered.intValue = 0
    (if (progressState.value?.state == "done") onDone else onNext).value?.invoke()
}

/**
 * Sends the block's score: [scoreState] right answers at stage [roundState] of level [level], and whether this was
 * the [finalRound]; the score as sent is kept in [historyState] and the server's answer in [reviewState]. A send that
 * fails leaves [reviewState] empty, so no route is taken and the review can run again.
 */
suspend fun invoke(
    finalRound: Boolean, answerState: MutableState<JsonObject?>, reviewListState: MutableState<LevelInfo?>, roundState: MutableState<Int>,
    store: ProgressStore, historyState: MutableState<SpeechHistory?>, scoreState: MutableState<Int>, timerState: MutableState<BooleanSource>,
    logState: MutableState<LogContext?>, api: Settings, feedback: MutableState<FeedbackResult?>, reviewState: MutableState<ProgressResponse?>,
    progressState: MutableState<WordProgress?>, pendingState: MutableState<BooleanSource>, level: Int,
) {
    val score = buildJsonObject {
        put("blockId", answerState.value?.getJsonObject("block")?.getString("id") ?: "")
        put("level", level)
        put("stage", roundState.value)
        put("score", scoreState.value)
        put("final", finalRound)
    }
    historyState.value = score
    pendingState.value = true
    reviewState.value = runCatching { api.postJson("/api/class/review", score, 0L) }.getOrNull()
    pendingState.value = false
}
