/*
 * Loads a block for replay into caller-owned Compose state, and saves a language list before
 * reloading the state that depends on it. BlockReplayLoader.load sets the loading flag and gets
 * the block from the replay endpoint or the fallback fetch. If the block is open, it stores it,
 * clears the answer and draft, then calls restoreReplayState. SaveLanguagesCoroutine.save posts
 * the rules, patches the cached profile, clears the language selection, then calls reloadLanguages
 * and refreshProfile in that order. Neither class keeps state of its own; every result lands in
 * the MutableState holders passed to its constructor.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import w0.*

class BlockReplayLoader(
    private val blockId: String,
    private val loading: MutableState<Boolean>,
    private val api: ApiService,
    private val offlineError: MutableState<String?>,
    private val currentBlock: MutableState<JsonObject?>,
    private val blockOpenId: MutableState<String?>,
    private val pendingAnswer: MutableState<String?>,
    private val draft: MutableState<String>,
    private val draftTitle: MutableState<String?>,
    private val languages: MutableState<List<String>>,
    private val replayStep: w0.u0_2,
    private val languageOptions: MutableState<List<String>>,
    private val languageLoadError: MutableState<Boolean>,
    private val builtinLanguages: MutableState<List<String>>,
    private val customLanguages: MutableState<List<String>>,
) {
    // Either sets offlineError or replaces the current block and resets input state, and clears
    // loading afterwards on both paths.
    suspend fun load() {
        loading.value = true
        // The replay endpoint is tried first; the plain block fetch is only a fallback
        // and counts only while the block is still open.
        val block = runCatching {
            api.postJson("/api/class/replay", buildJsonObject { put("blockId", blockId) }, 30000L)
        }.getOrNull()
            ?: runCatching { api.fetchBlock(blockId) }.getOrNull()
                ?.takeIf { it.optObject("block")?.optString("status") == "open" }
        // The elvis falls back only when the replay call throws or returns null, so a replay
        // response whose block is not open fails here without trying fetchBlock; for example,
        // status "closed" from replay leads straight to the offline message.
        if (block == null || block.optObject("block")?.optString("status") != "open") {
            offlineError.value = Logger.localized("offline")
        } else {
            currentBlock.value = block
            // An id that is missing or empty falls back to the requested blockId; for example,
            // "id": "" gives blockId.
            blockOpenId.value =
                block.optObject("block")?.optString("id")?.takeIf { it.isNotEmpty() } ?: blockId
            // Answer and draft fields are cleared so input from the previously shown block is not
            // carried into this one.
            pendingAnswer.value = null
            draft.value = ""
            draftTitle.value = null
            // Runs after currentBlock has been assigned, so it is handed the holder already
            // containing the new block.
            restoreReplayState(
                currentBlock,
                languages,
                replayStep,
                languageOptions,
                languageLoadError,
                builtinLanguages,
                customLanguages,
            )
        }
        loading.value = false
    }
}

class SaveLanguagesCoroutine(
    private val api: ApiService,
    private val bases: List<String>,
    private val blockId: String,
    private val title: String?,
    private val profile: MutableState<ClassProfile?>,
    private val statusMessage: MutableState<String?>,
    private val languageLoadError: MutableState<Boolean>,
    private val selectedLanguage: MutableState<String?>,
    private val pendingLanguage: MutableState<String?>,
    private val languages: MutableState<List<String>>,
    private val languageOptions: MutableState<List<String>>,
    private val builtinLanguages: MutableState<List<String>>,
    private val session: ReplaySession,
    private val customLanguages: MutableState<List<String>>,
    private val customLanguageError: MutableState<String?>,
    private val saveError: MutableState<String?>,
) {
    suspend fun save() {
        try {
            api.saveRules(languagesBody(blockId, title, bases))
            // Only a non-null profile is updated; a null title keeps the profile's existing title
            // rather than blanking it.
            profile.value = profile.value?.let {
                it.copy(bases = bases, blockId = blockId, title = title ?: it.title)
            }
            // Status, error flag and both selections are cleared before reloading, so the reload
            // starts with no stale selection.
            statusMessage.value = null
            languageLoadError.value = false
            selectedLanguage.value = null
            pendingLanguage.value = null
            reloadLanguages(
                statusMessage,
                api,
                languages,
                languageLoadError,
                pendingLanguage,
                selectedLanguage,
                null,
            )
            // The profile refresh follows the language reload and receives the same profile holder
            // updated above.
            refreshProfile(
                api,
                languageOptions,
                builtinLanguages,
                session,
                profile,
                customLanguages,
                customLanguageError,
            )
        } catch (e: Exception) {
            // Any exception from saveRules or either reload ends up here; assignments made before
            // the failing call remain in place.
            saveError.value = Logger.localized("languages_save_failed")
        }
    }
}
