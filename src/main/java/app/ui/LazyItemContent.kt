package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import meta.ItemStyle

/**
 * A chat message's lazy item (LazyListBuilder's): the message at the index as ChatHistoryKt.MessageItem
 * shows it; while [enabled], a reply has its copy and answer ([handle]'s i and j) and listen buttons.
 * The session, the sizes and animations maps and the drag and selection states it is handed aren't read.
 */
@Suppress("UNCHECKED_CAST")
class LazyItemContent(
    private val items: SnapshotStateList<Any?>,
    session: ChatSession,
    itemSizes: Map<*, *>,
    private val handle: ba.h_2,
    animations: Map<*, *>,
    dragState: MutableIntState,
    selection: MutableState<*>,
    private val enabled: Boolean,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            val message = items[index]
            val text = (message as? ChatMessage)?.text ?: message.toString()
            val isUser = (message as? ChatMessage)?.isUser == true
            MessageItem(
                index, ChatLine(isUser, text), isUser, index == items.lastIndex, text, enabled, false,
                ItemStyle(AppTheme.accentContainerColor(), AppTheme.textPrimary),
            )
            if (enabled && !isUser && text.isNotEmpty()) Box(Modifier.padding(horizontal = AppTheme.screenPadding)) {
                ChatComponents.ActionButtons(CallbackInvoker(handle, text, 0)::invoke, CallbackInvoker(handle, text, 1)::invoke) {
                    AppContextHolder.speak(text)
                }
            }
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
