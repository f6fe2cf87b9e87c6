package app.ui

import kotlinx.coroutines.coroutineScope

// The other names callers use for ModelManager (the on-device models: catalog, states, the chosen
// one) and the ModelDownloadUtil calls that reach it.
typealias LocalModels = ModelManager

/** Where replyTask streams the reply text, and the collector that joins each message's text. */
typealias ChatApi = (String) -> Unit
typealias TextContentCollector = app.MessageTextCollector

fun ModelManager.isLoading() = isLoading
fun ModelManager.getSelectedModel() = selectedModel

val LlmModel.fileName get() = file

/** Downloads [model], retrying (ModelRetryCoroutine). */
suspend fun ModelDownloadUtil.download(model: LlmModel) = ModelRetryCoroutine(model).run()

/** Records the bytes of [model] on disk as its download progress. */
fun validateDownloadedModel(model: LlmModel) {
    ModelManager.downloadedSizes[model.file] = downloadedBytes(model.file, model.size)
}

/**
 * Streams the local model's reply to [text] into [onText]; [recent] seeds a new conversation for
 * [sessionKey] (replyTask).
 */
suspend fun ModelDownloadUtil.runChat(file: String, sessionKey: String, text: String, recent: List<ChatMessage>, onText: (String) -> Unit) =
    coroutineScope { replyTask(file, sessionKey, text, recent.map { ChatLine(it.isUser, it.text) }, onText) }

/** The models' state kept in [q]: the chosen model, the engine, the list (else the catalog); the chosen one loads if ready. */
fun restoreModels(q: ProgressStore) {
    ModelManager.store = q
    ModelManager.activeModel.value = ProgressStore.read(q, "llm_active")
    // Any stored engine value other than "local" selects the non-local engine.
    ModelManager.useLocalEngine.value = ProgressStore.read(q, "chat_engine") == "local"
    // Falls back to the default model list when the stored list is missing or does not
    // parse.
    ModelManager.setModels(ModelManager.parseModels(ProgressStore.read(q, "llm_models")) ?: ModelManager.defaultModels)
    ModelManager.refresh()
}
