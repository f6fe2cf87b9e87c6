/*
 * Builds click handlers that write a chosen calendar or AI provider into Compose state and into
 * ProgressStore under fixed keys, so the screen and the stored preference change together.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.ui.ProgressStore

/** Selects a calendar; choosing the already selected one clears the choice. */
fun calendarSelectionHandler(
    preferences: ProgressStore,
    selectedCalendar: MutableState<String>
): (PhoneCalendar) -> Unit = { calendar ->
    val id = calendar.id
    if (id == selectedCalendar.value) {
        // An empty string stands for no selected calendar; the stored key is removed rather than
        // saved empty.
        selectedCalendar.value = ""
        preferences.remove(arrayOf("calendar_id"), false)
    } else {
        selectedCalendar.value = id
        preferences.putString("calendar_id", selectedCalendar.value)
    }
}

fun providerSelectionHandler(
    preferences: ProgressStore,
    selectedProvider: MutableState<String>
): (String) -> Unit = {
    selectedProvider.value = it
    preferences.putString("ai_provider", it)
}
