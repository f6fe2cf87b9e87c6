package app.ui

import androidx.compose.runtime.IntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.speakAloud
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The server's name of a voice: the accent's locale and the gender, e.g. fr-FR-female. */
fun voiceId(locale: String, gender: String) = "$locale-$gender"

/** A kept chat as the history lists it. */
data class ChatThread(val id: String, val title: String, val updatedAt: String)

/** The chat under the name the history drawer (ChatDialogs) and the ask box's restart call it. */
typealias ChatSession = ChatViewModel

/**
 * The chat with the AI teacher: the open chat's messages, id and title, the reply in flight (its
 * text streams into the last message), and whether the history drawer is open. Each finished turn
 * is kept on the server (`POST /api/chat`).
 */
class ChatViewModel(val api: ApiClient) : ViewModel() {
    val messages = mutableStateListOf<ChatMessage>()
    /** When each line was written (its slot), by the line's index. */
    val slots = androidx.compose.runtime.mutableStateMapOf<Int, app.model.Slot>()

    /** How many messages the open chat has, read from the list itself. */
    val messageCount = object : IntState {
        override val intValue get() = messages.size
    }

    /** Replies that came in since the list was last scrolled to the bottom. */
    val scrollEvent = mutableIntStateOf(0)

    /** Counts the refreshes asked for from the chat (ActionCallable's kind 13). */
    val refreshCount = mutableIntStateOf(0)
    val title = mutableStateOf("")
    val historyOpen = mutableStateOf(false)

    /** The kept chats the history shows, found by [searchText] (`GET /api/chats?q=`). */
    var suggestions by mutableStateOf<List<ChatThread>>(emptyList())
    var searchText by mutableStateOf("")
    val draft get() = searchText
    var id = UUID.randomUUID().toString()

    /** The reply the next question answers (quoted in it). */
    val pendingReply = mutableStateOf("")

    /** The message the chat's banner shows (ChatBannerContent); its dismiss clears it. */
    val message = mutableStateOf("")

    /** Whether a reply is coming; a state, so what waits for its end (the listen button) recomposes. */
    val sending = mutableStateOf(false)

    /** Set once a reply can come (FlagAction). */
    @JvmField
    val readyFlag = mutableStateOf(false)

    /** The reply in flight. */
    @JvmField
    var job: Job? = null
    val launch get() = job

    fun activeConversationId() = id

    /** The reply to [requestKey] in chat [conversationId] has ended: none is coming any more. */
    fun finish(conversationId: String, requestKey: String) {
        if (id == conversationId) sending.value = false
    }

    fun openHistory() {
        historyOpen.value = true
    }

    fun closeHistory() {
        historyOpen.value = false
    }

    fun scrollToBottom() {
        scrollEvent.intValue = 0
    }

    /** Starts a new chat. */
    fun reset() {
        job?.cancel()
        messages.clear()
        title.value = ""
        id = UUID.randomUUID().toString()
    }

    /** Says [text] in [voice]: the server's audio, cached, else TextToSpeech. */
    fun speak(scope: CoroutineScope, text: String, voice: String) = scope.launch { speakAloud(text, voice, api) }

    suspend fun loadThreads() {
        suggestions = parseChats(api.getChats(searchText))
    }

    /** Opens a kept chat with its lines (`GET /api/chat?id=`). */
    fun openThread(thread: ChatThread) = viewModelScope.launch {
        val lines = runCatching { api.getChat(thread.id).getChildren("lines") }.getOrElse { return@launch }
        reset()
        id = thread.id
        title.value = thread.title
        messages.addAll(lines.map { ChatMessage(it.str("text"), it.optBoolean("mine", false)) })
        closeHistory()
    }

    suspend fun rename(chatId: String, newTitle: String) {
        api.saveChat(chatId, newTitle, api.getChat(chatId).getChildren("lines").map { ChatLine(it.optBoolean("mine", false), it.str("text")) })
        if (chatId == id) title.value = newTitle
        loadThreads()
    }

    suspend fun delete(thread: ChatThread) {
        api.deleteChat(thread.id)
        if (thread.id == id) reset()
        loadThreads()
    }

    /** Sends [text] and streams the reply into a new last message; false while a reply is still coming. */
    fun submitMessage(text: String, scope: CoroutineScope): Boolean {
        if (ModelManager.isLoading || sending.value) return false
        val chatId = id
        val history = messages.toList()
        messages.add(ChatMessage(text, true))
        messages.add(ChatMessage("", false))
        if (title.value.isEmpty()) title.value = text.lineSequence().first().take(80)
        sending.value = true
        job = scope.launch {
            try {
                ModelManager.generate(chatId, history, text) { reply ->
                    if (id == chatId) messages[messages.lastIndex] = ChatMessage(reply, false)
                }
                if (id == chatId) scrollEvent.intValue++
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AuthClient.setError(e.message.orEmpty())
            } finally {
                // A reply that never came leaves no empty bubble behind.
                if (id == chatId && messages.lastOrNull()?.text == "") messages.removeAt(messages.lastIndex)
            }
            if (id == chatId) {
                runCatching { api.saveChat(chatId, title.value, messages.map { ChatLine(it.isUser, it.text) }) }
            }
        }
        // The reply's end, however it ends (a new chat cancels it), is the state's too.
        val reply = job!!
        reply.invokeOnCompletion { if (job === reply) sending.value = false }
        return true
    }
}
