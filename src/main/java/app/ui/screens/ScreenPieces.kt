package app.ui.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.unit.Density
import app.ui.ActivityDay
import app.ui.Corners
import app.ui.DimensionConstants
import app.ui.I18n
import app.ui.TextSizes

// The pieces app.ui.text.ScreenParts (ScreenComposables' app cases) calls and no file held.

/** The step image's corners. */
val imageCornerRadius = Corners.card

/** The space between a day's lines. */
val itemSpacing = DimensionConstants.medium

/** The size of a label's text. */
val textSize = TextSizes.body

/** One day's totals: its date, then its tests and right answers; nothing for no day. */
@Suppress("UNCHECKED_CAST")
fun ActivityDayContent(day: ActivityDay?, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        if (day != null) {
            Text(day.date)
            Text(I18n.translate("island_tests", day.tests))
            Text(I18n.text("grade_correct") + ": " + day.correct)
        }
    }
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/** The lines' box content: each line as text, in a column that scrolls with [scroll]. */
class ListContent(
    val lines: List<*>,
    val strokeWidth: Float,
    val scroll: ScrollState,
    val density: Density,
    val measurer: TextMeasurer,
    val place: Function3<*, *, *, *>,
) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        val content: @Composable () -> Unit = {
            Column(Modifier.verticalScroll(scroll)) {
                for (line in lines) Text(line.toString())
            }
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
    }
}

/** The icon content's action: it clears [state] (what it shows is closed). */
class ScreenCallbacks(val state: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
