package app.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import meta.ItemStyle
import kotlinx.coroutines.launch

// The chat's history parts that their callers name ChatHistoryKt: whether a reply can come, and the
// ask field's send.

/** A reply can come: from ChatGPT (signed in on a plan, or an own key), or from the chosen local model once it is ready. */
fun isModelReady() = ModelManager.syncing ||
    ModelManager.models.any { it.file == ModelManager.selectedModel && ModelManager.getModelState(it) == ModelState.Ready }

/**
 * Sends [text], the ask field [draft]'s question, under the message [reply] answers (its lines quoted
 * with "> "). An empty question is not sent; once sent, the field and the reply clear.
 */
fun submitText(session: ChatViewModel, draft: MutableState<String>, reply: MutableState<String>, text: String) {
    val question = text.trim()
    if (question.isEmpty() || !isModelReady()) return
    if (session.submitMessage(quoted(question, reply.value), session.viewModelScope)) {
        draft.value = ""
        reply.value = ""
    }
}

/** [question] under the [reply] it answers, whose lines are quoted with "> ". */
fun quoted(question: String, reply: String) =
    if (reply.isEmpty()) question else reply.lines().joinToString("\n") { "> $it" } + "\n\n" + question

/** The send key: while a reply comes it stops it, otherwise it sends. */
fun onSubmit(session: ChatViewModel, draft: MutableState<String>, reply: MutableState<String>, text: String) {
    if (session.sending.value) session.job?.cancel() else submitText(session, draft, reply, text)
}

/** Whether the ask box may send: a reply can come. */
fun canSubmit() = isModelReady()

/** The chat's actions as a composition local (none unless a host provides them). */
@JvmField
val LocalChatActions = compositionLocalOf<Any?> { null }

/** One of the dots that show a reply is coming: the dot at [slot] brightens after the one before it. */
@Composable
fun LoadingDot(slot: Int) {
    val level = rememberInfiniteTransition().animateFloat(
        0.3f, 1f, infiniteRepeatable(tween(450), RepeatMode.Reverse, StartOffset(slot * 150)),
    )
    Box(Modifier.size(Dimensions.small).background(AppTheme.grayColor.copy(alpha = level.value), CircleShape))
}

/** The history as a card: its title and the [count] of kept chats; a tap, when [enabled], opens it. */
@Composable
fun HistoryCard(enabled: Boolean, count: Int, modifier: Modifier, onClick: () -> Unit) {
    Row(
        modifier.roundedBackground(Dimensions.large, AppTheme.accentContainerColor()).clickable(enabled, onClick = onClick).padding(Dimensions.medium),
        horizontalArrangement = AppTheme.rowArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(I18n.text("chat_history"), color = AppTheme.textPrimary, fontSize = TextSizes.body)
        if (count > 0) Text(count.toString(), color = AppTheme.textMuted, fontSize = TextSizes.body)
    }
}

/** A history's header: a close button calling [onBack], then [title]. */
@Composable
fun HistoryHeader(title: String, onBack: () -> Unit) = Row(verticalAlignment = Alignment.CenterVertically) {
    closeButton(onBack)
    Text(title, color = AppTheme.textPrimary, fontSize = TextSizes.title)
}

/** HistoryCard in the form e1.d_2 calls it: [count] kept chats; a tap calls [onClick]. */
@Composable
fun HistoryOverlay(count: Int, onClick: () -> Unit, modifier: Modifier) = HistoryCard(true, count, modifier, onClick)

/** The chat's header actions: open the history, start a new chat. */
@Composable
fun HistoryActions(history: ChatViewModel) {
    Row(horizontalArrangement = AppTheme.rowArrangement) {
        AskComponents.ActionButton(I18n.text("chat_history"), history::openHistory)
        AskComponents.ActionButton(I18n.text("chat_new"), history::reset)
    }
}

/**
 * The history drawer's list over the chat [session] (ChatItemRow's state): the open chat's id, and a
 * kept chat's rename and delete, each run in the session's scope.
 */
class ChatHistory(private val session: ChatViewModel) {
    fun getTitle() = session.id

    fun resend(id: String, title: String) = session.viewModelScope.launch {
        runCatching { session.rename(id, title) }
    }

    fun openThread(thread: ChatThread) = session.viewModelScope.launch { runCatching { session.delete(thread) } }
}

/** A reply's copy action: [text] goes to the clipboard. */
fun copy(history: ChatHistory, draft: MutableState<String>, pendingReply: MutableState<String>, text: String) =
    AppContextHolder.submitText(text)

/** A reply's answer action: the next question quotes [text]. */
fun reply(history: ChatHistory, draft: MutableState<String>, pendingReply: MutableState<String>, text: String) {
    pendingReply.value = text
}

/** A question as [quoted] builds it: the reply it answers ([quote], its "> " lines) and the question itself ([raw]). */
class ParsedPrompt(val quote: String, val raw: String)

fun parsePrompt(text: String): ParsedPrompt {
    val quote = text.lines().takeWhile { it.startsWith("> ") }
    return ParsedPrompt(quote.joinToString("\n") { it.removePrefix("> ") }, text.lines().drop(quote.size).joinToString("\n").trim())
}

/** The history's panel: its actions (close, and a new chat while [canStartNew]) over its [content]. */
@Composable
fun HistoryPanel(modifier: Modifier, onClose: () -> Unit, canStartNew: Boolean, onNew: () -> Unit, content: @Composable () -> Any?) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(Dimensions.small)) {
        Row(horizontalArrangement = AppTheme.rowArrangement) {
            AskComponents.ActionButton(I18n.text("close"), onClose)
            if (canStartNew) AskComponents.ActionButton(I18n.text("chat_new"), onNew)
        }
        content()
    }
}

/**
 * The message [text]: the learner's ([isUser]) in a bubble at the end, a reply as plain text, in
 * [itemStyle]'s colours; [compact] drops the side padding.
 */
@Composable
fun MessageItem(
    index: Int, line: ChatLine, isUser: Boolean, isLast: Boolean, text: String, showActions: Boolean, compact: Boolean,
    itemStyle: ItemStyle, modifier: Modifier = Modifier,
) {
    val padding = if (compact) 0.dp else AppTheme.screenPadding
    if (isUser) {
        Box(modifier.fillMaxWidth().padding(horizontal = padding), contentAlignment = Alignment.CenterEnd) {
            Text(text, Modifier.roundedBackground(Dimensions.large, itemStyle.bubble).padding(Dimensions.medium), color = itemStyle.text, fontSize = TextSizes.body)
        }
    } else {
        Text(text, modifier.padding(horizontal = padding), color = itemStyle.text, fontSize = TextSizes.body)
    }
}

/**
 * The kept chats [items] as rows of their titles, a tap handing one to [onPick]; with [withActions]
 * the history's actions follow. R8's [mask] leaves [modifier] at its default.
 */
@Suppress("UNCHECKED_CAST")
fun HistoryContent(history: ChatViewModel, onPick: (Any?) -> Any?, modifier: Modifier?, withActions: Boolean, items: List<*>,
                   composer: androidx.compose.runtime.Composer, changed: Int, mask: Int) {
    val content: @Composable () -> Unit = {
        androidx.compose.foundation.layout.Column(modifier ?: Modifier) {
            items.forEach { item ->
                Text((item as? ChatThread)?.title ?: item.toString(), Modifier.clickable { onPick(item) }.padding(Dimensions.small))
            }
            if (withActions) HistoryActions(history)
        }
    }
    (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed and 1)
}

/** The history as a screen (ItemListLambda's kind 1 and restart): its panel, whose new chat is [onNew], over the kept chats [items]; a tap hands one to [onSelect]. */
@Composable
fun HistoryScreen(history: ChatViewModel, onNew: () -> Unit, onSelect: (Any?) -> Any?, items: List<*>) =
    HistoryPanel(Modifier.fillMaxWidth(), history::closeHistory, true, onNew) {
        HistoryContent(history, onSelect, null, false, items, currentComposer, 0, 0)
    }
