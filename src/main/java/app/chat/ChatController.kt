package app.chat

import androidx.compose.ui.text.TextRange
import app.ui.AppContextHolder

/**
 * What the chat's transcript (ChatBubbleContent) does with the learner's picks: a selection made in
 * it and its end, a message opened, the transcript copied or shared.
 */
class ChatController(
    val onSelectionChange: (TextRange) -> Unit,
    val onSelectionDismiss: () -> Unit,
    private val onOpen: (Int) -> Unit,
) {
    fun openMessage(index: Int) = onOpen(index)

    fun copy(text: String) = AppContextHolder.submitText(text)

    fun share(text: String) = AppContextHolder.applyText(text)
}
