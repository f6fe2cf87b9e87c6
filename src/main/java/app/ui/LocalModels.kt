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
