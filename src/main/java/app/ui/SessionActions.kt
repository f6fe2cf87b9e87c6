package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject

// The main screen's callbacks as SessionScreenLambda remembers them over the home's states, in the
// order WordScreens.MainScreen takes them. A trailing kind tells apart calls that R8 merged into one
// class; here each kind does the same. A callback the main screen doesn't call yet keeps its value in
// the first state it captures (a Function0 clears what it captures).

/** The session snapshot (parseSessionState) and the activity (parseSnapshot) the main screen gets. */
typealias SessionData = Report
typealias ChatMode = ActivityData
typealias SessionItem = ContentSource

/** The session's title: its active course. */
val Report.title: String get() = active

/** A notice over the main screen; [key] tells a new one from the one last seen. */
data class NoticeInfo(val key: String, val text: String)

/** Back from a stage's practice: the stage and the states it set are cleared, and the board shows again. */
class SessionScreenState(
    private val text: MutableState<Any?>,
    private val focus: MutableState<Any?>,
    private val scroll: MutableState<Any?>,
    private val cursor: MutableState<Any?>,
    private val selection: MutableState<Any?>,
    private val stage: MutableState<Any?>,
    private val mode: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        listOf(text, focus, scroll, cursor, selection, stage).forEach { it.value = null }
        mode.value = DayType.Day
    }
}

/** The next step (when [enabled]): the states it captures are cleared and the chat shows. */
class ContentSourceState(
    private val enabled: Boolean,
    private val text: MutableState<Any?>,
    private val focus: MutableState<Any?>,
    private val mode: MutableState<Any?>,
    private val stage: MutableState<Any?>,
    private val scroll: MutableState<Any?>,
    private val stream: MutableState<Any?>,
    private val loading: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        if (!enabled) return
        listOf(text, focus, stage, scroll, stream, loading).forEach { it.value = null }
        mode.value = DayType.Chat
    }
}

/** Keeps the pane shown ([mode]) in [kept]. */
class PlaceholderState(private val mode: MutableState<Any?>, private val kept: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        kept.value = mode.value
    }
}

/** Shows the pane picked (a DayType), keeping the one it leaves in [previous]. */
class CounterCallbackState(private val previous: MutableState<Any?>, private val mode: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(type: Any?): Any? {
        previous.value = mode.value
        mode.value = type
        return Unit
    }
}

/** Opens a day on the board (ShowDayFunction: the day's id and title, and the Day pane). */
@Suppress("UNCHECKED_CAST")
fun ShowDayState(day: MutableState<Any?>, title: MutableState<Any?>, mode: MutableState<Any?>, kind: Int) =
    ShowDayFunction(day as MutableState<String>, title as MutableState<String>, mode as MutableState<DayType>, kind)

/** Counts one more ask of its counter. */
class CounterStateAction(private val counter: MutableIntState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        counter.intValue++
    }
}

/** The session's pick: kept as the active session. */
class SessionStateAction(
    private val items: List<Any?>,
    private val session: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val api: ApiService,
    private val attach: MutableState<Any?>,
    private val scroll: MutableState<Any?>,
    private val selection: MutableState<Any?>,
    private val cursor: MutableState<Any?>,
    private val draft: MutableState<Any?>,
    private val mode: MutableState<Any?>,
    private val pin: MutableState<Any?>,
    private val store: DayOptions,
    private val mute: MutableState<Any?>,
    private val header: MutableState<Any?>,
    private val menu: MutableState<Any?>,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        session.value = value
        return Unit
    }
}

/** Picks an index (a stage on the board) as the selected one. */
class ScreenAction(
    private val scope: CoroutineScope,
    private val text: MutableState<Any?>,
    private val focus: MutableState<Any?>,
    private val mode: MutableState<Any?>,
    private val filter: MutableState<Any?>,
    private val selected: MutableState<Any?>,
    private val expanded: Boolean,
    private val attach: MutableState<Any?>,
    private val api: ApiService,
    private val draft: MutableState<Any?>,
    private val scroll: MutableState<Any?>,
    private val cursor: MutableState<Any?>,
    private val selection: MutableState<Any?>,
    private val header: MutableState<Any?>,
    private val count: MutableIntState,
    private val index: MutableIntState,
    private val page: MutableState<Any?>,
    private val link: MutableState<Any?>,
    private val image: MutableState<Any?>,
    private val store: DayOptions,
    private val audio: MutableState<Any?>,
    private val tag: MutableState<Any?>,
    private val time: MutableState<Any?>,
    private val menu: MutableState<Any?>,
    private val search: MutableState<Any?>,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        selected.value = value
        return Unit
    }
}

/** Clears what it captures (the selection and its index). */
class ResetAction(
    private val scroll: MutableState<Any?>,
    private val cursor: MutableState<Any?>,
    private val selection: MutableState<Any?>,
    private val selected: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        listOf(scroll, cursor, selection, selected).forEach { it.value = null }
    }
}

/** An entry's change: kept in [theme], the first state it captures. */
class StateAction(
    private val scope: CoroutineScope,
    private val theme: MutableState<Any?>,
    private val mode: MutableState<Any?>,
    private val layout: MutableState<Any?>,
    private val draft: MutableState<Any?>,
    private val attach: MutableState<Any?>,
    private val api: ApiService,
    private val scroll: MutableState<Any?>,
    private val cursor: MutableState<Any?>,
    private val selection: MutableState<Any?>,
    private val header: MutableState<Any?>,
) : (Any?, Any?) -> Any? {
    override fun invoke(entry: Any?, value: Any?): Any? {
        theme.value = value
        return Unit
    }
}

/** The main screen's footer: the banner slot the home hands in. */
class SessionLambdaInner(
    private val api: ApiService,
    private val onDismiss: () -> Unit,
    private val banner: androidx.compose.runtime.internal.ComposableLambda,
    private val progress: MutableState<Any?>,
    private val menu: MutableState<Any?>,
    private val teacher: MutableState<Any?>,
    private val plan: MutableState<Any?>,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        banner.invoke(composer as Composer, 0)
        return Unit
    }
}
