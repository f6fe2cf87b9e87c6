/*
 * Forwards a string to copy for kind 0 or to reply for any other kind, together with the history,
 * draft and pending reply state.
 */
package app.ui

import androidx.compose.runtime.MutableState

class ChatColumnAction(
    private val history: ChatHistory,
    private val draft: MutableState<String>,
    private val pendingReply: MutableState<String>,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(s: String) {
        when (kind) {
            0 -> copy(history, draft, pendingReply, s)
            else -> reply(history, draft, pendingReply, s)
        }
    }
}
