/*
 * Three suspend helpers drive login setup from AiSettings: one polls until a plugin is enabled in
 * the unpaid "own" or "mcp" modes, one moves paid users to the "login" way and starts a
 * ChatGptAuth login unless the flow was seen, and one resets the chat when the selected model
 * changes.
 */
package app.ui

import kotlinx.coroutines.delay

internal object LoginFlowCoroutine {
    suspend fun waitForPlugin(paidConfigured: Boolean, pluginKey: String, onChanged: () -> Unit) {
        if (paidConfigured) return
        if (AiSettings.getWay() != "own" && AiSettings.getWay() != "mcp") return
        // Polls every 2.5 seconds and calls onChanged after each wait, until pluginKey is in the
        // enabled plugins.
        while (!AiSettings.getEnabledPlugins().contains(pluginKey)) {
            delay(2500)
            onChanged()
        }
    }

    suspend fun loginIfNeeded(paidConfigured: Boolean, pluginKey: String) {
        if (!paidConfigured) return
        if (AiSettings.getWay() != "login" && !AiSettings.getEnabledPlugins().contains(pluginKey)) {
            AiSettings.setWay("login")
        }
        if (ChatGptAuth.seenFlow.value) return
        runCatching {
            ChatGptAuth.runWithSession { startLogin(it) }
        }
    }

    suspend fun watchModel(
        chatVm: ChatViewModel,
        modelSeen: androidx.compose.runtime.MutableState<String?>,
        freshChat: Boolean,
    ) {
        val model = ModelManager.getSelectedModel()
        // A first call only records the model; later calls reset only when it differs and the chat
        // isn't fresh.
        modelSeen.value?.let { previous ->
            if (previous != model && !freshChat) {
                modelSeen.value = model
                // The running job is joined first, so reset runs only after it finishes.
                chatVm.job?.join()
                chatVm.reset()
            }
            return
        }
        modelSeen.value = model
    }
}
