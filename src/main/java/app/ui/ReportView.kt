package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/**
 * The stats (the home bar's streak opens them): the week's streak and today's tests, the words by
 * status, the mastery milestone, the sessions, and the words next and due, each opening its card.
 */
@Composable
fun ReportView(api: ApiClient, onBack: () -> Unit) {
    val loaded = remember { mutableStateOf<Triple<Report, Week, Int>?>(null) }
    val card = remember { mutableStateOf<WordRef?>(null) }
    LaunchedEffect(Unit) {
        runCatching { api.getState() }.onSuccess { state ->
            val activity = parseSnapshot(state)
            loaded.value = Triple(parseSessionState(state), weekStrip(activity, todayDate(activity)), activity.today.tests)
        }
    }
    card.value?.let { return WordCard(api, it.id, it.label, it.meaning) { card.value = null } }
    Sheet(onBack) {
        Text(i18n.s("stats"), color = AppTheme.textColor, fontSize = TextSizes.headline, fontWeight = FontWeight.Bold)
        val (report, week, tests) = loaded.value ?: return@Sheet Text(i18n.s("loading"), color = Muted)
        val counts = report.overall
        listOf(
            i18n.s("streak", week.streak),
            i18n.s("today") + ": " + i18n.s("island_tests", tests),
            i18n.s("status_mastered") + ": ${counts.mastered}",
            i18n.s("status_learning") + ": ${counts.learning}",
            i18n.s("status_practiced") + ": ${counts.practiced}",
            i18n.s("status_review") + ": ${counts.review}",
            i18n.s("milestone", counts.milestone, counts.percent),
            i18n.s("sessions", counts.sessions),
        ).forEach { Text(it, color = AppTheme.textColor, fontSize = TextBody) }
        listOf("next_words" to report.next, "due_words" to report.due).filter { it.second.isNotEmpty() }.forEach { (title, words) ->
            Text(i18n.s(title), Modifier.padding(top = SpaceM), color = Muted, fontSize = TextSmall, fontWeight = FontWeight.Bold)
            words.forEach { WordRow(WordRef(it.id, it.label, it.meaning, 0, 0)) { word -> card.value = word } }
        }
    }
}
