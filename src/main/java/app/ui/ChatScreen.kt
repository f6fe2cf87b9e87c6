package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import meta.ItemStyle

/**
 * The chat with the AI teacher: the messages above, the ask box below, and over them the history
 * drawer (ChatDialogs), whose pick opens a kept chat (ResultCallback).
 */
@Composable
fun ChatScreen(viewModel: ChatViewModel) {
    // While the drawer is open, back closes it and it stands alone (no chat under its shade to reach).
    BackHandler(viewModel.historyOpen.value) { viewModel.closeHistory() }
    Box(Modifier.fillMaxSize()) {
        if (!viewModel.historyOpen.value) Column(Modifier.fillMaxSize()) {
            ChatMessageList(viewModel, Modifier.weight(1f))
            // The reply a question will answer; a tap drops it.
            if (viewModel.pendingReply.value.isNotEmpty()) {
                Box(Modifier.padding(horizontal = AppTheme.screenPadding)) { QuoteBlock(viewModel.pendingReply.value) { viewModel.pendingReply.value = "" } }
            }
            AskComponents.AskSection(viewModel)
        }
        @Suppress("UNCHECKED_CAST")
        val onPick = remember(viewModel) { ResultCallback(viewModel, 1) as (ChatThread) -> Unit }
        ChatDialogs.showHistory(viewModel.historyOpen.value, viewModel, onPick, viewModel::closeHistory, currentComposer, 0)
    }
}

/** The open chat's messages, kept scrolled to the newest. */
@Composable
fun ChatMessageList(viewModel: ChatViewModel, modifier: Modifier = Modifier) {
    val listState = rememberLazyListState()
    val messages = viewModel.messages
    val scope = rememberCoroutineScope()
    val history = remember(viewModel) { ChatHistory(viewModel) }
    // The voice chosen in setup or the profile (the rules' accent and gender).
    val voice = remember { mutableStateOf("") }
    LaunchedEffect(Unit) {
        runCatching { viewModel.api.getRules() }.onSuccess { voice.value = voiceId(it.getString("voiceAccent"), it.getString("voiceGender")) }
    }
    LaunchedEffect(messages.size, messages.lastOrNull()?.text?.length, viewModel.sending.value) {
        if (messages.isNotEmpty()) listState.scrollToItem(messages.lastIndex)
        viewModel.scrollToBottom()
    }
    LazyColumn(
        modifier.fillMaxWidth(),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(Dimensions.small),
    ) {
        itemsIndexed(messages) { index, message ->
            MessageItem(
                index, ChatLine(message.isUser, message.text), message.isUser, index == messages.lastIndex, message.text, false, false,
                ItemStyle(AppTheme.accentContainerColor(), AppTheme.textPrimary),
            )
            if (!message.isUser) {
                // A finished reply can be copied, answered (quoted in the next question) and listened to, in the learner's voice.
                if (message.text.isNotEmpty() && !viewModel.sending.value) {
                    Box(Modifier.padding(horizontal = AppTheme.screenPadding)) {
                        ChatComponents.ActionButtons(
                            { ChatColumnAction(history, viewModel.pendingReply, viewModel.pendingReply, 0)(message.text) },
                            { ChatColumnAction(history, viewModel.pendingReply, viewModel.pendingReply, 1)(message.text) },
                            { viewModel.speak(scope, message.text, voice.value) },
                        )
                    }
                }
            }
        }
    }
}

/** The ask box's names for the chat's history parts (ChatHistoryKt). */
object ChatHistoryHelper {
    fun isModelReady() = app.ui.isModelReady()

    /** Sends [text] under the reply picked (quoted as ChatHistoryKt's submitText quotes it); true once sent (the field then clears). */
    fun submitMessage(viewModel: ChatViewModel, text: String, scope: CoroutineScope): Boolean {
        return viewModel.submitMessage(quoted(text, viewModel.pendingReply.value), scope).also { if (it) viewModel.pendingReply.value = "" }
    }

    @Composable
    fun EmptyState(viewModel: ChatViewModel) {
        Text(
            I18n.text(if (isModelReady()) "ask_lexi" else "chatgpt_no_plan"),
            Modifier.fillMaxWidth().padding(AppTheme.screenPadding),
            color = AppTheme.textMuted,
            fontSize = TextSizes.body,
        )
    }

    /** The history button, the field, and the send button (stop while a reply comes). */
    @Composable
    fun InputField(
        modifier: Modifier,
        onHistory: () -> Unit,
        isLoading: Boolean,
        onSubmit: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        Row(modifier, horizontalArrangement = AppTheme.rowArrangement, verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(AppTheme.buttonSize).tappable(CircleShape, onClick = onHistory), contentAlignment = Alignment.Center) {
                Icon(AppIcons.moreIcon, I18n.text("chat_history"), Modifier.size(AppTheme.iconSize), tint = AppTheme.iconTint)
            }
            Box(Modifier.weight(1f)) { content() }
            Box(
                Modifier.size(AppTheme.buttonSize).tappable(CircleShape, onClick = onSubmit).roundedBackground(AppTheme.buttonSize / 2, AppTheme.accent),
                contentAlignment = Alignment.Center,
            ) {
                AnimatedContent(isLoading) { SendButtonContent(this, it, onSubmit) }
            }
        }
    }
}

object AskIndicators {
    /** The mark over the ask box that a new reply came in below. */
    val badge: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(Modifier.size(AppTheme.iconSize).background(AppTheme.accent, CircleShape), contentAlignment = Alignment.Center) {
            Icon(ChatIcons.ArrowDown, I18n.text("chat_down"), Modifier.size(AppTheme.iconSize), tint = Color.White)
        }
    }
}
