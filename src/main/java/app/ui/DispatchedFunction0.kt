package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Registers a result callback in [ResultBridge] and starts its launcher.
 * Without a launcher the callback gets null right away.
 */
internal fun launchForResult(
    scope: CoroutineScope,
    first: MutableState<*>,
    service: ApiService,
    second: MutableState<*>,
): () -> Unit = {
    val onResult: (Any?) -> Unit = { result -> onLaunchResult(scope, first, service, second, result) }
    val launcher = ResultBridge.launcher
    if (launcher == null) {
        // With no launcher, null is reported at once so the caller's flow still finishes.
        onResult(null)
    } else {
        // The callback is stored before the launcher runs, so a result delivered at once still
        // finds it.
        ResultBridge.onResult = onResult
        launcher()
    }
}

/** Stores the chosen setup languages, then calls [onDone]. */
internal fun saveSetupLanguages(
    settings: SettingsStore,
    onDone: () -> Unit,
    base: MutableState<String>,
    target: MutableState<String>,
): () -> Unit = {
    settings.putString("setup_base", base.value)
    settings.putString("setup_target", target.value)
    onDone()
}

/**
 * Switches to [code], picks its plural rule (from the catalog, else by language),
 * and stores the UI language when one is given.
 */
internal fun applyLanguage(
    code: String,
    catalog: LanguageCatalog,
    uiLanguage: String,
    settings: SettingsStore,
): () -> Unit = {
    if (Localization.currentLanguage() != code) {
        // The language is set only when it differs from the current one.
        Localization.setLanguage(code)
    }
    val info = catalog.languages.firstOrNull { it.code == code }
    val rule = info?.pluralRule?.takeIf { it.isNotEmpty() }
        ?: if (code == "ru" || code == "uk") "slavic" else "one-many"
    Localization.pluralRule.value = rule
    if (catalog.name.isNotEmpty()) {
        // An empty catalog name leaves the previous name in place.
        Localization.catalogName.value = catalog.name
    }
    if (uiLanguage.isNotEmpty()) {
        // An empty UI language is not stored, so any saved value is kept.
        settings.putString("ui_language", uiLanguage)
    }
}

/** Hides the dialog and clears the three given states. */
internal fun <A, B, C> resetSelection(
    shown: MutableState<Boolean>,
    first: MutableState<A?>,
    second: MutableState<B?>,
    third: MutableState<C?>,
): () -> Unit = {
    shown.value = false
    first.value = null
    second.value = null
    third.value = null
}

/** Passes the trimmed [text] to [onSubmit] unless it is blank, then closes the editor. */
internal fun <T> submitText(
    text: String,
    onSubmit: (String) -> Unit,
    pending: MutableState<T?>,
    editing: MutableState<Boolean>,
): () -> Unit = {
    text.trim().takeIf { it.isNotEmpty() }?.let(onSubmit)
    pending.value = null
    editing.value = false
}

/** Reports the chosen language pair, keeping the current level or starting at "A1". */
internal fun selectPair(
    onSelect: (LearningSetup) -> Unit,
    base: LanguageInfo,
    target: LanguageInfo,
    current: LearningSetup?,
): () -> Unit = {
    onSelect(LearningSetup(base.code, target.code, current?.level ?: "A1"))
}
