/*
 * Draws one of three screens chosen by kind, casting first, second and the invoke argument to the
 * types its branch expects. Kind 0 shows a profile with a setter into a state, 1 shows a test
 * history and any other value shows a titled header above caller-supplied content. A mismatched
 * argument makes the cast throw ClassCastException during composition. The history branch resolves
 * a time zone, converts each test's timestamp, groups tests under a relative day label and lists
 * each with an hour-and-minute time.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class TestStateContent(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any?, arg: Any?) {
        when (kind) {
            0 -> {
                val profile = first as UserProfile
                val state = second as MutableState<Any?>
                val back = arg as () -> Unit
                // The setter is remembered once and stores whatever value ProfileDetails passes it
                // into the state.
                ProfileDetails(profile, back, remember { { value: Any? -> state.value = value } }, true)
            }
            1 -> {
                val timeZoneId = first as String
                val history = second as State<ItemTests?>
                // arg is a status word: empty, load and fail each show a message, and any other
                // string means the history holds tests to list.
                when (arg as String) {
                    "empty" -> Text(localized("no_tests"), color = bodyTextColor, fontSize = bodyFontSize)
                    "load" -> Text(
                        localized("loading_dots"),
                        Modifier.padding(vertical = smallSpacing),
                        color = bodyTextColor,
                        fontSize = bodyFontSize,
                    )
                    "fail" -> Text(localized("tests_failed"), color = bodyTextColor, fontSize = bodyFontSize)
                    else -> Column(verticalArrangement = Arrangement.spacedBy(mediumSpacing)) {
                        // Asserted non-null, so the caller may pass a status other than the three
                        // messages only once the history state has a value.
                        val tests = history.value!!.tests
                        // Falls back to the device time zone when the id cannot be resolved
                        val timeZone = runCatching { TimeZone.of(timeZoneId) }
                            .getOrElse { TimeZone.currentSystemDefault() }
                        // Today is taken in the same zone as the tests, so relative day labels
                        // compare like dates.
                        val today = Clock.System.now().toLocalDateTime(timeZone).date
                        // Tests with an unparsable timestamp are skipped; the rest are grouped by day
                        val byDay = tests.mapNotNull { test ->
                            runCatching { Instant.parse(test.at).toLocalDateTime(timeZone) }
                                .getOrNull()?.let { it to test }
                        }.groupBy(
                            { (dateTime, _) -> relativeDay(dateTime.date.toString(), today) },
                            { (dateTime, test) -> LocalTime(dateTime.hour, dateTime.minute, 0, 0).toString() to test },
                        )
                        // groupBy keeps the days in order of their first appearance and each day's
                        // tests in their original order.
                        for ((day, entries) in byDay) {
                            Column(verticalArrangement = Arrangement.spacedBy(smallSpacing)) {
                                Text(day, color = bodyTextColor, fontSize = smallFontSize)
                                for ((time, test) in entries) {
                                    TestRow(time, test)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val title = first as String
                val content = second as @Composable ColumnScope.() -> Unit
                val back = arg as () -> Unit
                // The header and content use the settings section's shared mediumSpacing and
                // sectionArrangement.
                ScreenHeader(title, back)
                Column(
                    Modifier.padding(top = mediumSpacing),
                    verticalArrangement = sectionArrangement,
                ) {
                    content()
                }
            }
        }
    }
}

// The settings section's text colour (its sizes and spacings are PracticeSettingsSection's), and the day label's
// smaller size.
private val bodyTextColor get() = AppTheme.textColor
private val smallFontSize = TextSizes.small
