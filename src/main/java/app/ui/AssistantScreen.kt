package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// The assistant screen's helpers that their callers name AssistantScreenKt.

/** Opens or closes a sheet. */
fun setSheetOpen(sheetOpen: MutableState<Boolean>, open: Boolean) {
    sheetOpen.value = open
}

/** A wave over [period] ms of [time]: 0 at each period's start, 1 at its middle. */
fun triangleWave(time: Long, period: Int): Float {
    val phase = (time % period).toFloat() / period
    return if (phase < 0.5f) phase * 2 else (1 - phase) * 2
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
