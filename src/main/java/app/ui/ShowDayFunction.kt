/*
 * Turns a two-string callback into Compose state updates: invoking it puts the first string in the
 * title state and the second in the subtitle state, then sets the day state to Day.
 */
package app.ui

import androidx.compose.runtime.MutableState
import functions.BinaryFunction

class ShowDayFunction(
    val titleState: MutableState<String>,
    val subtitleState: MutableState<String>,
    val dayState: MutableState<DayType>,
    val mode: Int
) :
    kotlin.jvm.internal.j_2(
        2,
        kotlin.jvm.internal.k_2::class.java,
        "showDay",
        "Account_TN_CM5M\$showDay(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Ljava/lang/String;Ljava/lang/String;)V",
        0
    ), BinaryFunction<String, String, Unit> {


    /**
     * Every call writes all three states whatever the mode, so Compose readers of any of them
     * recompose with the new values.
     */
    override operator fun invoke(p0: String, p1: String) {
        when (mode) {
            0 -> {
                titleState.value = p0
                subtitleState.value = p1
                dayState.value = DayType.Day
            }

            else -> {
                titleState.value = p0
                subtitleState.value = p1
                dayState.value = DayType.Day
            }
        }
    }

}
