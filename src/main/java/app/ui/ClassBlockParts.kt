package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.Job
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// The pieces the class block's loaders and parts call (BlockReplayLoader, PendingItemLoader,
// NextItemHandler, GoLevelAdapter, AppFooterGoAction, PartContent).

/** A class block's language profile: the base languages it is taught in, its block and title. */
data class ClassProfile(val bases: List<String>, val blockId: String, val title: String)

/** The schedule whose note ValueUpdateContinuation saves (ScreenState.update takes its state and leaves it as it is). */
typealias WorkScheduleState = JsonObject

/** The block view's states, which the languages' save reads the block from. */
typealias ReplaySession = LinkedBlock

/** The rules that keep a class block's base languages (`/api/rules`). */
fun languagesBody(blockId: String, title: String?, bases: List<String>) = buildJsonObject {
    put("baseLanguages", JsonArray(bases.map(::JsonPrimitive)))
    put("blockId", blockId)
    title?.let { put("title", it) }
}

/** Takes the opened block's replay state: its languages, its stage, and the options the built-in and custom languages give. */
fun restoreReplayState(
    current: MutableState<JsonObject?>, languages: MutableState<List<String>>, step: MutableIntState, options: MutableState<List<String>>,
    loadError: MutableState<Boolean>, builtin: MutableState<List<String>>, custom: MutableState<List<String>>,
) {
    val block = current.value?.getJsonObject("block") ?: return
    languages.value = block.getStringList("languages")
    step.intValue = block.getInt("stage")
    options.value = (builtin.value + custom.value).distinct()
    loadError.value = false
}

/** Reads the base languages from the rules again and selects [preferred] when they list it; a failure is flagged in [status]. */
suspend fun reloadLanguages(
    status: MutableState<String?>, api: ApiClient, languages: MutableState<List<String>>, loadError: MutableState<Boolean>,
    pending: MutableState<String?>, selected: MutableState<String?>, preferred: String?,
) {
    runCatching { api.getRules().getStringList("baseLanguages") }
        .onSuccess { languages.value = it; selected.value = preferred?.takeIf { p -> p in it } }
        .onFailure { loadError.value = true; status.value = localized("offline") }
}

/** Reads the profile of the session's block from the rules: its built-in and custom languages, and the options of both. */
suspend fun refreshProfile(
    api: ApiClient, options: MutableState<List<String>>, builtin: MutableState<List<String>>, session: ReplaySession,
    profile: MutableState<ClassProfile?>, custom: MutableState<List<String>>, customError: MutableState<String?>,
) {
    val rules = runCatching { api.getRules() }.getOrElse { customError.value = localized("offline"); return }
    builtin.value = rules.getStringList("baseLanguages")
    custom.value = rules.getStringList("customLanguages")
    options.value = (builtin.value + custom.value).distinct()
    profile.value = ClassProfile(builtin.value, session.blockId.value.orEmpty(), rules.getString("title"))
    customError.value = null
}

/** NextItemHandler's load: keeps the [next] items, then replays the block [sid] (`/api/class/replay`), keeping its result and time. */
@Suppress("FunctionName")
suspend fun BlockReplayLoader(
    api: ApiClient, next: List<JsonObject>, sid: String?, active: String, history: MutableState<List<JsonObject>>,
    block: MutableState<JsonObject?>, job: MutableState<Job?>, error: MutableState<String?>, text: MutableState<String>,
    secondText: MutableState<String>, result: MutableState<Result<JsonObject>?>, time: MutableState<Long?>, store: DayOptions,
    thirdText: MutableState<String>, counts: MutableState<Map<String, Int>>, fourthText: MutableState<String>,
) {
    history.value = next
    val replay = runCatching { api.postJson("/api/class/replay", buildJsonObject { put("blockId", sid.orEmpty()) }, 30000L) }
    result.value = replay
    block.value = replay.getOrNull()
    error.value = replay.exceptionOrNull()?.let { localized("offline") }
    time.value = System.currentTimeMillis()
}

/** The step a pending block stands at: its stage. */
fun pendingStep(block: JsonObject) = block.getInt("stage")

/** Fetches the pending block's item [pendingId] (`/api/activity/item`) while [id] still names it; the answer flag drops when it ends. */
suspend fun loadPendingItem(
    pendingId: String, id: MutableState<String?>, api: ApiClient, profile: MutableState<JsonObject?>, answer: MutableState<Boolean>,
    result: MutableState<String?>, item: MutableState<JsonObject?>,
) {
    val loaded = runCatching { api.getActivityItem(pendingId) }
    if (id.value != pendingId) return
    loaded.onSuccess { item.value = it }.onFailure { result.value = localized("offline") }
    answer.value = false
}

/** Goes to the path's [level] when [enabled]: the last answer is cleared and the level before it kept. */
fun goLevel(
    scope: kotlinx.coroutines.CoroutineScope, error: MutableState<Any?>, result: MutableState<Any?>, text: MutableState<Any?>,
    scroll: MutableState<Any?>, id: MutableState<Any?>, enabled: Boolean, profile: MutableState<Any?>, api: ApiClient,
    item: MutableState<Any?>, levelState: MutableState<Any?>, words: MutableState<Any?>, deck: MutableState<Any?>,
    status: MutableState<Any?>, progress: MutableIntState, score: MutableIntState, answer: MutableState<Any?>,
    sent: MutableState<Any?>, panel: MutableState<Any?>, store: Store, levels: MutableState<Any?>, streak: MutableState<Any?>,
    badge: MutableState<Any?>, summary: MutableState<Any?>, lastLevel: MutableState<Any?>, level: Int,
) {
    if (!enabled) return
    error.value = null
    result.value = null
    answer.value = null
    lastLevel.value = levelState.value
    levelState.value = level
    score.intValue = 0
}

/** The footer's go button: nothing while [loading]; with the footer shown its primary action, else the secondary one. */
fun go(showFooter: Boolean, onPrimary: () -> Unit, pageScope: (Any?) -> Unit, onSecondary: () -> Unit, loading: MutableState<Boolean>) {
    if (loading.value) return
    if (showFooter) onPrimary() else onSecondary()
}

fun partEnter() = fadeIn() + expandVertically()

fun partExit() = fadeOut() + shrinkVertically()

/** A part's answer widget (PartContent's animated content): a gap part's panel with its field, else its options. */
class PartAnswerContent(
    private val options: State<*>, private val partType: String, private val body: JsonObject, private val showFeedback: Boolean,
    private val state: AnswerState?, private val onPick: (Any?) -> Unit,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val feedback = state.takeIf { showFeedback }
        val content: @Composable () -> Unit = {
            if (partType == "gap") GapPanel(body, options.value as? List<*> ?: emptyList<Any>(), 0, state == null, feedback, onPick)
            else OptionsPanel(body, state == null, feedback) { onPick(it) }
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
