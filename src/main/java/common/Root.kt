package common

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.signInReturn
import app.ui.Account
import app.ui.AskComponents
import app.ui.AccountSyncTask
import app.ui.ApiClient
import app.ui.AppTheme
import app.ui.CallbackServer
import app.ui.CardData
import app.ui.DayType
import app.ui.ChatMessageList
import app.ui.ChatViewModel
import app.ui.Dimensions
import app.ui.HomeSections
import app.ui.I18n
import app.ui.MapHome
import app.ui.ModelManager
import app.ui.Icons
import app.ui.DayWord
import app.ui.LanguageBook
import app.ui.LocalOpenWord
import app.ui.LinkedBlock
import app.ui.LinkedBlockView
import app.ui.NavigationState
import app.ui.Note
import app.ui.PathState
import app.ui.OAuthLaunchTask
import app.ui.parseSnapshot
import app.ui.PhoneCalendar
import app.ui.ReportView
import app.ui.WordCard
import app.ui.ScreenRoute
import app.ui.SettingsContent
import app.ui.SettingsUpdater
import app.ui.StudyReport
import app.ui.parseLevelInfo
import app.ui.Setup
import app.ui.SetupHost
import app.ui.Store
import app.ui.SessionScreenLambda
import app.ui.buildGroup
import app.ui.calendarSelectionHandler
import app.ui.createHttpClient
import app.ui.getInt
import app.ui.getString
import app.ui.ref
import app.ui.requestCalendars
import app.ui.restoreModels
import app.ui.ScreenHost
import app.ui.Destination
import app.ui.GoFromChatHandler
import app.ui.Tier
import app.ui.setupAiOptions
import app.ui.todayDate
import app.ui.showDialog
import app.ui.ThemedSectionSupport
import app.ui.weekStrip
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * MainActivity's content: the update label on top, then the sign-in gate (guest or Google), then the
 * setup wizard (SetupHost), then the home shell.
 * [launch] opens web addresses for CallbackServer.openUrl (the Google and ChatGPT sign-in pages).
 */
@Composable
fun Root(label: String, onUpdate: () -> Unit, barHeight: Dp, launch: (String) -> Unit) {
    val store = remember { settings() }
    val api = remember { ApiClient(store, createHttpClient()) }
    val signedIn = remember { mutableStateOf(api.hasAuth()) }
    val status = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    CallbackServer.opener = launch
    // A sign-in return (MainActivity takes the lexi://oauth code, then asks for a refresh).
    LaunchedEffect(refreshes.intValue) { signInReturn(store, scope, api, signedIn, status) }
    // Live sync: while signed in, each event from the server's socket asks for a refresh.
    LaunchedEffect(signedIn.value) { if (signedIn.value) api.listenEvents { requestRefresh() } }
    // The account sync: the ChatGPT session and plan the chat needs, and the account kept for offline use.
    LaunchedEffect(signedIn.value, refreshes.intValue) { syncAccount(store, api, signedIn, status) }
    // The local models: the choice and list kept on the phone, then the server's list.
    LaunchedEffect(Unit) {
        restoreModels(store)
        ModelManager.fetchIndex()
    }
    // The text scale chosen in the profile, else the system's.
    val density = LocalDensity.current
    CompositionLocalProvider(LocalDensity provides Density(density.density, AppTheme.settingsTextScale.value ?: density.fontScale)) {
        Column(Modifier.fillMaxSize().background(AppTheme.backgroundColor).systemBarsPadding()) {
            if (label.isNotEmpty()) {
                Text(
                    label,
                    Modifier.fillMaxWidth().height(barHeight).clickable(onClick = onUpdate),
                    color = AppTheme.accentColor,
                    textAlign = TextAlign.Center,
                )
            }
            if (!signedIn.value) Box(Modifier.fillMaxSize()) {
                // The gate's backdrop: the sign-in picture under its video (ThemedSectionSupport's light section).
                ThemedSectionSupport.renderThemedSection(false, currentComposer, 0)
                Column(
                    Modifier.fillMaxSize().padding(Dimensions.contentPadding),
                    verticalArrangement = Arrangement.spacedBy(Dimensions.spacingMedium, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(text("sign_in"), color = AppTheme.textColor)
                    // The guest way: the server makes a local account and answers with its tokens.
                    Button(onClick = {
                        scope.launch {
                            runCatching { api.login("/auth/local", JsonObject(emptyMap())) }
                                .onSuccess {
                                    signedIn.value = true
                                    status.value = text("signed_in")
                                }
                                .onFailure { status.value = text("sign_in_failed") }
                        }
                    }) { Text(text("sign_in_guest")) }
                    // Google through the server (PKCE): the page returns to lexi://oauth, which MainActivity takes.
                    Button(onClick = OAuthLaunchTask(store, 0)) {
                        Icon(Icons.GOOGLE, null, tint = Color.Unspecified)
                        Text("Google")
                    }
                    if (status.value.isNotEmpty()) Text(status.value, color = AppTheme.secondaryText)
                }
            } else {
                if (status.value.isNotEmpty()) Text(status.value, Modifier.padding(Dimensions.contentPadding), color = AppTheme.secondaryText)
                SetupHost(api, store, status) { setup, book ->
                    Home(api, setup, book) {
                        Profile(api, setup, book) {
                            store.save("auth_token", "")
                            store.save("refresh_token", "")
                            signedIn.value = false
                            status.value = ""
                        }
                    }
                }
            }
        }
    }
}

/** Runs AccountSyncTask for the signed-in account; its notices (stale session, offline) show as the status. */
private suspend fun syncAccount(store: Store, api: ApiClient, signedIn: MutableState<Boolean>, status: MutableState<String>) {
    fun text() = mutableStateOf<String?>(null)
    val notice = text()
    AccountSyncTask(
        store, { status.value = it }, api, { requestRefresh() }, signedIn, mutableStateOf(false), text(), text(), mutableStateOf(null),
        text(), text(), notice, text(), text(), text(), text(), text(),
        mutableStateOf(store.read("account_email")), mutableStateOf(""), mutableStateOf(""), mutableStateOf(""),
    )
    notice.value?.let { status.value = it }
}

/**
 * The home shell: the top bar (HomeSections.HomeContent, titled with the course's language) over the
 * main screen, whose chat place shows the word map (MapHome, NavigationState's Universe) with the ask
 * box under it until the chat is asked, or the profile; back closes one level of NavigationState, the
 * chat or the profile.
 */
@Composable
private fun Home(api: ApiClient, setup: Setup, book: LanguageBook, profile: @Composable () -> Unit) {
    val nav = remember { NavigationState() }
    val profileOpen = remember { mutableStateOf(false) }
    val chat = remember { ChatViewModel(api) }
    val week = remember { mutableStateOf(CardData(0, ArrayList<Any>(), 0f, false)) }
    val statsOpen = remember { mutableStateOf(false) }
    val block = remember { LinkedBlock(api) }
    // A word tapped on a board or picked on the map, whose card shows over the home.
    val pickedWord = remember { mutableStateOf<DayWord?>(null) }
    val scope = rememberCoroutineScope()
    val note = remember { object : Note() {} }
    val chatOpen = remember { mutableStateOf(false) }
    // The learner's level on the path, which the map marks.
    val path = remember { mutableStateOf(PathState(1, 0, emptyList())) }
    LaunchedEffect(Unit) { runCatching { api.getPath() }.onSuccess { path.value = PathState(it.getInt("current"), it.getInt("total"), emptyList()) } }
    BackHandler(nav.screen != ScreenRoute.Universe || nav.dialog != null || nav.galaxyIndex.intValue >= 0) { nav.navigateBack() }
    BackHandler(chatOpen.value) { chatOpen.value = false }
    BackHandler(profileOpen.value) { profileOpen.value = false }
    // The place a reply's button opens (GoFromChatHandler): the teacher's settings, the profile or the
    // plan; the place the profile returns to.
    val place = remember { mutableStateOf<Destination?>(null) }
    val placeReturn = remember { mutableStateOf<Destination?>(null) }
    goFromChat = remember { GoFromChatHandler(mutableStateOf(null), profileOpen, place, placeReturn) }
    BackHandler(place.value != null) { place.value = null }
    LaunchedEffect(place.value) {
        if (place.value === Destination.Plan) {
            nav.dialog = Tier.Plan
            place.value = null
        }
    }
    // The week's streak and today's share from the activity the server keeps; a deep link waiting opens its block.
    LaunchedEffect(refreshes.intValue) {
        runCatching { parseSnapshot(api.getState()) }.onSuccess { week.value = weekStrip(it, todayDate(it)) }
        block.resolve(scope)
    }
    HomeSections.HomeContent(
        title = book.languages.firstOrNull { it.code == setup.target }?.nativeName ?: setup.target,
        card = week.value,
        note = note,
        onNoteDone = {},
        profile = setup.target,
        photo = null,
        tier = nav.dialog,
        onCard = { nav.dialog = null },
        onProfile = { profileOpen.value = true },
        onProfileHold = {},
        onStreak = { statsOpen.value = true },
        // The title pill drops the plan tier down, and a second tap folds it (e0.c_2's NavigationState case).
        onOpen = { e0.c_2(2, nav, false).invoke() },
    )
    // A board that the map opens (its board command) shows on the boards.
    val word = pickedWord.value
    when {
        place.value === Destination.Teacher -> Column(Modifier.padding(Dimensions.contentPadding)) { SettingsDialog(api, 1) { place.value = null } }
        block.open -> LinkedBlockView(block)
        word != null -> WordCard(api, "", word.word, word.gloss, word.example) { pickedWord.value = null }
        statsOpen.value -> ReportView(api) { statsOpen.value = false }
        profileOpen.value || place.value === Destination.Profile -> profile()
        else -> CompositionLocalProvider(LocalOpenWord provides { pickedWord.value = it }) {
            // The chat's place: the map, or the chat's messages once asked, over the one ask box (which
            // keeps the reply it sent coming); the chat's history shows as the chat.
            MainScreen(nav, book, api, chat, path.value, { profileOpen.value = true }) {
                Column(Modifier.fillMaxHeight()) {
                    if (chatOpen.value) {
                        ChatMessageList(chat, Modifier.weight(1f))
                    } else {
                        // A word picked on the map opens its card.
                        MapHome(nav, setup.target, path.value, { chatOpen.value = true }, { picked, gloss -> pickedWord.value = DayWord(picked, gloss, "") },
                            Modifier.weight(1f))
                    }
                    AskComponents.AskSection(chat, onSent = { chatOpen.value = true })
                }
            }
        }
    }
}

/**
 * The main screen under the top bar, built as the first commit builds it: SessionScreenLambda over the
 * home's states, which hands WordScreens.MainScreen its callbacks. The chat, or the day boards (the day
 * picked is NavigationState's selectedDate; empty is today), or a stage's practice picked on a board.
 */
@Composable
private fun MainScreen(
    nav: NavigationState, book: LanguageBook, api: ApiClient, chat: ChatViewModel, path: PathState, onProfile: () -> Unit,
    map: @Composable () -> Unit,
) {
    @Composable fun state(initial: Any? = null) = remember { mutableStateOf(initial) }
    @Composable fun counter() = remember { mutableIntStateOf(0) }
    val mode = state(DayType.Chat)
    val stage = state()
    @Suppress("UNCHECKED_CAST")
    val day = nav.selectedDate as MutableState<Any?>
    LaunchedEffect(nav.screen) { if (nav.screen == ScreenRoute.Board) mode.value = DayType.Day }
    // Back leaves a stage for its board, a picked day for today, and the boards for the chat.
    BackHandler(mode.value != DayType.Chat) {
        when {
            mode.value == DayType.Stage -> mode.value = DayType.Day
            day.value != "" -> day.value = ""
            else -> mode.value = DayType.Chat
        }
    }
    val none = {}
    val nothing = e1.n_2.c(-2, { _: Composer?, _: Int -> }, currentComposer)
    // The chat's place shows the map until the chat is asked (the main screen's footer, SessionLambdaInner's banner).
    val place: @Composable () -> Unit = { if (mode.value == DayType.Chat && !chat.historyOpen.value) map() }
    val chatPlace = rememberComposableLambda(0, true, place)
    val store = remember { settings() }
    e1.n_2.c(
        -1,
        SessionScreenLambda(
            path, day.value as String, 0f, true, onProfile, book, rememberCoroutineScope(), api, emptyList(), false, false,
            store, false, nothing, JsonObject(emptyMap()), none, null to null, nothing, { _: Any? -> null }, chat,
            state(), state(), state(false), state(), mode, state(), state(), state(), state(), state(), stage, state(),
            state(), state(), state(), state(), state(), day, state(""), counter(), state(), state(), state(),
            state(emptyList<Any>()), state(), state(), state(), state(), state(false), state(), state(), state(), none,
            chatPlace, state(), counter(), counter(), state(), state(), state(), state(), state(), state(),
        ),
        currentComposer,
    ).invoke(currentComposer, 0)
}

/**
 * The repetition settings (settingsDialog: repeat, translation, new items and the scale's steps);
 * a save reads them again from the server.
 */
@Composable
private fun Repetitions(api: ApiClient) {
    val loads = remember { mutableStateOf(0) }
    key(loads.value) { SettingsDialog(api, 0) { loads.value++ } }
}

/**
 * A settings dialog as ScreenHost shows it ([kind] 0 the repetitions, 1 the teacher's: ApiSettingsDialog)
 * with the save button that its edits ask for and the status of a save; [onClose] follows a save or its close.
 */
@Composable
private fun SettingsDialog(api: ApiClient, kind: Int, onClose: () -> Unit) {
    val save = remember { mutableStateOf<(() -> Unit)?>(null) }
    val status = remember { mutableStateOf("") }
    val host = remember { ScreenHost(api, onClose, { it: String -> status.value = it }, { it: (() -> Unit)? -> save.value = it }, true, 0, kind) }
    @Suppress("UNCHECKED_CAST")
    (host as @Composable () -> Unit)()
    save.value?.let { Button(onClick = it) { Text(text("save")) } }
    if (status.value.isNotEmpty()) Text(status.value, color = AppTheme.secondaryText)
}

/**
 * The profile's settings (SettingsContent): the account from `/api/me` and its photo, the look (photo,
 * colour, text scale), languages and voice; each change goes to the server's rules. A colour also
 * becomes the launcher icon when the app is left (MainActivity.onStop reads pendingIcon).
 */
@Composable
private fun Profile(api: ApiClient, setup: Setup, book: LanguageBook, signOut: () -> Unit) {
    val scope = rememberCoroutineScope()
    val me = remember { mutableStateOf(JsonObject(emptyMap())) }
    val avatar = remember { mutableStateOf<ImageBitmap?>(null) }
    val report = remember { mutableStateOf<StudyReport?>(null) }
    val store = remember { settings() }
    // The phone's calendars, unread until allowed, and the chosen one (calendar_id).
    val calendars = remember { mutableStateOf<List<PhoneCalendar>?>(null) }
    val calendarId = remember { mutableStateOf(store.read("calendar_id")) }
    LaunchedEffect(Unit) {
        runCatching { me.value = api.getMe() }
        avatar.value = api.getAvatar()
        runCatching { report.value = parseLevelInfo(api.getState()) }
    }
    SettingsContent(
        name = me.value.getString("name"),
        email = me.value.getString("email"),
        device = book,
        studyLanguages = listOf(setup.target),
        appLanguage = I18n.locale,
        nativeLanguage = setup.base,
        onLanguages = { ui, _, _ ->
            I18n.locale = ui
            scope.launch { runCatching { api.saveRules(buildJsonObject { put("uiLanguage", ui) }) } }
        },
        onSignOut = signOut,
        status = calendars.value,
        cultId = calendarId.value,
        onCalendarAccess = { requestCalendars(store, calendars, calendarId) },
        onCalendar = { ref -> calendars.value?.firstOrNull { it.ref == ref }?.let(calendarSelectionHandler(store, calendarId)) },
        accent = report.value?.voiceAccent ?: "fr-CA",
        gender = report.value?.voiceGender ?: "female",
        onVoice = remember { SettingsUpdater(scope, report, api, 1) },
        avatar = avatar.value,
        // The study group: tests (the question formats a block holds and its size, the activity's params),
        // repetitions, and the ways to connect an AI that the setup's AI step offers.
        extraItems = listOf(
            buildGroup("tests", Icons.CHECK_MARK, text("tests"), emptyList()) { showDialog(api, {}, {}, true) },
            buildGroup("repetitions", Icons.REFRESH, text("repetitions"), emptyList()) { Repetitions(api) },
            buildGroup("ai", Icons.OPENAI, text("ai_connect"), emptyList()) { setupAiOptions(Account.isLoggedIn(), OAuthLaunchTask(store, 1)) },
        ),
        palette = AppTheme.currentThemeName(),
        onPhoto = {
            onPhoto = { bytes -> if (bytes != null) scope.launch { if (api.uploadAvatar(bytes)) avatar.value = api.getAvatar() } }
            pickPhoto?.invoke()
        },
        onPalette = { name ->
            AppTheme.selectedTheme.value = AppTheme.themesByName.getValue(name)
            pendingIcon = name
            scope.launch { runCatching { api.saveRules(buildJsonObject { put("palette", name) }) } }
        },
        onTextScale = { AppTheme.setTextScale(AppTheme.allowedScales[it]) },
    )
}
