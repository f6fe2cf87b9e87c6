package app.ui

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

// StudyParser.kt's todayDate (the word card's chain, G3), which DayScreenContent calls, while StudyParser.kt
// is left out here: its first-commit body. Delete this file when StudyParser.kt builds.
fun todayDate(state: DayViewModel?): LocalDate {
    val zone = runCatching { TimeZone.of(state?.timezone ?: "") }.getOrElse { TimeZone.currentSystemDefault() }
    return Clock.System.now().toLocalDateTime(zone).date
}
