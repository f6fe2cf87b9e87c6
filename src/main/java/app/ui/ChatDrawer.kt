package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.IntOffset
import r1.a

// The pieces ChatDialogs.kt's history drawer calls and the tree doesn't hold.

/** ChatDialogs.kt's functions under the name their callers use. */
object ChatDialogs {
    @JvmField
    val markdownPattern = app.ui.markdownPattern

    @JvmStatic
    fun showHistory(visible: Boolean, history: ChatSession, onPick: (ChatThread) -> Unit, onClose: () -> Unit, composer: Composer?, changed: Int) =
        ChatHistoryDrawer(visible, history, onPick, onClose, composer, changed)

    /** A chat's row (ChatItemRow's call): a tap opens it ([onStart]), [onContinue] renames it, [onReplay] deletes it. */
    @JvmStatic
    @Composable
    fun ChatItemActions(item: ChatThread, isCurrent: Boolean, onStart: () -> Unit, onContinue: (String) -> Unit, onReplay: () -> Unit) =
        app.ui.ChatItemActions(item, isCurrent, onStart, onContinue, onReplay, currentComposer, 0)
}

/** The drawer's slide. */
fun mediumSpec(): FiniteAnimationSpec<IntOffset> = tween(300)

/** While the drawer is open, its chats are those the search finds: ChatSyncContinuation's search under ChatDialogs' name. */
fun HistorySearchEffect(visible: Boolean, history: ChatSession, completion: Any?) = ChatSyncContinuation(visible, history)

/** A shade over the screen while [visible]; a tap on it calls [onClick]. [color] 0 (its default, mask bit 1) is a dim black. */
@Suppress("UNCHECKED_CAST")
fun Scrim(visible: Boolean, color: Long, onClick: () -> Unit, composer: Composer, changed: Int, mask: Int) {
    val shade = if (mask and 2 != 0) Color.Black.copy(alpha = 0.32f) else Color(color.toULong())
    val content: @Composable () -> Unit = {
        AnimatedVisibility(visible, enter = fadeIn(tween(300)), exit = fadeOut(tween(300))) {
            Box(Modifier.fillMaxSize().background(shade).clickable(onClick = onClick))
        }
    }
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
}

/** The drawer: the search, then the chats it finds, each with its actions. */
class DrawerContent(
    private val history: ChatSession,
    private val onPick: (ChatThread) -> Unit,
    private val onClose: () -> Unit,
    private val changed: Int,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        val content: @Composable () -> Unit = { Drawer(history, onPick) }
        (content as Function2<Composer, Int, Unit>).invoke(composer as Composer, 0)
        return Unit
    }
}

@Composable
private fun Drawer(history: ChatSession, onPick: (ChatThread) -> Unit) {
    // A tap on the search row (its hint) puts the typing into its field.
    val search = remember { FocusRequester() }
    Column(
        Modifier.fillMaxHeight().fillMaxWidth(0.85f).background(AppTheme.backgroundColor).padding(AppTheme.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dimensions.small),
    ) {
        Box(Modifier.clickable(null, null) { search.requestFocus() }.focusRequester(search).focusGroup()) {
            SearchBar(history, currentComposer, 0)
        }
        SearchResults(history, onPick)
    }
}

/** The chats the search found, each with its actions (rename, delete); a tap picks one. */
@Composable
private fun SearchResults(history: ChatSession, onPick: (ChatThread) -> Unit) {
    val threads = history.suggestions
    val row = ChatItemRow(threads, remember(history) { ChatHistory(history) }, onPick)
    LazyColumn(verticalArrangement = Arrangement.spacedBy(Dimensions.small)) {
        items(threads.size, key = { threads[it].id }) { row(this, it) }
    }
}

/** The drawer's search row and its results under the name ComposableBlock calls; a result picked opens that chat. */
object ThirdPartyKt {
    @JvmStatic
    fun SearchBar(history: ChatSession, composer: Composer?, changed: Int) = app.ui.SearchBar(history, composer, changed)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun SearchResults(history: ChatSession) = app.ui.SearchResults(history, remember(history) { ResultCallback(history, 1) as (ChatThread) -> Unit })
}

/** Restart lambdas: each replays its call with the caller's flags, forced to recompose. */
class ChatHistoryDrawerRestart(
    private val visible: Boolean, private val history: ChatSession, private val onPick: (ChatThread) -> Unit,
    private val onClose: () -> Unit, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? =
        ChatHistoryDrawer(visible, history, onPick, onClose, composer as Composer, w0.r_2.K(changed or 1))
}

class SearchBarRestart(private val history: ChatSession, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? = SearchBar(history, composer as Composer, w0.r_2.K(changed or 1))
}

class ChatItemActionsRestart(
    private val thread: ChatThread, private val selected: Boolean, private val onClick: () -> Unit,
    private val onRename: (String) -> Unit, private val onDelete: () -> Unit, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? =
        ChatItemActions(thread, selected, onClick, onRename, onDelete, composer as Composer, w0.r_2.K(changed or 1))
}

/** The search field's edits go to the session's search text. */
class SearchTextSetter(private val history: ChatSession, private val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        history.searchText = text
    }
}

/** A row that takes taps (while [enabled]) inside [shape]. */
fun clickableRow(modifier: Modifier, shape: Shape, enabled: Boolean, onClick: () -> Unit): Modifier =
    modifier.clip(shape).clickable(enabled, onClick = onClick)

/** Saves the rename's [draft] and closes the rename and the menu. */
class RenameCommit(
    private val draft: String,
    private val onRename: (String) -> Unit,
    private val renameDraft: MutableState<Any?>,
    private val menuOpen: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onRename(draft.trim())
        renameDraft.value = null
        menuOpen.value = false
    }
}

/** The keyboard's done key runs [action] (kind 1); a tap does (3); kind 6 is a magnifier's source centre, the Offset
 *  [action] gives. */
class KeyboardDoneAction(private val kind: Int, private val action: () -> Any?) : (Any?) -> Any? {
    override fun invoke(scope: Any?) = action()
}

/** A round icon button; [tint] 0 (its default, mask bit 3) is the icon colour. */
fun IconAction(icon: ImageVector, label: String, onClick: () -> Unit, tint: Color, composer: Composer, changed: Int, mask: Int) =
    IconAction(icon, label, onClick, tint.a, composer, changed, mask)

@Suppress("UNCHECKED_CAST")
fun IconAction(icon: ImageVector, label: String, onClick: () -> Unit, tint: Long, composer: Composer, changed: Int, mask: Int) {
    val content: @Composable () -> Unit = {
        Box(Modifier.size(AppTheme.buttonSize).clip(CircleShape).clickable(onClick = onClick), contentAlignment = Alignment.Center) {
            Icon(icon, label, Modifier.size(AppTheme.iconSize), tint = if (mask and 8 != 0) AppTheme.iconTint else Color(tint.toULong()))
        }
    }
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
}
