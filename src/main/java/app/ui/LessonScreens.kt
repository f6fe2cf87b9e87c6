package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

// The older lesson shell's screens (LessonContent), each laying out its texts and items plainly.

val LocalSpeaker = staticCompositionLocalOf<(String) -> Unit> { {} }

/** The IPA readings, under the name the lesson shell uses. */
val LocalIpa get() = coolTone

val LocalReaderSettings = staticCompositionLocalOf { ReaderSettings() }

val ScrimColor = Color.Black.copy(alpha = 0.04f)
val ToastMargin = 24.dp
val ToastCorner = 12.dp
val ToastColor = AppTheme.ink.copy(alpha = 0.9f)
val ToastPaddingH = 16.dp
val ToastPaddingV = 10.dp
val ToastFontSize = 14.sp

val TestsIcon = Icons.Default.CheckCircle
val RepetitionsIcon = Icons.Default.Refresh
val AiIcon = Icons.Default.Face
val ContinueIcon = Icons.Default.PlayArrow
val ChatIcon = Icons.Default.Send

fun bannerEnterSpec(): FiniteAnimationSpec<Float> = tween(200)

fun bannerExitSpec(): FiniteAnimationSpec<Float> = tween(200)

/** The last non-null [value] seen. */
@Composable
fun <T : Any> rememberLatest(value: T?): T? {
    val kept = remember { mutableStateOf(value) }
    if (value != null) kept.value = value
    return kept.value
}

@Composable
fun LessonBackHandler(enabled: Boolean, onBack: () -> Unit) = BackHandler(enabled, onBack)

@Composable
fun IntroBackdrop() {
    Box(Modifier.fillMaxSize().background(AppTheme.darkBackground))
}

@Composable
fun ThemedBackdrop(theme: Palette) {
    Box(Modifier.fillMaxSize().background(Brush.verticalGradient(theme.glow)))
}

@Composable
fun LessonTopBar(
    navController: CardContent, scope: CoroutineScope, refresh: suspend () -> Unit, selectedWord: MutableState<String?>,
    sessionId: MutableState<String?>, wordState: MutableState<String>, listState: MutableIntState,
) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(selectedWord.value ?: appTitle(), Modifier.weight(1f))
        IconButton({ scope.launch { refresh() } }) { Icon(Icons.Default.Refresh, null) }
    }
}

@Composable
fun IntroHeader(topInset: Float, onOpen: (() -> Unit)?, onClose: () -> Unit) {
    Column(Modifier.padding(top = topInset.dp).padding(16.dp)) {
        Text(localized("lesson"), color = Color.White)
        if (onOpen != null) Button(onOpen) { Text(localized("lesson")) }
        TextButton(onClose) { Text(localized("close")) }
    }
}

@Composable
fun LessonLayout(
    courseMap: CourseMap?, courseName: String, topInset: Float, showTimer: Boolean, onRetry: (() -> Unit)?,
    lesson: LanguageConfig, scope: CoroutineScope, viewModel: ChatViewModel, goals: List<String>, isAi: Boolean,
    canLogin: Boolean, navController: CardContent, isUnlocked: Boolean, quizContent: (@Composable () -> Unit)?,
    block: JsonObject?, onDismiss: (() -> Unit)?, languagePair: Pair<String, String>,
    chatContent: @Composable () -> Unit, speak: (String) -> Unit, lessonData: LessonData,
    testState: MutableState<LearnerProfile?>, streakState: MutableState<ChatTopic?>, pronunciation: MutableState<String?>,
    examplesState: MutableState<ImageBitmap?>, stageState: MutableState<LessonMode?>, selectionState: MutableState<Int?>,
    audioState: MutableState<String?>, menuState: MutableState<Boolean>, scoreState: MutableState<Int?>,
    errorState: MutableState<JsonObject?>, wordsCount: MutableState<Int?>, focusState: MutableState<Boolean>,
    attachmentState: MutableState<String?>, translationState: MutableState<String?>, grammarState: MutableState<String?>,
    lessonNote: MutableState<String?>, verbState: MutableState<WordRef?>, articleState: MutableState<String?>,
    genderState: MutableState<String?>, sentenceList: MutableIntState, bannerState: MutableState<String?>,
    answerCount: MutableState<JsonObject?>, tipState: MutableState<String?>, flagState: MutableState<Boolean>,
    hintState: MutableState<CourseMap?>, wordState: MutableState<String>, promptState: MutableState<Pair<Int, Int>>,
    answerState: MutableState<List<String>?>, chipState: MutableState<String?>, progressValue: MutableState<Int?>,
    replyState: MutableState<String?>, draftState: MutableState<String>, goBack: () -> Unit,
    topBar: @Composable () -> Unit, stageMirror: MutableState<LessonMode?>, listState: MutableIntState,
    itemListState: MutableIntState, ratingState: MutableState<StatusBanner?>, groupState: MutableState<String?>,
    toggleState: MutableState<Boolean>, drawerState: MutableState<Boolean>, sessionId: MutableState<String?>,
    sheetState: MutableState<Boolean>,
) {
    Column(Modifier.fillMaxSize().padding(top = topInset.dp)) {
        topBar()
        Text("$courseName: ${languagePair.first} / ${languagePair.second}", Modifier.padding(8.dp))
        if (courseMap != null) Text("${courseMap.current} / ${courseMap.total}", Modifier.padding(8.dp))
        if (isAi) {
            chatContent()
        } else if (quizContent != null) {
            quizContent()
        } else {
            courseMap?.levels?.forEach { level ->
                Text(level.title + ": " + level.words.joinToString { it.label }, Modifier.padding(8.dp))
            }
        }
        if (onRetry != null) TextButton(onRetry) { Text(localized("retry")) }
    }
}

/** The AI chat of the lesson: the running chat screen. */
@Composable
fun ChatPanel(
    courseMap: CourseMap?, scope: CoroutineScope, viewModel: ChatViewModel, canLogin: Boolean, navController: CardContent,
    streakState: MutableState<ChatTopic?>, replyState: MutableState<String?>, draftState: MutableState<String>,
    attachmentState: MutableState<String?>, lessonData: LessonData, selectionState: MutableState<Int?>,
    audioState: MutableState<String?>, stageState: MutableState<LessonMode?>, lessonNote: MutableState<String?>,
    hintState: MutableState<CourseMap?>, progressValue: MutableState<Int?>, wordsCount: MutableState<Int?>,
    bannerState: MutableState<String?>, answerCount: MutableState<JsonObject?>, menuState: MutableState<Boolean>,
    scoreState: MutableState<Int?>, errorState: MutableState<JsonObject?>, listState: MutableIntState,
    itemListState: MutableIntState, ratingState: MutableState<StatusBanner?>, groupState: MutableState<String?>,
    toggleState: MutableState<Boolean>, drawerState: MutableState<Boolean>, sessionId: MutableState<String?>,
    sheetState: MutableState<Boolean>, wordState: MutableState<String>, chipState: MutableState<String?>,
) {
    ChatScreen(viewModel)
}

/** The block's current item: its question (spoken on tap), its options as answers, and Next. */
@Composable
fun QuizCard(
    speak: (String) -> Unit, answerCount: MutableState<JsonObject?>, tabState: MutableState<ReaderSettings>,
    block: JsonObject, currentWord: Int?, items: List<JsonObject>, onAnswer: (String) -> Unit, onNext: () -> Unit,
    menuState: MutableState<Boolean>, scoreState: MutableState<Int?>, errorState: MutableState<JsonObject?>,
    wordsCount: MutableState<Int?>, itemListState: MutableIntState, categoryState: MutableState<Boolean>,
    pageState: MutableState<Int?>,
) {
    val item = items.getOrNull(itemListState.intValue) ?: items.lastOrNull() ?: return
    val question = item.getString("question")
    QuizCard(question, jsonString(block, "title"), false, { speak(question) }, localized("next"), onNext) {
        item.getStringList("options").forEach { option -> TextButton({ onAnswer(option) }) { Text(option) } }
    }
}

@Composable
fun StageMap(level: Int, position: Int, words: List<CourseWord>?, done: Boolean, onWord: (Int) -> Unit, onBack: () -> Unit) {
    Column(Modifier.fillMaxSize().background(Color.White).verticalScroll(rememberScrollState()).padding(16.dp)) {
        TextButton(onBack) { Text(localized("back")) }
        Text(I18n.translate("path_level", level))
        words?.forEach { word -> TextButton({ onWord(word.position) }) { Text("${word.label} — ${word.meaning}") } }
    }
}

@Composable
fun ChoiceDialog(title: String, options: List<Triple<String, ImageVector, () -> Unit>>, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            options.forEach { (label, icon, action) ->
                TextButton(action) {
                    Icon(icon, null)
                    Text(label)
                }
            }
        },
        title = { Text(title) },
    )
}

@Composable
fun ProfileHeader(avatar: ImageBitmap?, appName: String, onAvatar: () -> Unit, onSettings: (String) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        val picture = Modifier.size(48.dp).clickable(onClick = onAvatar)
        if (avatar != null) Image(avatar, localized("profile"), picture) else Icon(Icons.Default.Person, localized("profile"), picture)
        Text(appName, Modifier.weight(1f).padding(8.dp))
        IconButton({ onSettings("settings") }) { Icon(Icons.Default.Settings, null) }
    }
}

@Composable
fun MenuScreen(
    choice: String?, option: String?, lesson: LanguageConfig, goals: List<String>, language: String, profileName: String,
    onCardAction: (String, Int, Boolean) -> Unit, onFinish: () -> Unit, calendars: List<String>?, calendarId: String,
    onLoadCalendars: () -> Unit, onSelectCalendar: (String) -> Unit, locale: String, voice: String,
    onVoice: (String, String) -> Unit, avatar: ImageBitmap?, cards: List<MenuCard>, appName: String,
    onAvatar: () -> Unit, onSettings: (String) -> Unit, onLink: (String) -> Unit,
) {
    Column(Modifier.fillMaxSize().background(Color.White).verticalScroll(rememberScrollState()).padding(16.dp)) {
        ProfileHeader(avatar, appName, onAvatar, onSettings)
        Text(profileName)
        Text("$language: ${goals.joinToString()}")
        cards.forEachIndexed { index, card ->
            Row(Modifier.clickable { onCardAction(card.id, index, true) }, verticalAlignment = Alignment.CenterVertically) {
                Icon(card.icon, null)
                Text(card.title)
            }
            card.lines.forEach { Text(it.text) }
            card.body()
        }
        TextButton({ onVoice(locale, if (voice == "female") "male" else "female") }) { Text("$locale · $voice") }
        TextButton(onLoadCalendars) { Text(localized("calendar")) }
        calendars?.forEach { id -> TextButton({ onSelectCalendar(id) }) { Text(if (id == calendarId) "✓ $id" else id) } }
        Button(onFinish) { Text(localized("setup_done")) }
    }
}

@Composable
fun TestsCardBody(viewModel: ChatViewModel, wordState: MutableState<String>) {
    Text(localized("tests_hint"))
}

@Composable
fun RepetitionsCardBody(
    navController: CardContent, viewModel: ChatViewModel, scope: CoroutineScope, testState: MutableState<LearnerProfile?>,
    streakState: MutableState<ChatTopic?>, tipState: MutableState<String?>, flagState: MutableState<Boolean>,
    hintState: MutableState<CourseMap?>,
) {
    Text(testState.value?.repetitionCount?.toString() ?: "")
}

@Composable
fun WordDetailsScreen(
    selected: WordRef, details: WordDetails, viewModel: ChatViewModel, courseLevel: CourseLevel?, goBack: () -> Unit,
    streakState: MutableState<ChatTopic?>, testState: MutableState<LearnerProfile?>, hintState: MutableState<CourseMap?>,
    verbState: MutableState<WordRef?>, scope: CoroutineScope, selectionState: MutableState<Int?>,
    stageState: MutableState<LessonMode?>, menuState: MutableState<Boolean>, scoreState: MutableState<Int?>,
    errorState: MutableState<JsonObject?>, wordsCount: MutableState<Int?>, bannerState: MutableState<String?>,
    answerCount: MutableState<JsonObject?>,
) {
    val speak = LocalSpeaker.current
    Column(Modifier.fillMaxSize().background(Color.White).verticalScroll(rememberScrollState()).padding(16.dp)) {
        TextButton(goBack) { Text(localized("back")) }
        TextButton({ speak(selected.label) }) { Text(selected.label) }
        Text(selected.meaning)
        Text(details.rule)
        (details.senses + details.examples + details.forms + details.traps + details.related + details.tags + details.notes)
            .forEach { Text(it) }
    }
}

@Composable
fun AiIntroScreen(onDone: () -> Unit) {
    Column(Modifier.fillMaxSize().background(Color.White).padding(16.dp)) {
        Text(localized("ai_intro"))
        Button(onDone) { Text(localized("go_on")) }
    }
}

/** The gender and article picker for [topic]: picking one hands both to [onPick]. */
@Composable
fun ChatScreen(gender: String?, topic: ChatTopic?, article: String?, onPick: (String, String) -> Unit, onBack: () -> Unit) {
    Column(Modifier.fillMaxSize().background(Color.White).padding(16.dp)) {
        TextButton(onBack) { Text(localized("back")) }
        Text(topic?.title.orEmpty())
        listOf("m", "f").forEach { g ->
            TextButton({ onPick(localized("article_$g"), g) }) { Text(localized("gender_$g") + if (g == gender) " ✓" else "") }
        }
    }
}

@Composable
fun GoalPager(page: Int, count: Int, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize().background(Color.White)) {
        Text("${page + 1} / $count", Modifier.padding(8.dp))
        content()
    }
}

@Composable
fun GoalPages(
    goalIds: List<String>, navController: CardContent, onSkip: () -> Unit, onFinish: () -> Unit, draft: GoalDraft?,
    onSave: () -> Unit, reviewState: MutableState<String?>, sessionTitle: MutableState<String>,
    sessionSubtitle: MutableState<String>, goalConfig: GoalConfig, pairList: MutableState<List<String>?>,
    noteState: MutableState<String?>, testState: MutableState<LearnerProfile?>, scope: CoroutineScope,
    viewModel: ChatViewModel, sessionId: MutableState<String?>, topBar: @Composable () -> Unit,
) {
    Column(Modifier.padding(16.dp)) {
        topBar()
        OutlinedTextField(sessionTitle.value, { sessionTitle.value = it }, label = { Text(localized("goal_title")) })
        OutlinedTextField(sessionSubtitle.value, { sessionSubtitle.value = it }, label = { Text(localized("goal_subtitle")) })
        Row {
            TextButton(onSkip) { Text(localized("skip")) }
            TextButton(onSave) { Text(localized("save")) }
            Button(onFinish) { Text(localized("setup_done")) }
        }
    }
}

@Composable
fun StatusBannerContent(
    banner: StatusBanner?, hintState: MutableState<CourseMap?>, ratingState: MutableState<StatusBanner?>,
    dismissState: MutableState<((String) -> Unit)?>,
) {
    if (banner == null) return
    Row(Modifier.fillMaxWidth().background(Color.White).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(banner.text, Modifier.weight(1f))
        val action = banner.action
        if (action != null) TextButton({ dismissState.value?.invoke(action) }) { Text(localized(action)) }
        TextButton({ ratingState.value = null }) { Text(localized("close")) }
    }
}
