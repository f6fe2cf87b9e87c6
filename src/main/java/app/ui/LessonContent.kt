/*
 * Builds the whole lesson screen as one composable that stacks, in drawing order, a backdrop and
 * scrim, then either an intro header or the main lesson content, then an optional full-screen mode
 * chosen by stageState, an optional goals pager, a status banner and a bottom toast. The caller
 * owns nearly all state as MutableState holders. This code reads them to decide what to show and
 * passes them to handlers such as submitAnswer, recordResult, nextQuestion and handleBack, whose
 * writes cause recomposition. The quiz block is read from the "block" object in answerCount, the
 * course map from hintState, and a null stageState means the base content with no overlay.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.data.JsonData
import kotlinx.coroutines.CoroutineScope

/**
 * Holds almost no state of its own, so the caller decides how long each holder lives. The only
 * local holders are the ones remembered inside branches below, and they reset whenever their
 * branch leaves composition. answerCount is read as JSON for its "block" and "ipa" entries,
 * errorState holds the pending exercise, and hintState holds the course map.
 */
@Composable

fun LessonContent(
    navController: CardContent,
    introVisible: MutableState<Boolean>,
    viewModel: ChatViewModel,
    topInset: Float,
    onClose: ((() -> Unit) -> Unit)?,
    scope: CoroutineScope,
    goals: List<String>,
    lesson: LanguageConfig,
    language: String,
    onFinish: () -> Unit,
    selectedWord: MutableState<String?>,
    sessionId: MutableState<String?>,
    wordState: MutableState<String>,
    listState: MutableIntState,
    stageState: MutableState<LessonMode?>,
    stageMirror: MutableState<LessonMode?>,
    testState: MutableState<LearnerProfile?>,
    sessionTitle: MutableState<String>,
    sessionSubtitle: MutableState<String>,
    answerCount: MutableState<JsonData?>,
    wordsCount: MutableState<Int?>,
    progressValue: MutableState<Int?>,
    hintState: MutableState<CourseMap?>,
    errorState: MutableState<JsonData?>,
    categoryState: MutableState<Boolean>,
    groupState: MutableState<String?>,
    itemListState: MutableIntState,
    scoreState: MutableState<Int?>,
    pageState: MutableState<Int?>,
    timerState: MutableState<Boolean>,
    toggleState: MutableState<Boolean>,
    ratingState: MutableState<StatusBanner?>,
    streakState: MutableState<ChatTopic?>,
    tipState: MutableState<String?>,
    flagState: MutableState<Boolean>,
    bannerState: MutableState<String?>,
    menuState: MutableState<Boolean>,
    tabState: MutableState<ReaderSettings>,
    drawerState: MutableState<Boolean>,
    sheetState: MutableState<Boolean>,
    chipState: MutableState<String?>,
    dismissState: MutableState<((String) -> Unit)?>,
    focusState: MutableState<Boolean>,
    selectionState: MutableState<Int?>,
    audioState: MutableState<String?>,
    lessonNote: MutableState<String?>,
    lessonData: LessonData,
    courseName: String,
    showTimer: Boolean,
    onRetry: (() -> Unit)?,
    onDismiss: (() -> Unit)?,
    pronunciation: MutableState<String?>,
    examplesState: MutableState<ImageBitmap?>,
    translationState: MutableState<String?>,
    grammarState: MutableState<String?>,
    verbState: MutableState<WordRef?>,
    articleState: MutableState<String?>,
    genderState: MutableState<String?>,
    sentenceList: MutableIntState,
    promptState: MutableState<Pair<Int, Int>>,
    answerState: MutableState<List<String>?>,
    choiceState: MutableState<String?>,
    optionState: MutableState<String?>,
    lockState: MutableState<WordGroup?>,
    noteState: MutableState<String?>,
    wordState2: MutableIntState,
    pairList: MutableState<List<String>?>,
    reviewState: MutableState<String?>,
) {
    // showIntro is true only while introVisible is false and isDemoMode() is false; the same
    // condition later selects the intro header branch.
    val showIntro = !introVisible.value && !isDemoMode()
    // Keyed on showIntro, so setIntroMode runs once on entry and again only when the flag flips,
    // not on every recomposition.
    LaunchedEffect(showIntro) { navController.setIntroMode(showIntro) }

    val theme = currentTheme.value
    // Children of this Box are drawn in order, so everything declared later (overlay screens,
    // goals pager, banner, toast) paints over the backdrop, scrim and lesson content.
    Box(Modifier.fillMaxSize().background(theme.background, RectangleShape)) {
        if (showIntro) {
            IntroBackdrop()
        } else {
            ThemedBackdrop(theme)
        }
        // The scrim sits above either backdrop and below all content, so the same tint applies in
        // intro and themed modes.
        Box(Modifier.fillMaxSize().background(ScrimColor, RectangleShape))

        // Suspend lambda handed to the top bar, which launches it itself; both the lesson layout
        // and the menu's AI card reuse this top bar.
        val refresh: suspend () -> Unit = { viewModel.refresh() }
        val topBar: @Composable () -> Unit = {
            LessonTopBar(navController, scope, refresh, selectedWord, sessionId, wordState, listState)
        }

        // isAi is fixed at this point of composition and is reused below to suppress the
        // stageState overlay while the AI mode is active.
        val isAi = stageState.value == LessonMode.Ai
        if (isAi) {
            // stageMirror is only written while in AI mode, so it keeps the last Ai value after
            // stageState moves elsewhere.
            stageMirror.value = stageState.value
        }
        // Clearing stageState is how every overlay screen returns to the base lesson content.
        val goBack: () -> Unit = { stageState.value = null }

        val profile = testState.value
        // goalConfig stays null unless a profile exists and its config has at least one entry; the
        // goals pager needs a non-null config.
        val goalConfig = if (profile != null && profile.config.entries().isNotEmpty()) profile.config else null
        val profileForGoals = testState.value
        // Goals are allowed when there is no profile or the profile is enabled; only a present but
        // disabled profile blocks them.
        val goalsAllowed = !(profileForGoals != null && !profileForGoals.enabled)
        val title = sessionTitle.value
        var subtitle = sessionSubtitle.value
        // An empty session subtitle falls back to the profile name, and to an empty string when
        // there is no profile.
        if (subtitle.length == 0) {
            subtitle = testState.value?.name ?: ""
        }
        val goalContext = GoalContext(title, subtitle, goalsAllowed)
        // Only rules whose isAvailable accepts the current title, subtitle and permission make it
        // into the pager. When any survive, a leading "goal" page is added, so two available rules
        // give ["goal", a, b] and three pages.
        var goalIds: List<String> = goalRules.filter { it.isAvailable(goalContext) }.map { it.id }
        if (goalIds.isNotEmpty()) {
            goalIds = listOf("goal") + goalIds
        }
        // showGoals needs all four: intro visible, a profile, at least one goal page and a
        // non-empty goal config.
        val showGoals = introVisible.value && testState.value != null && goalIds.isNotEmpty() && goalConfig != null

        // Restarts whenever sessionReady or introVisible changes and passes the current
        // introVisible value to the view model.
        LaunchedEffect(sessionReady.value, introVisible.value) { viewModel.onSessionChanged(introVisible.value) }

        // The first branch shows the intro header. The second draws the lesson only when the goals
        // pager is not shown, and either the intro is hidden (the demo case) or a profile is
        // loaded. When neither matches, this middle layer stays empty.
        if (!introVisible.value && !isDemoMode()) {
            val openLessons: () -> Unit = { navController.openLessons() }
            // The close button is only offered when onClose is given; onClose receives openLessons
            // so the caller can run it after its own close handling.
            IntroHeader(topInset, if (onClose != null) openLessons else null, { onClose?.invoke(openLessons) })
        } else if (!showGoals && (!introVisible.value || testState.value != null)) {
            // The current quiz block is the "block" object inside answerCount, or null when
            // answerCount is null or has no such object.
            val block = answerCount.value?.let { jsonObject(it, "block") }
            val currentWord = wordsCount.value
            // Unlocked needs both a current word and a block. When progressValue equals the
            // current word the block counts as reached without consulting the map; otherwise the
            // course map decides. Example: wordsCount 5 and progressValue 5 gives true at once,
            // while progressValue 3 defers to isBlockReached(5, map, block), and false if
            // hintState is null.
            val isUnlocked = if (currentWord != null && block != null) {
                val reached = progressValue.value
                if (reached == null || currentWord != reached) {
                    val map = hintState.value
                    map != null && isBlockReached(currentWord, map, block)
                } else {
                    true
                }
            } else {
                false
            }
            // The quiz is shown only when a pending exercise exists and the block is unlocked.
            val showQuiz = errorState.value != null && isUnlocked
            val blockItems: List<JsonData> = block?.let { jsonList(it, "items") } ?: emptyList()
            // Without block items the single pending exercise is shown
            val items = if (blockItems.isEmpty()) listOfNotNull(errorState.value) else blockItems

            // Each callback below is rebuilt on every recomposition, so it captures the current
            // block and currentWord along with the shared holders it writes.
            val onAnswer: (String) -> Unit = { answer ->
                submitAnswer(
                    answer, block, scope, categoryState, groupState, viewModel, itemListState, scoreState,
                    pageState, timerState, toggleState, hintState, ratingState, currentWord, answerCount,
                    streakState, tipState, navController, testState, flagState, wordState
                )
            }
            // recordResult takes the correctness flag; onNext receives this callback so that
            // advancing can report a result through the same path.
            val onResult: (Boolean) -> Unit = { correct ->
                recordResult(
                    correct, scope, pageState, scoreState, toggleState, timerState, bannerState, answerCount,
                    errorState, itemListState, menuState, groupState, viewModel
                )
            }
            val onNext: () -> Unit = {
                nextQuestion(
                    onResult, scope, pageState, scoreState, answerCount, ratingState, menuState, errorState,
                    bannerState, viewModel, itemListState, groupState
                )
            }

            // Without a profile the voice defaults to locale "fr-CA" and voice "female"; speak
            // uses the resolved voice for every spoken text in this content.
            val locale = testState.value?.locale ?: "fr-CA"
            val voice = voiceId(locale, testState.value?.voice ?: "female")
            val speak: (String) -> Unit = { text -> viewModel.speak(scope, text, voice) }

            // An unlocked block is never null, so the second check only narrows the type for
            // QuizCard; quizContent stays null whenever the quiz is hidden.
            val quizContent: (@Composable () -> Unit)? = if (showQuiz && block != null) {
                {
                    QuizCard(
                        speak, answerCount, tabState, block, currentWord, items, onAnswer, onNext, menuState,
                        scoreState, errorState, wordsCount, itemListState, categoryState, pageState
                    )
                }
            } else {
                null
            }

            // Outside the demo a missing course map stays empty
            val courseMap: CourseMap? = hintState.value
                ?: if (introVisible.value && !isDemoMode()) {
                    // With no course map, intro visible and demo mode off, courseMap is left null.
                    null
                } else {
                    // In every other case with no course map, a fixed map is parsed from an inline
                    // JSON literal, so layouts always have levels to draw.
                    parseCourseMap(parseJson("{\"current\":1,\"total\":750,\"levels\":[{\"level\":1,\"state\":\"current\",\"review\":false,\"words\":[{\"position\":1,\"word\":\"le\",\"item_id\":\"le\",\"label\":\"le\",\"meaning\":\"\u0430\u0440\u0442\u0438\u043a\u043b\u044c\",\"correct\":10,\"need\":10,\"note\":{\"rule\":\"le \u2014 \u043c\u0443\u0436\u0441\u043a\u043e\u0439, \u0435\u0434\u0438\u043d\u0441\u0442\u0432\u0435\u043d\u043d\u043e\u0435: le livre.\",\"trap\":\"\u0421\u043e\u0431\u044c\u0451\u0442 \u0440\u043e\u0434 \u0438 le \u0438\u043b\u0438 la \u043f\u0435\u0440\u0435\u0434 \u0433\u043b\u0430\u0441\u043d\u043e\u0439.\",\"senses\":[]}},{\"position\":2,\"word\":\"la\",\"item_id\":\"la\",\"label\":\"la\",\"meaning\":\"\u0430\u0440\u0442\u0438\u043a\u043b\u044c\",\"correct\":10,\"need\":10},{\"position\":3,\"word\":\"les\",\"item_id\":\"les\",\"label\":\"les\",\"meaning\":\"\u0430\u0440\u0442\u0438\u043a\u043b\u044c\",\"correct\":10,\"need\":10},{\"position\":4,\"word\":\"l'\",\"item_id\":\"l\",\"label\":\"l'\",\"meaning\":\"\u0430\u0440\u0442\u0438\u043a\u043b\u044c\",\"correct\":5,\"need\":10}],\"progress\":0.875,\"tests\":35,\"errors\":0},{\"level\":2,\"state\":\"locked\",\"review\":false,\"words\":[{\"position\":5,\"word\":\"un\",\"item_id\":\"un\",\"label\":\"un\",\"meaning\":\"\u043e\u0434\u0438\u043d\",\"correct\":0,\"need\":10},{\"position\":6,\"word\":\"une\",\"item_id\":\"une\",\"label\":\"une\",\"meaning\":\"\u043e\u0434\u043d\u0430\",\"correct\":0,\"need\":10},{\"position\":7,\"word\":\"des\",\"item_id\":\"des\",\"label\":\"des\",\"meaning\":\"\u043d\u0435\u0441\u043a\u043e\u043b\u044c\u043a\u043e\",\"correct\":0,\"need\":10},{\"position\":8,\"word\":\"je\",\"item_id\":\"je\",\"label\":\"je\",\"meaning\":\"\u044f\",\"correct\":0,\"need\":10}],\"progress\":0,\"tests\":0,\"errors\":0},{\"level\":3,\"state\":\"locked\",\"review\":false,\"words\":[{\"position\":9,\"word\":\"tu\",\"item_id\":\"tu\",\"label\":\"tu\",\"meaning\":\"\u0442\u044b\",\"correct\":0,\"need\":10},{\"position\":10,\"word\":\"il\",\"item_id\":\"il\",\"label\":\"il\",\"meaning\":\"\u043e\u043d\",\"correct\":0,\"need\":10},{\"position\":11,\"word\":\"elle\",\"item_id\":\"elle\",\"label\":\"elle\",\"meaning\":\"\u043e\u043d\u0430\",\"correct\":0,\"need\":10},{\"position\":12,\"word\":\"on\",\"item_id\":\"on\",\"label\":\"on\",\"meaning\":\"\u043e\u043d\",\"correct\":0,\"need\":10}],\"progress\":0,\"tests\":0,\"errors\":0}]}"))
                }

            // Opening a word resets many of the same holders used by the quiz, so the new word
            // starts from a fresh quiz state.
            val onOpenWord: (Int) -> Unit = { word ->
                openWord(
                    word, scope, categoryState, viewModel, wordState, answerCount, bannerState, timerState,
                    toggleState, pageState, errorState, itemListState, menuState, scoreState, ratingState, groupState
                )
            }

            // canLogin requires both sessionMode() to equal "login" and a saved login; it feeds
            // the action handler, the chat panel and the layout.
            val canLogin = sessionMode() == "login" && hasSavedLogin()
            // Written during composition, so dismissState always holds a handler bound to the
            // latest canLogin and holders; the status banner later calls it with an action string.
            dismissState.value = { action ->
                handleLessonAction(
                    action, scope, canLogin, answerCount, hintState, toggleState, navController, drawerState,
                    sessionId, sheetState, wordState, chipState, viewModel, bannerState, menuState, scoreState,
                    errorState
                )
            }

            // While focusState is set, back is always handled. Otherwise back is enabled if any of
            // these holds: a visible banner, an overlay mode, a current word, or an open sheet.
            // When none holds, the system back is left to others.
            val backEnabled = if (!focusState.value) {
                val banner = ratingState.value
                !((banner == null || !banner.visible) && stageState.value == null &&
                    wordsCount.value == null && !sheetState.value)
            } else {
                true
            }
            LessonBackHandler(backEnabled) {
                // handleBack receives the same holders checked above, so it can close whichever of
                // them is active.
                handleBack(
                    focusState, ratingState, stageState, selectionState, audioState, lessonNote, wordsCount,
                    menuState, scoreState, errorState
                )
            }

            // Read again here rather than reusing block; both come from answerCount in the same
            // composition.
            val currentBlock = answerCount.value?.let { jsonObject(it, "block") }
            val profileName = testState.value?.name ?: ""
            val firstGoal = goals.firstOrNull() ?: ""
            // An open block brings its own language pair
            val languagePair = if (currentBlock == null || jsonString(currentBlock, "status") != "open") {
                Pair(profileName, firstGoal)
            } else {
                val target = jsonString(currentBlock, "target")
                val base = jsonString(currentBlock, "base")
                // Even an open block falls back to the profile name and first goal if either its
                // target or base string is empty.
                if (target.length == 0 || base.length == 0) Pair(profileName, firstGoal) else Pair(target, base)
            }

            // These chat-local holders are remembered inside this branch, so a reply, attachment
            // or draft is lost whenever the branch leaves composition, for example when the intro
            // header takes over.
            val replyState = remember { mutableStateOf<String?>(null) }
            val attachmentState = remember { mutableStateOf<String?>(null) }
            val draftState = remember { mutableStateOf("") }

            // ChatPanel gets the resolved courseMap, which may be the inline sample, rather than
            // raw hintState.
            val chatContent: @Composable () -> Unit = {
                ChatPanel(
                    courseMap, scope, viewModel, canLogin, navController, streakState, replyState, draftState,
                    attachmentState, lessonData, selectionState, audioState, stageState, lessonNote, hintState,
                    progressValue, wordsCount, bannerState, answerCount, menuState, scoreState, errorState,
                    listState, itemListState, ratingState, groupState, toggleState, drawerState, sessionId,
                    sheetState, wordState, chipState
                )
            }

            // Supplies the speaker, the IPA map from answerCount's "ipa" entry (empty when absent)
            // and reader settings to everything inside LessonLayout without passing them by
            // argument.
            CompositionLocalProvider(
                LocalSpeaker provides speak,
                LocalIpa provides (answerCount.value?.let { jsonStringMap(it, "ipa") } ?: emptyMap()),
                LocalReaderSettings provides tabState.value
            ) {
                LessonLayout(
                    courseMap, courseName, topInset, showTimer, onRetry, lesson, scope, viewModel, goals, isAi,
                    canLogin, navController, isUnlocked, quizContent, block, onDismiss, languagePair, chatContent,
                    speak, lessonData, testState, streakState, pronunciation, examplesState, stageState,
                    selectionState, audioState, menuState, scoreState, errorState, wordsCount, focusState,
                    attachmentState, translationState, grammarState, lessonNote, verbState, articleState,
                    genderState, sentenceList, bannerState, answerCount, tipState, flagState, hintState,
                    wordState, promptState, answerState, chipState, progressValue, replyState, draftState,
                    goBack, topBar, stageMirror, listState, itemListState, ratingState, groupState,
                    toggleState, drawerState, sessionId, sheetState
                )
            }

            // promptState carries the stage position as (level, position); both are read even when
            // the stage map is not shown.
            val stagePosition = promptState.value
            val level = stagePosition.first
            val position = stagePosition.second
            // The stage map is drawn inside the lesson branch, on top of the layout, only while
            // stageState is Stage; the outer when below has no Stage case.
            if (stageState.value == LessonMode.Stage) {
                val stageItems = answerState.value
                // stageList is null when answerState is null. It is an empty list when there are
                // stage items but no course map, so StageMap can tell "nothing loaded" from "no
                // words".
                val stageList = if (stageItems != null) {
                    val map = courseMap ?: hintState.value
                    map?.let {
                        stageWords(it, level, position, stageItems, answerCount.value?.let { b -> jsonObject(b, "block") })
                    } ?: emptyList()
                } else {
                    null
                }
                StageMap(
                    level,
                    position,
                    stageList,
                    categoryState.value,
                    { word: Int -> openStageWord(goBack, level, onOpenWord, progressValue, wordsCount, word) },
                    goBack
                )
            }

            // The leave-test dialog stays up while focusState is true; "go on" and dismissing both
            // just clear it, while the chat choice runs openChat with the holders it resets.
            if (focusState.value) {
                ChoiceDialog(
                    localized("leave_test"),
                    listOf(
                        Triple(localized("go_on"), ContinueIcon, { focusState.value = false }),
                        Triple(localized("to_chat"), ChatIcon, {
                            openChat(
                                scope, focusState, selectionState, wordsCount, menuState, scoreState, errorState,
                                audioState, stageState
                            )
                        })
                    ),
                    { focusState.value = false }
                )
            }
        }

        // The avatar and settings callbacks are shared by the profile header and the menu screen.
        val appName = appTitle()
        val onAvatar: () -> Unit = { pickAvatar(scope, examplesState, viewModel, wordState) }
        val onSettings: (String) -> Unit = { key -> openSettings(scope, navController, viewModel, key) }
        val screen = stageState.value
        // Overlay screens are drawn only when a mode is set and the mode seen at the top of this
        // composition was not Ai; Stage, Ai and any other value fall into the empty else.
        if (screen != null && !isAi) {
            when (stageState.value) {
                LessonMode.Profile -> {
                    ProfileHeader(examplesState.value, appName, onAvatar, onSettings)
                }
                LessonMode.Menu -> {
                    // The calendar id is read from navController once, when the menu first enters
                    // composition; later changes go through selectCalendar into this holder.
                    val calendarId = remember { mutableStateOf(navController.readString("calendar_id")) }
                    // Stays null until loadCalendars fills it, so MenuScreen receives null before
                    // any load.
                    val calendars = remember { mutableStateOf<List<String>?>(null) }
                    val choice = choiceState.value
                    val option = optionState.value
                    val menuProfileName = testState.value?.name ?: ""
                    val menuLocale = testState.value?.locale ?: "fr-CA"
                    val menuVoice = testState.value?.voice ?: "female"
                    val avatar = examplesState.value
                    val testsCard = MenuCard(
                        "tests",
                        TestsIcon,
                        localized("tests"),
                        listOf(CardLine(localized("tests"))),
                        { TestsCardBody(viewModel, wordState) }
                    )
                    // The second card line shows the profile's repetition count, or an empty
                    // string when there is no profile.
                    val repetitionsCard = menuCard(
                        "repetitions",
                        RepetitionsIcon,
                        localized("repetitions"),
                        listOf(
                            CardLine(localized("repetitions")),
                            CardLine(testState.value?.repetitionCount?.toString() ?: "")
                        ),
                        {
                            RepetitionsCardBody(
                                navController, viewModel, scope, testState, streakState, tipState, flagState,
                                hintState
                            )
                        }
                    )
                    // The AI card's body reuses the same top bar composable as the lesson layout.
                    val aiCard = MenuCard(
                        "ai",
                        AiIcon,
                        localized("ai_connect"),
                        listOf(CardLine(localized("ai_connect")), CardLine(aiStatusLine())),
                        { topBar() }
                    )
                    val cards = listOf(testsCard, repetitionsCard, aiCard)
                    // Card actions arrive as (card id, index, checked) and are all routed to
                    // handleMenuAction with the shared holders.
                    val onCardAction: (String, Int, Boolean) -> Unit = { id, index, checked ->
                        handleMenuAction(
                            id, index, checked, scope, viewModel, testState, bannerState, menuState, errorState,
                            scoreState, answerCount, streakState, tipState, navController, flagState, hintState,
                            wordState
                        )
                    }
                    MenuScreen(
                        choice,
                        option,
                        lesson,
                        goals,
                        language,
                        menuProfileName,
                        onCardAction,
                        onFinish,
                        calendars.value,
                        calendarId.value,
                        { navController.loadCalendars(calendars, calendarId) },
                        { id: String -> navController.selectCalendar(id, calendarId) },
                        menuLocale,
                        menuVoice,
                        { newLocale: String, newVoice: String ->
                            viewModel.updateVoice(scope, testState, newLocale, newVoice)
                        },
                        avatar,
                        cards,
                        appName,
                        onAvatar,
                        onSettings,
                        navController::openLink
                    )
                }
                LessonMode.WordDetails -> {
                    val selected = verbState.value
                    // Nothing is drawn for WordDetails until verbState names a word.
                    if (selected != null) {
                        // findWord looks up the word by level and position in the course map; a
                        // null map yields (null, null).
                        val found = hintState.value?.let { findWord(it, selected.level, selected.position) }
                            ?: Pair(null, null)
                        val courseLevel = found.first
                        val courseWord = found.second
                        // If the word is not found, an all-empty WordDetails is shown instead of
                        // failing, and the level title falls back to an empty string.
                        val details = if (courseWord != null) {
                            wordDetails(courseWord, courseLevel?.title ?: "")
                        } else {
                            WordDetails(
                                emptyList(), emptyList(), emptyList(), "", emptyList(), emptyList(), "",
                                emptyList(), emptyList()
                            )
                        }
                        // This overlay sits outside the lesson branch's provider, so it supplies
                        // its own IPA map and reader settings.
                        CompositionLocalProvider(
                            LocalIpa provides (answerCount.value?.let { jsonStringMap(it, "ipa") } ?: emptyMap()),
                            LocalReaderSettings provides tabState.value
                        ) {
                            WordDetailsScreen(
                                selected, details, viewModel, courseLevel, goBack, streakState, testState,
                                hintState, verbState, scope, selectionState, stageState, menuState, scoreState,
                                errorState, wordsCount, bannerState, answerCount
                            )
                        }
                    }
                }
                LessonMode.WordGroup -> {
                    val group = lockState.value
                    if (group != null) {
                        // Picking a word stores it in verbState and switches the mode to
                        // WordDetails, so the next composition shows that word's details.
                        WordGroupList(group.title, group.words(), goBack) { word: WordRef ->
                            verbState.value = word
                            stageState.value = LessonMode.WordDetails
                        }
                    }
                }
                LessonMode.AiIntro -> {
                    // Closing the AI intro clears the mode, the same as goBack.
                    AiIntroScreen { stageState.value = null }
                }
                LessonMode.Chat -> {
                    // A chosen article and gender are stored, and the mode is cleared in the same
                    // callback, so the screen closes on selection.
                    ChatScreen(
                        genderState.value,
                        streakState.value,
                        articleState.value,
                        { article: String, gender: String ->
                            articleState.value = article
                            genderState.value = gender
                            stageState.value = null
                        },
                        goBack
                    )
                }
                else -> {}
            }
        }

        if (showGoals && goalConfig != null) {
            // The draft is dropped (null) unless both session title and subtitle are non-empty.
            var goalDraft: GoalDraft? = GoalDraft(sessionTitle.value, sessionSubtitle.value, noteState.value)
            if (sessionTitle.value.length <= 0 || sessionSubtitle.value.length <= 0) {
                goalDraft = null
            }
            val onSkip: () -> Unit = { navController.skipGoals(wordState2) }
            // Finishing goals updates the page state through navController before running the
            // caller's onFinish.
            val onFinishGoals: () -> Unit = {
                navController.finishGoals(wordState2)
                onFinish()
            }
            val onSave: () -> Unit = {
                saveGoals(
                    scope, navController, viewModel, sessionTitle, sessionSubtitle, noteState, pairList,
                    streakState, tipState, testState, flagState, hintState
                )
            }
            // showGoals guarantees goalIds is non-empty, so lastIndex is at least 0 and coerceIn
            // cannot fail. With three ids, a stored page of 7 shows page 2 and a stored page of -1
            // shows page 0.
            val page = wordState2.intValue.coerceIn(0, goalIds.lastIndex)
            GoalPager(page, goalIds.size) {
                GoalPages(
                    goalIds, navController, onSkip, onFinishGoals, goalDraft, onSave, reviewState, sessionTitle,
                    sessionSubtitle, goalConfig, pairList, noteState, testState, scope, viewModel, sessionId, topBar
                )
            }
        }

        val banner = ratingState.value
        // The value passed to rememberLatest is null whenever the banner is missing or hidden.
        val shownBanner = rememberLatest(if (banner == null || !banner.visible) null else banner)
        // Visibility follows ratingState directly, with its own fade-in and fade-out specs.
        AnimatedVisibility(
            visible = ratingState.value?.visible == true,
            enter = fadeIn(bannerEnterSpec()),
            exit = fadeOut(bannerExitSpec())
        ) {
            // The banner content gets dismissState, so its actions run through the handler
            // installed in the lesson branch.
            StatusBannerContent(shownBanner, hintState, ratingState, dismissState)
        }

        // Any non-empty wordState is shown as a toast at the bottom; an empty string hides it.
        if (wordState.value.length > 0) {
            Text(
                text = wordState.value,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .padding(start = ToastMargin, top = 0.dp, end = ToastMargin, bottom = (topInset + 72).dp)
                    .clip(RoundedCornerShape(ToastCorner))
                    .background(ToastColor)
                    .padding(horizontal = ToastPaddingH, vertical = ToastPaddingV),
                color = Color.White,
                fontSize = ToastFontSize,
                textAlign = TextAlign.Center
            )
        }
    }
}
