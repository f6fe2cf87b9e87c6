package app.ui

import f2.*
import q1.*

/**
 * A tap on the calendar's day row (moved here from the lambda app/dispatch/DispatchLambda.kt, case 3, which the
 * build leaves out; PointerGestureHandler's kind 1 onTap): the day in the tapped one of 14 columns goes to the
 * callback with its label (relativeDay).
 */
class CalendarDayTap(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(firstArg: Any?) {
        val days = firstCapture as ArrayList<*>
        val charHeight = secondCapture as f2.d0_2
        val resultCallback = thirdCapture as (Any?, Any?) -> Any?
        val screenWidthByChar = fourthCapture as yb.r_2
        // the x coordinate sits in the high 32 bits of the packed offset
        val x = Float.fromBits(((firstArg as q1.b_2).a shr 32).toInt())
        // the tap position picks one of 14 equally wide columns
        val flatIndex =
            (x / ((charHeight as f2.u0_2).F shr 32).toInt() * 14).toInt().coerceIn(0, 13)
        // This throws if days holds fewer than 14 entries.
        val ch = ((days[flatIndex] as Pair<*, *>).first as yb.r_2).toString()
        val screenWidth = relativeDay(ch, screenWidthByChar)
        resultCallback.invoke(ch, screenWidth)
        return Unit
    }
}

/** The day a study record is of. */
fun dateOf(day: DayRecord): kotlinx.datetime.LocalDate = kotlinx.datetime.LocalDate.parse(day.date)

/**
 * A day picked on the activity calendar (moved here from the lambda app/dispatch/DispatchLambda.kt, case 5, which
 * the build leaves out): with a board to open, the board of that day opens; else the day and its label
 * (relativeDay, against the record's day) go to the callback.
 */
@Suppress("UNCHECKED_CAST")
fun openDay(firstCapture: Any?, secondCapture: Any?, thirdCapture: Any?, fourthCapture: Any?, firstArg: Any?): Any? {
    val appContext = firstCapture as Function4<*, *, *, *, *>?
    val nav = secondCapture as NavigationState
    val resultCallback = thirdCapture as (Any?, Any?) -> Any?
    val screenWidthByChar = fourthCapture as DayRecord
    val ch = firstArg as String
    // A non-null appContext means the tap navigates to the board for that date.
    // Otherwise the date is resolved and passed to the callback.
    if (appContext != null) {
        nav.selectedDate.value = ch
        nav.refresh()
        nav.navigate(ScreenRoute.Board)
    } else {
        val screenWidth = relativeDay(ch, dateOf(screenWidthByChar))
        resultCallback.invoke(ch, screenWidth)
    }
    return Unit
}
