package app.ui

import androidx.compose.runtime.MutableState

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
