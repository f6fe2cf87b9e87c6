package app.ui

import android.Manifest
import android.content.pm.PackageManager
import android.provider.CalendarContract.Calendars
import androidx.compose.runtime.MutableState
import app.chat.ui.PermissionCallback

/**
 * The phone's calendars: whether the app may read and write them, the activity that asks, and the
 * answer's callback (MainActivity hands the result of request 44 to common.onPermissions).
 */
object CalendarAccess {
    fun isGranted() = listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        .all { AppContextHolder.stored.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

    val activity get() = common.current

    var pendingCallback: ((Boolean) -> Unit)?
        get() = common.onPermissions
        set(value) {
            common.onPermissions = value
        }
}

/** The phone's calendars from the calendar provider into [calendars], and the chosen one (calendar_id) into [selected]. */
fun loadCalendars(store: ProgressStore, calendars: MutableState<List<PhoneCalendar>?>, selected: MutableState<String>) {
    val found = ArrayList<PhoneCalendar>()
    AppContextHolder.stored.contentResolver.query(
        Calendars.CONTENT_URI, arrayOf(Calendars._ID, Calendars.ACCOUNT_NAME, Calendars.CALENDAR_DISPLAY_NAME), null, null, null,
    )?.use { row ->
        while (row.moveToNext()) found += PhoneCalendar(row.getLong(0).toString(), row.getString(1).orEmpty(), row.getString(2).orEmpty())
    }
    calendars.value = found
    selected.value = store.read("calendar_id")
}

/**
 * The calendar setting's access button (moved here from the lambda app/functions/TaskLambda.kt, case
 * 4, which the build leaves out): the calendars load at once when allowed, else after the permission.
 */
fun requestCalendars(i: ProgressStore, j: MutableState<List<PhoneCalendar>?>, k: MutableState<String>) {
    // Permission is checked twice: once before the callback is built and again just before
    // requesting it.
    if (CalendarAccess.isGranted()) {
        loadCalendars(i, j, k)
    } else {
        val l = PermissionCallback(i, j, k, 11)
        if (CalendarAccess.isGranted()) {
            l.invoke(true)
        } else {
            // Keep the callback for the permission result, then ask the activity.
            val activity = CalendarAccess.activity
            if (activity == null) {
                // Without a current activity no request can be shown, so the callback is told
                // the permission was denied.
                l.invoke(false)
            } else {
                CalendarAccess.pendingCallback = l
                // 44 is the request code the permission result must be matched against.
                activity.requestPermissions(arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), 44)
            }
        }
    }
}
