package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.TextUnit

// The chat's transcript as ChatBubbleContent shows it: its messages (a ChatMessage, or a MessageGroup
// of parts), as one text to select in, copy, share or listen to.

/** One part of a message; a [highlighted] part is the one a selection starts on. */
class MessagePart(val text: String?, val highlighted: Boolean)

/** A message made of [parts]. */
class MessageGroup(val parts: List<MessagePart>)

object ChatTranscript {
    /** The messages' texts, a paragraph each. */
    fun toText(messages: List<Any>) = messages.joinToString("\n\n") {
        when (it) {
            is ChatMessage -> it.text
            is MessageGroup -> it.parts.joinToString("") { part -> part.text.orEmpty() }
            else -> it.toString()
        }
    }

    fun speak(text: String) = AppContextHolder.speak(text)
}

/** The transcript [text] with [selection] made in it; [onSelect] hears each new selection, back ends it ([onDismiss]). */
@Composable
fun SelectableTranscript(text: String, selection: TextRange, fontSize: TextUnit, onSelect: (TextRange) -> Unit, onDismiss: () -> Unit) {
    BackHandler(onBack = onDismiss)
    val value = remember(text) { mutableStateOf(TextFieldValue(text, selection)) }
    BasicTextField(
        value.value,
        {
            value.value = it.copy(text = text)
            onSelect(it.selection)
        },
        Modifier.padding(AppTheme.screenPadding),
        readOnly = true,
        textStyle = TextStyle(color = AppTheme.textPrimary, fontSize = fontSize),
    )
}

/** The transcript's messages, each a paragraph; a tap calls the item click its caller provides. */
@Composable
fun ChatMessageList(messages: List<Any>) {
    val onClick = ChatComponents.LocalOnItemClick.current
    Column(verticalArrangement = Arrangement.spacedBy(Dimensions.small)) {
        for (message in messages) {
            Text(
                ChatTranscript.toText(listOf(message)),
                Modifier.clickable(onClick != null) { onClick?.invoke() }.padding(horizontal = AppTheme.screenPadding),
                color = AppTheme.textPrimary,
                fontSize = TextSizes.body,
            )
        }
    }
}
