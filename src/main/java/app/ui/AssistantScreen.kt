package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import io.ktor.http.encodeURLParameter
import kotlinx.coroutines.CoroutineScope

// The assistant screen's helpers that their callers name AssistantScreenKt.

/** The level's steps: none, then full. */
@JvmField
val levelSteps = listOf(0f, 1f)

/** Opens or closes a sheet. */
fun setSheetOpen(sheetOpen: MutableState<Boolean>, open: Boolean) {
    sheetOpen.value = open
}

/** A wave over [period] ms of [time]: 0 at each period's start, 1 at its middle. */
fun triangleWave(time: Long, period: Int): Float {
    val phase = (time % period).toFloat() / period
    return if (phase < 0.5f) phase * 2 else (1 - phase) * 2
}

/** A banner of [height] telling [text] (an update to take); a tap calls [onClick], and [onPress] hears it pressed and let go. */
@JvmName("UpdateBanner")
@Composable
fun UpdateBanner(text: String, onClick: () -> Unit, height: Dp, onPress: (Boolean) -> Unit) {
    Box(
        Modifier.fillMaxWidth().height(height).roundedBackground(Dimensions.large, AppTheme.accentContainerColor()).pointerInput(onClick) {
            detectTapGestures(onPress = {
                onPress(true)
                tryAwaitRelease()
                onPress(false)
            }, onTap = { onClick() })
        },
        contentAlignment = Alignment.Center,
    ) { Text(text, color = AppTheme.textPrimary, fontSize = TextSizes.body) }
}

/**
 * The chat starts over at the board's stage [stage] (DayBodyContent): the last answer and error are cleared,
 * the stage is its step, and its tab the stage's pane.
 */
fun resetChat(
    scope: CoroutineScope, chatInput: MutableState<Any?>, sheetOpen: MutableState<Any?>, panelOpen: MutableState<Any?>,
    awaiting: MutableState<Any?>, error: MutableState<Any?>, isLoggedIn: Boolean, chatId: MutableState<Any?>, api: ApiClient,
    messages: MutableState<Any?>, drafts: MutableState<Any?>, scroll: MutableState<Any?>, history: MutableState<Any?>,
    rules: MutableState<Any?>, stepIndex: MutableIntState, stepCount: MutableIntState, session: MutableState<Any?>,
    timestamp: MutableState<Any?>, tab: MutableState<Any?>, options: Store, loading: MutableState<Any?>,
    lastResult: MutableState<Any?>, resetFlag: MutableState<Any?>, rulesLoaded: MutableState<Any?>, tokens: MutableState<Any?>,
    stage: Int,
) {
    error.value = null
    lastResult.value = null
    stepIndex.intValue = stage
    tab.value = DayType.Stage
}

/** The [palette]'s colours as swatches, ringed when [selected]; a tap, long press or double tap calls its action. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PaletteSwatches(palette: Palette, onClick: () -> Unit, onLongClick: () -> Unit, onDoubleClick: () -> Unit, selected: Boolean) {
    Row(
        Modifier.combinedClickable(onLongClick = onLongClick, onDoubleClick = onDoubleClick, onClick = onClick)
            .border(if (selected) 2.dp else 0.dp, palette.accent, CircleShape).padding(Dimensions.small),
        horizontalArrangement = AppTheme.rowArrangement,
    ) {
        for (color in listOf(palette.accent, palette.fill, palette.wash)) Box(Modifier.size(Dimensions.large).background(color, CircleShape))
    }
}

/**
 * The assistant's panel (LabeledTextContent): [label] (a tap calls [onClick]) over a one-line field [size] tall
 * holding [value]; typing calls [onChange], and the keyboard's Done hands the value to [onSubmit].
 */
@JvmName("AssistantPanel")
@Composable
fun AssistantPanel(label: String, onClick: () -> Unit, size: Dp, onSubmit: (String) -> Unit, value: String, onChange: (String) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Text(label, Modifier.clickable(onClick = onClick), color = AppTheme.textPrimary, fontSize = TextSizes.body)
        OutlinedTextField(
            value, onChange, Modifier.fillMaxWidth().height(size), singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done), keyboardActions = KeyboardActions(onDone = { onSubmit(value) }),
        )
    }
}

/** A post of a paged list (PageLoader's pages): its id and text. */
data class DayPost(val id: String, val text: String)

/**
 * Loads page [page] of the list at [listUrl] (its posts matching [query]) into [posts], after those there unless
 * [beginning]; [done] once a page comes back empty, [loading] while it runs, [error] the failure's message.
 */
suspend fun submitDraft(
    beginning: Boolean, urlState: MutableState<String?>, posts: MutableState<List<DayPost>>, done: MutableState<Boolean>,
    scroll: DayOptions, day: MutableState<Int>, listUrl: MutableState<String?>, viewId: MutableState<Int>, seg: MutableState<String?>,
    api: ApiService, loading: MutableState<Boolean>, error: MutableState<String?>, canEdit: MutableState<Boolean?>,
    query: MutableState<String>, page: Int,
) {
    val url = listUrl.value ?: return
    loading.value = true
    error.value = null
    try {
        val found = api.parseResponse(api.get("$url?page=$page&q=" + query.value.encodeURLParameter())).getChildren("posts")
        val items = found.map { DayPost(it.getString("id"), it.getString("text")) }
        posts.value = if (beginning) items else posts.value + items
        done.value = items.isEmpty()
    } catch (e: Exception) {
        error.value = e.message
    } finally {
        loading.value = false
    }
}

/**
 * Opens chat [key] (MultiStateContinuation is its frame): [chatId] is the key, [chat] the chat [api] returns and
 * [messages] its messages; [loading] while it runs, [error] the failure's message.
 */
suspend fun updateStates(
    api: ApiClient, chatId: MutableState<Any?>, chat: MutableState<Any?>, messages: MutableState<Any?>,
    loading: MutableState<Any?>, error: MutableState<Any?>, key: String,
) {
    chatId.value = key
    loading.value = true
    error.value = null
    try {
        val found = api.getChat(key)
        chat.value = found
        messages.value = found.getChildren("messages")
    } catch (e: Exception) {
        error.value = e.message
    } finally {
        loading.value = false
    }
}
