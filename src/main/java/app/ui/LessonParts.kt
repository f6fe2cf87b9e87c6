package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import common.settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

// The types, readers and state actions of the older lesson shell (LessonContent), in their plainest form.

/** The lesson shell's controller: the route it opens, the intro flag and the settings it keeps. */
class CardContent(val store: Store) {
    val route = mutableStateOf("")
    val introMode = mutableStateOf(false)

    fun setIntroMode(on: Boolean) {
        introMode.value = on
    }

    fun open(to: String) {
        route.value = to
    }

    fun openLessons() = open("lessons")

    fun readString(key: String) = store.read(key)

    fun loadCalendars(calendars: MutableState<List<String>?>, selected: MutableState<String>) {
        val found = mutableStateOf<List<PhoneCalendar>?>(null)
        loadCalendars(store, found, selected)
        calendars.value = found.value?.map { it.id }
    }

    fun selectCalendar(id: String, selected: MutableState<String>) {
        store.save("calendar_id", id)
        selected.value = id
    }

    fun openLink(url: String) = CallbackServer.openUrl(url)

    /** A skipped goal page moves on to the next one. */
    fun skipGoals(page: MutableIntState) {
        page.intValue += 1
    }

    fun finishGoals(page: MutableIntState) {
        store.save("goals_finished", "true")
        page.intValue = 0
    }
}

enum class LessonMode { Ai, Stage, Profile, Menu, WordDetails, WordGroup, AiIntro, Chat }

class GoalConfig(private val values: Map<String, String>) {
    fun entries() = values.entries
}

data class LearnerProfile(
    val name: String,
    val locale: String,
    val voice: String,
    val enabled: Boolean,
    val config: GoalConfig,
    val repetitionCount: Int,
)

/** The lesson's course map is the learning path (`/api/path`'s JSON), its levels and their words. */
typealias CourseMap = PathState
typealias CourseLevel = PathLevel
typealias CourseWord = PathWord

val PathLevel.title get() = "$level"

data class StatusBanner(val text: String, val action: String?, val visible: Boolean = true)

data class ChatTopic(val title: String)

class ReaderSettings

class LessonData

data class WordGroup(val title: String, private val items: List<WordRef>) {
    fun words() = items
}

data class GoalContext(val title: String, val subtitle: String, val allowed: Boolean)

class GoalRule(val id: String, val isAvailable: (GoalContext) -> Boolean)

/** A goal page for each of the session's texts still empty, while goals are allowed. */
val goalRules = listOf(
    GoalRule("title") { it.allowed && it.title.isEmpty() },
    GoalRule("subtitle") { it.allowed && it.subtitle.isEmpty() },
)

data class GoalDraft(val title: String, val subtitle: String, val note: String?)

data class CardLine(val text: String)

class MenuCard(
    val id: String,
    val icon: ImageVector,
    val title: String,
    val lines: List<CardLine>,
    val body: @androidx.compose.runtime.Composable () -> Unit,
)

fun menuCard(
    id: String,
    icon: ImageVector,
    title: String,
    lines: List<CardLine>,
    body: @androidx.compose.runtime.Composable () -> Unit,
) = MenuCard(id, icon, title, lines, body)

data class WordDetails(
    val senses: List<String>,
    val examples: List<String>,
    val forms: List<String>,
    val rule: String,
    val traps: List<String>,
    val related: List<String>,
    val level: String,
    val tags: List<String>,
    val notes: List<String>,
)

fun jsonObject(json: JsonObject, key: String) = json.getJsonObject(key)

fun jsonString(json: JsonObject, key: String) = json.getString(key)

fun jsonList(json: JsonObject, key: String) = json.getChildren(key)

fun jsonStringMap(json: JsonObject, key: String) = json.readStringMap(key)

fun parseJson(body: String) = parseBody(body)

fun parseCourseMap(json: JsonObject): CourseMap = parseLevels(json)

fun findWord(map: CourseMap, level: Int, position: Int): Pair<CourseLevel?, CourseWord?> {
    val found = map.levels.find { it.level == level }
    return Pair(found, found?.words?.find { it.position == position })
}

fun wordDetails(word: CourseWord, levelTitle: String): WordDetails = WordDetails(
    word.senses.map { it.gloss }, emptyList(), listOf(word.word), word.rule, listOfNotNull(word.trap.takeIf { it.isNotEmpty() }),
    emptyList(), levelTitle, emptyList(), listOf(word.meaning)
)

/** A block is reached once the course map's current word is at or past it. */
fun isBlockReached(word: Int, map: CourseMap, block: JsonObject) = word <= map.current

/** The words of [level] that the stage lists by item id. */
fun stageWords(map: CourseMap, level: Int, position: Int, items: List<String>, block: JsonObject?) =
    map.levels.find { it.level == level }?.words.orEmpty().filter { it.itemId in items }

fun isDemoMode() = settings().get("demo_mode") == "true"

fun sessionMode() = AiSettings.getWay()

fun hasSavedLogin() = AuthClient.getEmail().isNotEmpty()

fun appTitle() = "Lexi"

fun aiStatusLine() = AuthClient.getEmail().ifEmpty { localized("setup_ai_wait") }

val sessionReady = mutableStateOf(false)

val currentTheme: State<Palette> get() = AppTheme.selectedTheme

val Palette.background: Color get() = wash

suspend fun ChatViewModel.refresh() {
    runCatching { loadThreads() }
}

/** Once the intro has been seen the kept chats load, and the session counts as ready. */
suspend fun ChatViewModel.onSessionChanged(introSeen: Boolean) {
    if (introSeen) {
        refresh()
        sessionReady.value = true
    }
}

fun ChatViewModel.updateVoice(scope: CoroutineScope, profile: MutableState<LearnerProfile?>, locale: String, voice: String) {
    profile.value = profile.value?.copy(locale = locale, voice = voice)
}

/** The answer the block's item at [index] expects. */
private fun expectedAnswer(data: JsonObject?, index: Int) =
    data?.let { jsonObject(it, "block") }?.let { jsonList(it, "items").getOrNull(index) }?.getString("answer")

fun submitAnswer(
    answer: String, block: JsonObject?, scope: CoroutineScope, categoryState: MutableState<Boolean>,
    groupState: MutableState<String?>, viewModel: ChatViewModel, itemListState: MutableIntState,
    scoreState: MutableState<Int?>, pageState: MutableState<Int?>, timerState: MutableState<Boolean>,
    toggleState: MutableState<Boolean>, hintState: MutableState<CourseMap?>, ratingState: MutableState<StatusBanner?>,
    currentWord: Int?, answerCount: MutableState<JsonObject?>, streakState: MutableState<ChatTopic?>,
    tipState: MutableState<String?>, navController: CardContent, testState: MutableState<LearnerProfile?>,
    flagState: MutableState<Boolean>, wordState: MutableState<String>,
) {
    groupState.value = answer
    toggleState.value = answer == expectedAnswer(answerCount.value, itemListState.intValue)
    timerState.value = false
}

fun recordResult(
    correct: Boolean, scope: CoroutineScope, pageState: MutableState<Int?>, scoreState: MutableState<Int?>,
    toggleState: MutableState<Boolean>, timerState: MutableState<Boolean>, bannerState: MutableState<String?>,
    answerCount: MutableState<JsonObject?>, errorState: MutableState<JsonObject?>, itemListState: MutableIntState,
    menuState: MutableState<Boolean>, groupState: MutableState<String?>, viewModel: ChatViewModel,
) {
    if (correct) scoreState.value = (scoreState.value ?: 0) + 1
    pageState.value = (pageState.value ?: 0) + 1
    toggleState.value = correct
    timerState.value = false
}

/** Records the current item's answer, then moves to the next item. */
fun nextQuestion(
    onResult: (Boolean) -> Unit, scope: CoroutineScope, pageState: MutableState<Int?>, scoreState: MutableState<Int?>,
    answerCount: MutableState<JsonObject?>, ratingState: MutableState<StatusBanner?>, menuState: MutableState<Boolean>,
    errorState: MutableState<JsonObject?>, bannerState: MutableState<String?>, viewModel: ChatViewModel,
    itemListState: MutableIntState, groupState: MutableState<String?>,
) {
    onResult(groupState.value != null && groupState.value == expectedAnswer(answerCount.value, itemListState.intValue))
    itemListState.intValue += 1
    groupState.value = null
}

/** Opening a word starts its questions afresh. */
fun openWord(
    word: Int, scope: CoroutineScope, categoryState: MutableState<Boolean>, viewModel: ChatViewModel,
    wordState: MutableState<String>, answerCount: MutableState<JsonObject?>, bannerState: MutableState<String?>,
    timerState: MutableState<Boolean>, toggleState: MutableState<Boolean>, pageState: MutableState<Int?>,
    errorState: MutableState<JsonObject?>, itemListState: MutableIntState, menuState: MutableState<Boolean>,
    scoreState: MutableState<Int?>, ratingState: MutableState<StatusBanner?>, groupState: MutableState<String?>,
) {
    pageState.value = 0
    scoreState.value = 0
    itemListState.intValue = 0
    groupState.value = null
    timerState.value = false
}

fun openStageWord(
    goBack: () -> Unit, level: Int, onOpenWord: (Int) -> Unit, progressValue: MutableState<Int?>,
    wordsCount: MutableState<Int?>, word: Int,
) {
    goBack()
    wordsCount.value = word
    onOpenWord(word)
}

fun handleLessonAction(
    action: String, scope: CoroutineScope, canLogin: Boolean, answerCount: MutableState<JsonObject?>,
    hintState: MutableState<CourseMap?>, toggleState: MutableState<Boolean>, navController: CardContent,
    drawerState: MutableState<Boolean>, sessionId: MutableState<String?>, sheetState: MutableState<Boolean>,
    wordState: MutableState<String>, chipState: MutableState<String?>, viewModel: ChatViewModel,
    bannerState: MutableState<String?>, menuState: MutableState<Boolean>, scoreState: MutableState<Int?>,
    errorState: MutableState<JsonObject?>,
) {
    when (action) {
        "login" -> if (canLogin) navController.open("login")
        "drawer" -> drawerState.value = true
        "sheet" -> sheetState.value = true
        else -> chipState.value = action
    }
}

/** Back closes the innermost open thing: the leave-test dialog, the banner, the stage, then the word. */
fun handleBack(
    focusState: MutableState<Boolean>, ratingState: MutableState<StatusBanner?>, stageState: MutableState<LessonMode?>,
    selectionState: MutableState<Int?>, audioState: MutableState<String?>, lessonNote: MutableState<String?>,
    wordsCount: MutableState<Int?>, menuState: MutableState<Boolean>, scoreState: MutableState<Int?>,
    errorState: MutableState<JsonObject?>,
) {
    when {
        focusState.value -> focusState.value = false
        ratingState.value?.visible == true -> ratingState.value = null
        stageState.value != null -> stageState.value = null
        else -> wordsCount.value = null
    }
}

fun handleMenuAction(
    id: String, index: Int, checked: Boolean, scope: CoroutineScope, viewModel: ChatViewModel,
    testState: MutableState<LearnerProfile?>, bannerState: MutableState<String?>, menuState: MutableState<Boolean>,
    errorState: MutableState<JsonObject?>, scoreState: MutableState<Int?>, answerCount: MutableState<JsonObject?>,
    streakState: MutableState<ChatTopic?>, tipState: MutableState<String?>, navController: CardContent,
    flagState: MutableState<Boolean>, hintState: MutableState<CourseMap?>, wordState: MutableState<String>,
) {
    navController.store.save("menu_$id", checked.toString())
    bannerState.value = id
    menuState.value = checked
}

/** Leaving the test for the chat drops the open word and shows the AI chat. */
fun openChat(
    scope: CoroutineScope, focusState: MutableState<Boolean>, selectionState: MutableState<Int?>,
    wordsCount: MutableState<Int?>, menuState: MutableState<Boolean>, scoreState: MutableState<Int?>,
    errorState: MutableState<JsonObject?>, audioState: MutableState<String?>, stageState: MutableState<LessonMode?>,
) {
    focusState.value = false
    wordsCount.value = null
    stageState.value = LessonMode.Ai
}

/** The picked photo becomes the avatar once the server keeps it. */
fun pickAvatar(scope: CoroutineScope, avatar: MutableState<ImageBitmap?>, viewModel: ChatViewModel, toast: MutableState<String>) {
    common.onPhoto = { bytes ->
        if (bytes != null) scope.launch { if (viewModel.api.uploadAvatar(bytes)) avatar.value = decodeImage(bytes) }
    }
    common.pickPhoto?.invoke()
}

fun openSettings(scope: CoroutineScope, navController: CardContent, viewModel: ChatViewModel, key: String) {
    navController.open(key)
}

fun saveGoals(
    scope: CoroutineScope, navController: CardContent, viewModel: ChatViewModel, sessionTitle: MutableState<String>,
    sessionSubtitle: MutableState<String>, noteState: MutableState<String?>, pairList: MutableState<List<String>?>,
    streakState: MutableState<ChatTopic?>, tipState: MutableState<String?>, testState: MutableState<LearnerProfile?>,
    flagState: MutableState<Boolean>, hintState: MutableState<CourseMap?>,
) {
    navController.store.save("goal_title", sessionTitle.value)
    navController.store.save("goal_subtitle", sessionSubtitle.value)
    navController.store.save("goal_note", noteState.value.orEmpty())
    flagState.value = true
}
