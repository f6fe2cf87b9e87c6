package meta

import androidx.compose.ui.graphics.Color

/** A chat message's colours (ChatHistoryKt.MessageItem): the learner's bubble and the text. */
class ItemStyle(val bubble: Color, val text: Color)
