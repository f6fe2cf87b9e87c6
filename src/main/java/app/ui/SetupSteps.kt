package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The setup wizard's pieces that SetupStepContent and SetupSync call; the step bodies hand on to
// the pickers in SetupScreens.kt and SettingsScreens.kt.

/** A course as the language picker reports it: base, target and start level. */
typealias CourseKey = Course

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
        ArrayList(options.book.getLanguages().map { it as KeyValue }.filter { it.code in SUPPORTED_LANGUAGES }),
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
