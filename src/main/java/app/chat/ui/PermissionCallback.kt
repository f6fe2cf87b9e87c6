package app.chat.ui

import androidx.compose.runtime.MutableState
import app.ui.PhoneCalendar
import app.ui.ProgressStore
import app.ui.loadCalendars

/**
 * The answer to a permission request, [kind] 11 being the calendars' (request 44): granted, they load;
 * refused, they stay unread and no calendar is chosen.
 */
class PermissionCallback(
    private val store: ProgressStore,
    private val calendars: MutableState<List<PhoneCalendar>?>,
    private val selected: MutableState<String>,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) loadCalendars(store, calendars, selected)
    }
}
