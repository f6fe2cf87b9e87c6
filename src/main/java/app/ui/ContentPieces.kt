package app.ui

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// The pieces ComposeLambdaContent's bodies call and no file held, in their plainest form.

/** Runs [content] on a composer that a caller passes by hand (R8's compiled calls), as its compiled form would. */
@Suppress("UNCHECKED_CAST")
internal fun <T> compose(composer: Composer, changed: Int, content: @Composable () -> T): T =
    (content as Function2<Composer, Int, T>).invoke(composer, changed and 1)

/** The weights text takes where a screen names them. */
class FontWeights(val medium: FontWeight)

object Widgets {
    @JvmField
    val LocalFontWeights = staticCompositionLocalOf { FontWeights(FontWeight.Medium) }

    /** A legend's entry: a dot of [color], then [label]. */
    @JvmStatic
    fun legendItem(label: String, color: Long, composer: Composer, changed: Int) = compose(composer, changed) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            Box(Modifier.size(8.dp).background(Color(color.toULong()), CircleShape))
            Text(label, color = AppTheme.secondaryText, fontSize = FontSizes.small)
        }
    }

    @JvmStatic
    fun closeButton(onClose: () -> Unit, composer: Composer, changed: Int) = compose(composer, changed) { app.ui.closeButton(onClose) }

    /** A chip showing [label], marked while [selected]; [key] is its test tag. Bit 2 of [mask] leaves [icon] out. */
    @JvmStatic
    fun chip(label: String, selected: Boolean, icon: Any?, key: String?, onClick: () -> Unit, composer: Composer, changed: Int, mask: Int) =
        compose(composer, changed) { labeledButton(label, selected, Modifier.testTag(key ?: label), onClick = onClick) }

    /** The list's edges fade out where [state] can scroll further. */
    @JvmStatic
    fun fadingScroll(modifier: Modifier, state: LazyListState, mask: Int): Modifier =
        modifier.graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }.drawWithContent {
            drawContent()
            val edge = 24.dp.toPx()
            val fade = listOf(Color.Transparent, Color.Black)
            if (state.canScrollBackward) {
                drawRect(Brush.verticalGradient(fade, 0f, edge), size = Size(size.width, edge), blendMode = BlendMode.DstIn)
            }
            if (state.canScrollForward) {
                drawRect(
                    Brush.verticalGradient(fade.reversed(), size.height - edge, size.height), Offset(0f, size.height - edge),
                    Size(size.width, edge), blendMode = BlendMode.DstIn,
                )
            }
        }
}

object TextChecks {
    @JvmStatic
    fun isPresent(text: String?) = !text.isNullOrBlank()
}

/** Whether the ChatGPT sign-in is connected, as a visibility the status badge follows. */
object ChatGptStatus {
    private val connected = MutableTransitionState(false)

    @JvmStatic
    fun state() = connected.apply { targetState = AuthClient.status() == "in" }
}

object SharedContent {
    /** The status badge: the ChatGPT sign-in is ready. */
    @JvmField
    val statusBadge: (Any?, Any?, Any?) -> Any? = { _, composer, changed ->
        compose(composer as Composer, changed as Int) {
            Text(
                Strings.get("setup_ai_ok"), Modifier.background(AppTheme.accentVariant, CircleShape).padding(8.dp, 2.dp),
                color = AppTheme.accentColor, fontSize = FontSizes.caption,
            )
        }
    }

    /** The underline's shape: a cubic Bezier's four y values (tenths of its height) over x at 0, 30, 70 and 100. */
    @JvmField
    val underlineCurve = floatArrayOf(0f, 1f, 1f, 0f)
}

/** The weighted box's header (kind 0): [header] above the scrolled content. */
class HeaderContent(private val scrollState: ScrollState, private val header: Any?, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = (header as (Composer, Int) -> Any?)(composer as Composer, 0)
}

object Panes {
    /** Two fields for [first] and [second]; an edit gives [onChange] both texts. Bit 3 of [mask] leaves [readOnly] false. */
    @JvmStatic
    fun editor(first: String, second: String, onChange: (Any?, Any?) -> Any?, readOnly: Boolean, composer: Composer, changed: Int, mask: Int) =
        compose(composer, changed) {
            Column(verticalArrangement = Arrangement.spacedBy(Spacing.small)) {
                OutlinedTextField(first, { onChange(it, second) }, readOnly = readOnly)
                OutlinedTextField(second, { onChange(first, it) }, readOnly = readOnly)
            }
        }
}

object SuggestionChips {
    @JvmStatic
    fun chip(label: String, onClick: () -> Unit, composer: Composer, changed: Int) =
        compose(composer, changed) { labeledButton(label, false, onClick = onClick) }
}

/** Where the chat's buttons lead: the place last opened, for the screen to show. */
class ChatController {
    val place = mutableStateOf<ChatButtonPlace?>(null)

    fun open(place: ChatButtonPlace) {
        this.place.value = place
    }
}

/** The days the today board shows, and which one is current. */
data class TodaySummary(val entries: List<DayEntry>, val currentKey: String) {
    companion object {
        /** [today] with [key] as its current day. */
        @JvmStatic
        fun withPrevious(today: TodaySummary, key: String, mask: Int) = today.copy(currentKey = key)
    }
}

class DayEntry(val key: String)

/** The day picked on the today board. */
class TodayController {
    val selected = mutableStateOf<DayEntry?>(null)
}

class OptionSet(val labels: List<String>)

class LabelPair(val first: String, val second: String)

class NameOption(val label: String, val key: String)

/** Calls [onPick] with [index]. */
class IndexedAction(private val index: Int, private val kind: Int, private val onPick: (Any?) -> Any?) : () -> Unit {
    override fun invoke() {
        onPick(index)
    }
}

/** Calls [onSelect] with [option]. */
class OptionAction(private val onSelect: (Any?) -> Any?, private val option: NameOption, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onSelect(option)
    }
}

/** Calls [listener] with no item (kind 4: the history's new chat). */
class ListenerAction(private val kind: Int, private val listener: (Any?) -> Any?) : () -> Unit {
    override fun invoke() {
        listener(null)
    }
}

/** One page of the chat history's search. */
class HistoryPage(val items: List<ChatThread>)

/** Content changes cross-fade. */
class TransitionSpecs(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): ContentTransform = fadeIn() togetherWith fadeOut()
}

/** The history search's states (kind 1): "fail", "load", "empty" or "list" (the page's chats). */
class HistoryContent(private val kind: Int, private val query: String, private val page: MutableState<Any?>) :
    (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, state: Any?, composer: Any?, changed: Any?): Any? = compose(composer as Composer, 0) {
        when (state) {
            "fail" -> Text(Strings.get("chat_history_failed"), color = AppTheme.secondaryText)
            "load" -> CircularProgressIndicator()
            "empty" -> Text(Strings.get("empty"), color = AppTheme.secondaryText)
            else -> LazyColumn(verticalArrangement = Arrangement.spacedBy(Spacing.small)) {
                val items = (page.value as HistoryPage).items
                items(items.size) { Text(items[it].title, color = AppTheme.ink) }
            }
        }
    }
}
