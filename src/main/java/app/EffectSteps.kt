package app

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.ImageBitmap
import app.ui.AiSettings
import app.ui.ApiClient
import app.ui.ChatMessage
import app.ui.ChatSession
import app.ui.ModelManager
import app.ui.fetchAvatar
import app.ui.fetchDetails
import app.ui.parseItemProgress
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

// The app's effect bodies of androidx/lifecycle/p0_2.kt (kinds 5, 6 and 10 to 13; 7 is app.ui.uploadAvatarOrRestore),
// moved here: the build leaves that file out. Its Navigation is AiSettings' way (login, mcp, own).

/** Kind 5: the chosen name, or [fallback] when [current] is not offered; ChatGPT moves the mcp way to login. */
fun chooseWayOnChange(count: Int, onChange: (String) -> Unit, first: String, names: ArrayList<String>, current: String, fallback: String) {
    // A positive count always applies first. Otherwise fallback is applied only when
    // current is not among names. For example, with count 0, names [a, b] and current
    // "c", fallback is used.
    if (count > 0) {
        onChange(first)
    } else if (!names.contains(current)) {
        onChange(fallback)
    }
    // This runs whatever the branch above chose, so selecting "ChatGPT" while on the
    // "mcp" route always moves to "login".
    if (fallback == "ChatGPT" && AiSettings.getWay() == "mcp") {
        AiSettings.chooseWay("login")
    }
}

/** Kind 6: marks the socket open, then runs [onText] for each non-empty text frame. */
suspend fun readTextFrames(session: DefaultClientWebSocketSession, open: Ref.BooleanRef, retries: Ref.IntRef, onText: suspend () -> Unit) {
    open.element = true
    retries.element = 0
    for (frame in session.incoming) {
        if (frame !is Frame.Text) continue
        // Non-text frames and empty text frames are skipped, so the callback runs only
        // for text frames with content.
        if (frame.readText().isEmpty()) continue
        onText.invoke()
    }
}

/** Kind 10: the signed-in user's avatar, from the server or else from [avatarUrl]. */
suspend fun loadAvatar(signedIn: State<Boolean>, avatarUrl: State<String>, api: ApiClient, target: MutableState<ImageBitmap?>) {
    // While signed out, the avatar is cleared and nothing is fetched.
    if (!signedIn.value) {
        target.value = null
        return
    }
    var image = api.fetchAvatar()
    // The URL is tried only when fetchAvatar returned nothing and the URL is
    // non-empty; if both fail, target becomes null.
    if (image == null && avatarUrl.value.isNotEmpty()) {
        image = api.loadImage(avatarUrl.value)
    }
    target.value = image
}

/** Kind 11: the pager scrolled to the tab named [target], its content hidden meanwhile. */
suspend fun showTab(pagerState: PagerState, enabled: MutableState<Boolean>, tabs: ArrayList<*>, target: String, visible: MutableState<Boolean>) {
    // Nothing happens while the flag is off or while a scroll is in progress, so a user drag
    // is not interrupted.
    if (!enabled.value || pagerState.isScrollInProgress) return
    // Tabs are matched by their toString. An unknown target, or the tab already shown, is
    // ignored.
    val index = tabs.indexOfFirst { it.toString() == target }
    if (index < 0 || index == pagerState.currentPage) return
    // The content is hidden for the duration of the animated scroll and shown again
    // afterwards, also when the scroll throws or is cancelled.
    visible.value = false
    try {
        pagerState.animateScrollToPage(index)
    } finally {
        visible.value = true
    }
}

/** Kind 12: the reply to [requestKey] streamed into the chat's last message. */
suspend fun streamReply(conversationId: String, history: List<ChatMessage>, requestKey: String, chatSession: ChatSession, messages: SnapshotStateList<ChatMessage>) {
    try {
        try {
            ModelManager.generate(conversationId, history, requestKey) { reply ->
                if (chatSession.activeConversationId() == conversationId) messages[messages.lastIndex] = ChatMessage(reply, false)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not mistaken for a send failure and does not
            // remove the placeholder.
            throw e
        } catch (_: Exception) {
            // drop the empty reply placeholder of the failed request
            if (chatSession.activeConversationId() == conversationId) {
                val last = messages.lastOrNull()
                if (last != null) {
                    val text = last.text
                    if (text.isEmpty()) {
                        messages.removeAt(messages.lastIndex)
                    }
                }
            }
        }
    } finally {
        // finish always runs for this conversation and key, whether the send succeeds, fails
        // or is cancelled.
        chatSession.finish(conversationId, requestKey)
    }
}

/** Kind 13: an item's details (its progress) read afresh; a failure sets [loadError]. */
suspend fun loadDetails(api: ApiClient, id: String, loadError: MutableState<Boolean>, details: MutableState<Any?>) {
    // Old details and errors are cleared before loading, so a stale result never shows during
    // a retry.
    loadError.value = false
    details.value = null
    try {
        val json = api.fetchDetails(id)
        details.value = parseItemProgress(json)
    } catch (_: Exception) {
        loadError.value = true
    }
}
