/*
 * Renders the chat thread at index in items as a lazy-list row, marking it current when its id
 * equals state.getTitle() and forwarding start, continue and replay to onClick, resend and
 * openThread.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ChatItemRow(
    private val items: List<ChatThread>,
    private val state: ChatHistory,
    private val onClick: (ChatThread) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val thread = items[index]
        ChatDialogs.ChatItemActions(
            item = thread,
            isCurrent = thread.id == state.getTitle(),
            onStart = { onClick.invoke(thread) },
            onContinue = { text: String -> state.resend(thread.id, text) },
            onReplay = { state.openThread(thread) },
        )
    }
}
