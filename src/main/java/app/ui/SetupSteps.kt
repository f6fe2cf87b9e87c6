package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.internal.rememberComposableLambda
import kotlinx.serialization.json.JsonObject

// The setup wizard's pieces that SetupStepContent and SetupSync call; the step bodies hand on to
// the pickers in SetupScreens.kt and SettingsScreens.kt.

/** A course as the language picker reports it: base, target and start level. */
typealias CourseKey = Course

/** One server language; the pickers list them. */
typealias Language = LanguageDef

/** A setting's option: its shown text and the value it stands for. */
data class KeyValue(val key: String, val value: String = "")

/** Whether ChatGPT is signed in: its access token is stored. */
object Account {
    fun isLoggedIn() = AuthClient.accessTokenFlow.value.ifEmpty { Store(AppContextHolder.stored).read("chatgpt_access") }.isNotEmpty()
}

/** A level or goal choice: its value, icon, and the keys of its title and line. */
class SetupOption(val name: String, val icon: ImageVector, val tooltip: String, val label: String)

/** Keeps each setup answer under its setup_* key until SetupSync sends them all. */
class SetupViewModel(val store: Store) {
    fun saveCourse(base: String, target: String) {
        store.save("setup_base", base)
        store.save("setup_target", target)
    }

    /** Goals are kept as a comma-separated list, as SetupSaver keeps them. */
    fun saveGoal(goals: String) = store.save("setup_goals", goals)

    fun saveLevel(level: String) = store.save("setup_level", level)
}

/** What the course and UI language steps offer: the server's language book. */
class SetupOptions(val book: LanguageBook)

/** The voice step's accent (its voice state holds the gender) and the client the pick is saved through. */
class VoiceSettings(val api: ApiService, val accent: MutableState<String>)

object ProviderSetup {
    /** The fields of a saved course entry. */
    val courseNames = listOf("base", "target", "startLevel")

    /**
     * Runs after the setup answers are sent: the wizard goes back to its first page with its
     * other answers cleared, and the sign-in state reads setup as done, so Root leaves the wizard.
     */
    @Suppress("UNCHECKED_CAST")
    fun clearSetupState(
        api: ApiService,
        page: MutableState<*>,
        setup: MutableState<*>,
        store: Store,
        goals: MutableState<*>,
        level: MutableState<*>,
        provider: MutableState<*>,
    ) {
        (page as MutableState<Int>).value = 0
        for (answer in listOf(goals, level, provider)) (answer as MutableState<String>).value = ""
        (setup as MutableState<Setup>).value = (setup.value as Setup).copy(setupDone = true)
    }
}

/** One setup page: title and hint, the step's options, then back and next. */
@Composable
fun SetupStepScaffold(
    title: String,
    button: String,
    enabled: Boolean,
    onNext: () -> Unit,
    hint: String = "",
    onBack: (() -> Unit)?,
    content: @Composable () -> Unit,
) = questionPage(title, button, enabled, onNext, hint, onBack, content)

@Composable
fun CourseOptions(options: SetupOptions, selected: Course?, base: MutableState<String>, target: MutableState<String>) =
    languagePicker(options.book, selected) {
        base.value = it.base
        target.value = it.target
    }

/** The book's languages that the app's UI speaks; a pick switches the UI at once. */
@Composable
fun UiLanguageOptions(options: SetupOptions, uiLanguage: MutableState<String>) =
    listChooser(
        ArrayList(options.book.languages.filter { it.code in LanguageTools.SUPPORTED_LANGUAGES }),
        uiLanguage.value,
    ) {
        uiLanguage.value = it.code
        I18n.setLocale(it.code)
    }

/** Goals are a comma-separated list; a tap adds or removes one. */
@Composable
fun GoalOptions(goals: MutableState<String>) {
    val chosen = goals.value.split(",").filter { it.isNotEmpty() }.toSet()
    goalChooser(chosen) { goals.value = (if (it.name in chosen) chosen - it.name else chosen + it.name).joinToString(",") }
}

@Composable
fun LevelOptions(level: MutableState<String>) = optionChooser(level.value) { level.value = it.name }

/** Accent (for French only) and gender; each pick is saved to the server's rules. */
@Composable
fun VoiceOptions(language: MutableState<String>, gender: MutableState<String>, scope: CoroutineScope, settings: VoiceSettings) =
    VoicePicker(settings.accent.value, gender.value, { accent, picked ->
        settings.accent.value = accent
        gender.value = picked
        scope.launch { runCatching { settings.api.updateVoiceSettings(accent, picked) } }
    }, language.value == "fr")

/** The AI step's body is the provider choice that the host passes in. */
@Composable
fun AiProviderOptions(options: ComposableLambda) {
    options.invoke(currentComposer, 0)
}

/**
 * What Root shows once signed in: the rules (read again on each refresh) say whether setup is done and which course is active;
 * the state holds the server's language book for the course step. While setup isn't done, the
 * wizard, then [home]; [status] reports a failed load.
 */
@Composable
fun SetupHost(api: ApiClient, store: Store, status: MutableState<String>, home: @Composable (Setup, LanguageBook) -> Unit) {
    val setup = remember { mutableStateOf<Setup?>(null) }
    val book = remember { mutableStateOf<LanguageBook?>(null) }
    LaunchedEffect(common.refreshes.intValue) {
        runCatching {
            val rules = api.getRules()
            book.value = api.getState().languageBook()
            setup.value = Setup(true, rules.getBooleanOrDefault("setupDone", false),
                rules.getStringList("baseLanguages").firstOrNull().orEmpty(), rules.getString("activeTargetLanguage"))
        }.onFailure { status.value = I18n.translate("sign_in_failed") }
    }
    val current = setup.value
    if (current != null && book.value != null) {
        @Suppress("UNCHECKED_CAST")
        if (!current.setupDone) SetupWizard(api, store, book.value!!, setup as MutableState<Setup>) else home(current, book.value!!)
    }
}

/**
 * The setup wizard: the steps whose gates (LanguageTools.contextEntries) are open for [setup], a
 * page each; the last step sends the answers (setupSync), which marks setup as done.
 */
@Composable
fun SetupWizard(api: ApiClient, store: Store, book: LanguageBook, setup: MutableState<Setup>) {
    val steps = remember { ArrayList(LanguageTools.contextEntries.filter { it.show(setup.value) == true }.map { it.id }) }
    val page = remember { mutableStateOf(0) }
    val goal = remember { mutableStateOf("") }
    val base = remember { mutableStateOf(setup.value.base) }
    val target = remember { mutableStateOf(setup.value.target) }
    val uiLanguage = remember { mutableStateOf(I18n.locale) }
    val level = remember { mutableStateOf("") }
    val voice = remember { mutableStateOf("") }
    val provider = AiSettings.provider
    val voiceSettings = remember { VoiceSettings(api, mutableStateOf("")) }
    val scope = rememberCoroutineScope()
    val viewModel = remember { SetupViewModel(store) }
    val options = remember { SetupOptions(book) }
    // The AI step's body: the ways to connect an AI, ChatGPT's sign-in among them.
    val aiOptions = rememberComposableLambda(0, true) @Composable { setupAiOptions(Account.isLoggedIn(), OAuthLaunchTask(store, 1)) }
    stepScaffold(page.value, steps.size) { current ->
        val course = if (base.value.isNotEmpty() && target.value.isNotEmpty()) Course(base.value, target.value, "A1") else null
        SetupStepContent(
            steps, viewModel, { page.value = minOf(current + 1, steps.size - 1) }, { page.value = maxOf(current - 1, 0) }, course,
            { scope.launch { setupSync(api, store, base, target, level, uiLanguage, page, setup, goal, level, provider) } },
            goal, base, target, options, uiLanguage, level, voice, scope, voiceSettings, provider, aiOptions,
        )(current)
    }
}

/** The language book of a session state: `languages {defaultBase, languages[...]}`, as parseSessionState reads it. */
private fun JsonObject.languageBook(): LanguageBook {
    val raw = getJsonObject("languages")
    return LanguageBook(raw?.getString("defaultBase").orEmpty(), raw?.getChildren("languages").orEmpty().map { l ->
        LanguageDef(l.getString("code"), l.getString("nativeName"), l.getString("direction").ifEmpty { "ltr" }, l.getBooleanOrDefault("canBeBase", false),
            l.getBooleanOrDefault("canBeTarget", false), l.getString("englishName"), l.getString("plural").ifEmpty { "one-many" },
            l.getString("script").ifEmpty { "latin" }, l.getString("speakers"))
    })
}
