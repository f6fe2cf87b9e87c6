/*
 * Renders one chat bubble's body in one of two modes, with optional action buttons below. In
 * selection mode with a controller, the messages become transcript text shown as selectable text
 * with a preselected range. Otherwise they go to ChatMessageList, which gets a click handler
 * through a composition local. Copy, share and speak all act on that same transcript text and
 * appear only when generation has finished.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextRange
import app.chat.ChatController

@Composable
fun ColumnScope.ChatBubbleContent(
    selectionMode: Boolean,
    controller: ChatController?,
    messages: List<Any>,
    showActions: Boolean,
    isGenerating: Boolean,
    messageIndex: Int
) {
    if (selectionMode && controller != null) {
        val text = remember(messages) { ChatTranscript.toText(messages) }
        // Preselect the highlighted part, or the whole text when it can't be found
        val selection = remember(text) {
            // Only the first part marked highlighted, across all MessageGroup entries, is used;
            // other message types are skipped.
            val highlighted = messages
                .filterIsInstance<MessageGroup>()
                .flatMap { it.parts }
                .firstOrNull { it.highlighted }
            val target = highlighted?.text
            if (target != null) {
                val start = text.indexOf(target)
                // Matches the first occurrence, e.g. target "there" in "Hi there" gives the range
                // 3..8.
                if (start < 0) TextRange(0, text.length) else TextRange(start, start + target.length)
            } else {
                TextRange(0, text.length)
            }
        }
        SelectableTranscript(
            text,
            selection,
            TextSizes.body,
            controller.onSelectionChange,
            controller.onSelectionDismiss
        )
    } else {
        // Without a controller the local provides null, so items get no click handler.
        val onItemClick: (() -> Unit)? =
            if (controller == null) null else { { controller.openMessage(messageIndex) } }
        CompositionLocalProvider(ChatComponents.LocalOnItemClick provides onItemClick) {
            ChatMessageList(messages)
        }
    }

    if (showActions && !isGenerating && controller != null) {
        val text = remember(messages) { ChatTranscript.toText(messages) }
        ChatComponents.ActionButtons(
            { controller.copy(text) },
            { controller.share(text) },
            { ChatTranscript.speak(text) }
        )
    }
}
