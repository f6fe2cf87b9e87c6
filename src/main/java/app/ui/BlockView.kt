package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

// The block a deep link opens (https://api.tutor.example/open/{item|lesson|plan|import|block}/{id}):
// BlockResolver resolves the waiting link into one of these targets and sets the mode the view shows.

enum class AppMode { Item, Plan, Words, Missing }

sealed interface LinkTarget

/** A word of the session snapshot (an item link). */
class ActiveProject(val payload: WordItem) : LinkTarget

/** The study plan (the plan link "rules"). */
object PlanNode : LinkTarget

/** A titled list of words: today's lesson, or the words of an import. */
class ProjectNode(val title: String, val items: List<WordItem>) : LinkTarget

object MissingTarget : LinkTarget

object UnresolvedTarget : LinkTarget

/** A class block, loaded from /api/class. */
class BlockNode(val id: String) : LinkTarget

/** The plan's days are the path's levels, each with its number and status. */
typealias StudyPlan = PathState

val PathState.days: List<PathLevel> get() = levels
val PathLevel.number: Int get() = level
val PathLevel.status: String get() = state

fun parseLevelInfo(state: JsonObject): StudyReport = parseSessionState(state)

/** The class block when it has an id, else null. */
fun validBlock(block: JsonObject?): JsonObject? = block?.takeIf { it.getString("id").isNotEmpty() }

/** Whether the plan's day [number] is the level the block practises. */
fun isDayForBlock(number: Int, plan: StudyPlan, block: JsonObject?): Boolean =
    block != null && plan.days.any { it.number == number } && block.getInt("level") == number

/**
 * Shows the loaded class block: whether it is done, its level and current item, and the ready flag;
 * the ticker counts the blocks applied.
 */
fun applyBlock(
    current: MutableState<JsonObject?>, progress: MutableState<Boolean?>, ticker: MutableIntState, isReady: MutableState<Boolean>,
    selectedPath: MutableState<String?>, selectedItemId: MutableState<String?>, isPending: MutableState<Boolean>,
) {
    val block = current.value?.objectAt("block") ?: return
    progress.value = block.getString("status") == "done"
    selectedPath.value = block.getInt("level").toString()
    selectedItemId.value = (block.objectAt("current") ?: block.objectsAt("items").firstOrNull())?.getString("id")
        ?: block.getStringList("words").firstOrNull()
    isPending.value = false
    isReady.value = true
    ticker.intValue++
}

/** The states BlockResolver fills for the block view; [resolve] takes the waiting link, if any. */
class LinkedBlock(val api: ApiClient) {
    val mode = mutableStateOf<AppMode?>(null)
    val snapshot = mutableStateOf<JsonObject?>(null)
    val report = mutableStateOf<StudyReport?>(null)
    val blockSelected = mutableStateOf<Boolean?>(null)
    val item = mutableStateOf<WordItem?>(null)
    val words = mutableStateOf<ProjectNode?>(null)
    val blockId = mutableStateOf<String?>(null)
    val block = mutableStateOf<JsonObject?>(null)
    val plan = mutableStateOf<StudyPlan?>(null)
    private val path = mutableStateOf<String?>(null)
    private val session = mutableStateOf<String?>(null)
    private val itemId = mutableStateOf<String?>(null)
    private val day = mutableStateOf<Int?>(null)
    private val lastDay = mutableStateOf<Int?>(null)
    private val done = mutableStateOf<Boolean?>(null)
    private val ready = mutableStateOf(false)
    private val pending = mutableStateOf(false)
    private val ticker = mutableIntStateOf(0)

    val open: Boolean get() = mode.value != null || blockSelected.value == true

    private var resolving: Job? = null

    /**
     * Resolves the waiting links in [scope], one after the other; a refresh while they resolve
     * leaves them running, as BlockResolver takes the link before it loads.
     */
    fun resolve(scope: CoroutineScope) {
        if (pendingLink.isEmpty() || resolving?.isActive == true) return
        resolving = scope.launch {
            while (pendingLink.parseOpenLink() != null) {
                runCatching { plan.value = parseLevels(api.getPath()) }
                BlockResolver(
                    mutableStateOf(true), mutableStateOf(false), api, snapshot, report, blockSelected, item, mode, words, blockId,
                    path, session, itemId, block, plan, day, lastDay, done, ticker, ready, pending,
                ).invoke(this)
            }
        }
    }

    /** Opens the shown class block again (`/api/class/replay`, BlockReplayLoader). */
    fun replay(scope: CoroutineScope) = scope.launch {
        BlockReplayLoader(
            blockId.value.orEmpty(), mutableStateOf(false), api, mutableStateOf(null), block, blockId, mutableStateOf(null), mutableStateOf(""),
            mutableStateOf(null), mutableStateOf(emptyList()), mutableIntStateOf(0), mutableStateOf(emptyList()), mutableStateOf(false),
            mutableStateOf(emptyList()), mutableStateOf(emptyList()),
        ).load()
    }

    fun close() {
        mode.value = null
        blockSelected.value = false
    }
}

/** A word of a list: its item id and text, and where it stands on the path. */
data class WordRef(val id: String, val label: String, val meaning: String, val level: Int, val position: Int)

/** The block view over the home: a word's card, the plan, a word list, a class block, or the missing notice. */
@Composable
fun LinkedBlockView(block: LinkedBlock) {
    val card = remember { mutableStateOf<WordRef?>(null) }
    val opened = card.value
    if (opened != null) return WordCard(block.api, opened.id, opened.label, opened.meaning) { card.value = null }
    val pick: (WordRef) -> Unit = { card.value = it }
    val plan = block.plan.value
    when (block.mode.value) {
        AppMode.Item -> block.item.value?.let { WordCard(block.api, it.id, it.label, onBack = block::close) }
        AppMode.Plan -> Sheet(block::close) {
            Text(i18n.s("plan"), color = AppTheme.textColor, fontSize = TextSizes.headline, fontWeight = FontWeight.Bold)
            plan?.levels.orEmpty().forEach { level ->
                val share = if (level.state == "locked") i18n.s("status_locked") else "${(level.progress * 100).toInt()}%"
                Text(i18n.s("path_level", level.level) + " · " + share, Modifier.padding(top = SpaceM), color = Muted,
                    fontSize = TextSmall, fontWeight = FontWeight.Bold)
                level.words.forEach { WordRow(it.ref(level.level), pick) }
            }
        }
        AppMode.Words -> block.words.value?.let { node -> WordGroupList(node.title, node.items.map { it.ref(plan) }, block::close, pick) }
        AppMode.Missing -> Sheet(block::close) {
            Text(i18n.s("link_missing"), color = AppTheme.textColor, fontSize = TextSizes.title)
        }
        null -> {
            val json = block.block.value?.objectAt("block")
            val ids = json?.getStringList("words").orEmpty()
            val refs = plan?.levels.orEmpty().flatMap { level -> level.words.filter { it.itemId in ids }.map { it.ref(level.level) } }
            val scope = rememberCoroutineScope()
            Box {
                WordGroupList(i18n.s("lesson") + " " + (json?.getString("id") ?: block.blockId.value.orEmpty()), refs, block::close, pick)
                // A block that isn't open (done or locked) is opened again by its replay.
                if (json != null && json.getString("status") != "open") {
                    AppButton(i18n.s("class_replay"), { block.replay(scope) }, Modifier.align(Alignment.BottomCenter).padding(Dimensions.contentPadding))
                }
            }
        }
    }
}

private fun PathWord.ref(level: Int) = WordRef(itemId, label.ifEmpty { word }, meaning, level, position)

private fun CardInfo.ref(plan: StudyPlan?): WordRef {
    val found = plan?.let { StudyUtils.findWordEntry(it, id, label) }
    return WordRef(id, label, meaning, found?.first?.level ?: 0, found?.second?.position ?: 0)
}

/** A titled list of words; a tap picks one. */
@Composable
fun WordGroupList(title: String, words: List<WordRef>, onBack: () -> Unit, onPick: (WordRef) -> Unit) {
    Sheet(onBack) {
        Text(title, color = AppTheme.textColor, fontSize = TextSizes.headline, fontWeight = FontWeight.Bold)
        if (words.isEmpty()) Text(i18n.s("empty"), color = Muted, fontSize = TextBody)
        words.forEach { WordRow(it, onPick) }
    }
}

@Composable
internal fun WordRow(word: WordRef, onPick: (WordRef) -> Unit) {
    Column(Modifier.tappable { onPick(word) }.padding(vertical = SpaceXs)) {
        Text(word.label, color = AppTheme.textColor, fontSize = TextBody)
        if (word.meaning.isNotEmpty()) Text(word.meaning, color = Muted, fontSize = TextSmall)
    }
}

/**
 * The card of the word [id] (or [label]) from the server's snapshot and path, with its tests: what a
 * tapped word opens. A word neither holds shows the [meaning] and [example] it was tapped with. Back closes it.
 */
@Composable
fun WordCard(api: ApiClient, id: String, label: String, meaning: String = "", example: String = "", onBack: () -> Unit) {
    val loaded = remember(id, label) { mutableStateOf<LoadedCard?>(null) }
    val reviews = remember(id) { mutableStateOf(emptyList<TestRecord>()) }
    LaunchedEffect(id, label) {
        val state = runCatching { api.getState() }.getOrNull()
        val report = state?.let { parseSessionState(it) }
        val path = runCatching { parseLevels(api.getPath()) }.getOrNull()
        val word = path?.let { StudyUtils.findWordEntry(it, id, label) }?.second
        val card = report?.items?.firstOrNull { if (id.isNotEmpty()) it.id == id else it.label.equals(label, true) }
            ?: CardInfo(word?.itemId ?: id, word?.label ?: label, word?.meaning ?: meaning, word?.pronunciation.orEmpty(), 0, "new", 0, 0, 0,
                target = 10, imported = false)
        val teach = word?.let { StudyUtils.buildCardDetail(it, card.status) }
            ?: Teach(listOf(card.meaning), emptyList(), listOf(TeachLine(example, "", "")).filter { example.isNotEmpty() }, "", emptyList(),
                emptyList(), "", emptyList(), emptyList())
        loaded.value = LoadedCard(card, teach, report?.bases.orEmpty(), state?.getString("timezone").orEmpty())
        reviews.value = runCatching { parseItemProgress(api.fetchDetails(card.id)).tests }.getOrDefault(emptyList())
    }
    val shown = loaded.value ?: return Sheet(onBack) { Text(i18n.s("loading"), color = Muted) }
    // A related word opens its own card over this one.
    val related = remember(id) { mutableStateOf<String?>(null) }
    related.value?.let { return WordCard(api, "", it) { related.value = null } }
    val states = remember(id) { List(4) { mutableStateOf(false) } }
    CompositionLocalProvider(
        LocalReviews provides reviews.value,
        LocalLanguages provides shown.bases,
        LocalLanguage provides (shown.bases.firstOrNull() ?: I18n.locale),
    ) {
        CardSheet(shown.card, shown.teach, "", shown.zone, null, { related.value = it }, states[0], states[1], states[2], states[3], onBack)
    }
}

private class LoadedCard(val card: CardInfo, val teach: Teach, val bases: List<String>, val zone: String)
