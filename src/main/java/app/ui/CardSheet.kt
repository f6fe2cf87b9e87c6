/*
 * Lays out a card detail sheet inside Sheet, from a header with the word and its menu down to an
 * optional practice button. Each line or section is drawn only when its data is non-empty, so a
 * sparse card yields a short sheet. The caller owns the menu, delete and history-view flags and
 * passes them in as MutableState, while this sheet keeps only the flag that shows or hides the
 * review history. dueLabel turns the stored review instant into day text, and the private Text
 * overload formats typed teaching entries.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Card viewer sheet: title bar, transcription and parts of speech, notes,
 * the example, rule and related sections, stats and the next review date.
 */
@Composable internal fun CardSheet(
    card: CardInfo,
    teach: Teach,
    practiceTag: String,
    timeZone: String,
    onPractice: (() -> Unit)?,
    onLinkClick: (String) -> Unit,
    menuOpen: MutableState<Boolean>,
    confirmDelete: MutableState<Boolean>,
    historyChart: MutableState<Boolean>,
    historyAll: MutableState<Boolean>,
    onBack: () -> Unit,
) {
    Sheet(onBack) {
        // The label wins over the word when it is non-empty. The same string is used for the
        // header and the transcription lookup.
        val word = card.label.ifEmpty { card.word }
        SheetHeader(word, onBack) { CardMenu(practiceTag, menuOpen, confirmDelete) }
        val phon = card.phon
        // The phonetic text is bracketed only when present, and part-of-speech codes are
        // translated through "pos_" keys. The filter drops an empty phonetic entry, so phon "kæt"
        // with pos ["noun"] gives "[kæt] · " followed by the translated noun label.
        val pos = (listOf(if (phon.isNotEmpty()) "[$phon]" else phon) + teach.pos.map { i18n.s("pos_$it") })
            .filter { it.isNotEmpty() }
        // A word missing from the map gives "", which hides the transcription line.
        val transcription = LocalTranscriptions.current[normalizeWord(word)] ?: ""
        // The Column is emitted only when it has at least one line to show.
        if (pos.isNotEmpty() || transcription.isNotEmpty()) {
            Column {
                if (pos.isNotEmpty()) Text(pos.joinToString(" · "), color = Muted, fontSize = TextSmall)
                if (transcription.isNotEmpty()) Text("[$transcription]", color = Muted, fontSize = TextSmall)
            }
        }
        // The gloss and the traps, without repeats that differ only in case.
        val notes = (listOf(glossOf(card, LocalLanguages.current, LocalLanguage.current).trim()) + teach.trap)
            .filter { it.isNotEmpty() }
            .distinctBy { it.lowercase() }
        // distinctBy keeps the first spelling it meets, so gloss "Cat" and trap "cat" show as
        // "Cat".
        if (notes.isNotEmpty()) Text(notes.joinToString("; "), Modifier.padding(top = SpaceM),
            color = Ink, fontSize = TextBody)

        if (teach.examples.isNotEmpty()) Section(i18n.s("card_example")) {
            teach.examples.forEach { entry ->
                Text(entry, style = MaterialTheme.typography.bodyMedium)
            }
        }
        // Rules, uk lines and forms share one section and appear in that order.
        if (teach.rules.isNotEmpty() || teach.uk.isNotEmpty() || teach.forms.isNotEmpty()) Section(i18n.s("card_rule")) {
            (teach.rules + teach.uk + teach.forms).forEach { entry ->
                Text(entry, style = MaterialTheme.typography.bodyMedium)
            }
        }
        if (teach.related.isNotEmpty()) Section(i18n.s("card_related")) {
            // Related entries become links, and each click is passed to onLinkClick.
            LinksText(teach.related, onLinkClick)
        }
        CardTags(card, Modifier.padding(top = SpaceL))

        // An unparsable reviewAt gives "", which hides this line.
        val due = dueLabel(teach.reviewAt, timeZone)
        if (due.isNotEmpty()) Text(i18n.s("next_review", due), Modifier.padding(top = SpaceXs),
            color = Muted, fontSize = TextSmall)

        // Collapses again when another card opens.
        val historyShown = remember(card.word) { mutableStateOf(false) }
        // Attempts and reviews are passed with translated labels and correct and wrong as bare
        // values. Tapping anywhere on the row flips historyShown.
        StatsRow(i18n.s("attempts") to card.attempts, card.correct, card.wrong, i18n.s("reviews") to card.reviews,
            Modifier.padding(top = SpaceM).tappable(RoundedCornerShape(RadiusS)) {
                historyShown.value = !historyShown.value
            })
        // The history panel opens with expandSpec and closes with a 200 ms shrink. Both animations
        // are anchored to the top edge.
        AnimatedVisibility(
            visible = historyShown.value,
            modifier = Modifier.padding(top = SpaceS),
            enter = expandVertically(expandSpec(), Alignment.Top),
            exit = shrinkVertically(tween(200), Alignment.Top),
        ) {
            // The chart and all-entries flags live with the caller, so they survive the panel
            // collapsing.
            ReviewHistory(historyChart, historyAll, timeZone)
        }
        // A null onPractice hides the practice button entirely.
        if (onPractice != null) GButton(i18n.s("practice_word"), onPractice,
            Modifier.padding(top = SpaceM), false, PracticeIcon)
    }
}

/** The next review day as relative text, never before today; "" when [at] does not parse. */
private fun dueLabel(at: String, zoneId: String): String {
    // An unknown zone id falls back to the system default zone instead of throwing.
    val zone = runCatching { TimeZone.of(zoneId) }.getOrElse { TimeZone.currentSystemDefault() }
    // Any parse failure returns "" at once.
    val due = runCatching { Instant.parse(at).toLocalDateTime(zone).date }.getOrNull() ?: return ""
    val today = Clock.System.now().toLocalDateTime(zone).date
    // maxOf clamps overdue reviews, so a due date three days before today shows as today. The ISO
    // date string is lowercased before it goes into the next_review text.
    return relativeDay(maxOf(due, today).toString(), today).lowercase()
}

/** A card line that is not plain text: an example with its translation, a right/wrong pair, a form. */
@Composable
private fun Text(entry: Any?, style: TextStyle) {
    // A TeachLine joins phrase, bracketed reading and translation with " — ", dropping empty
    // parts. Phrase "a", empty reading and translation "b" give "a — b".
    val text = when (entry) {
        is TeachLine -> listOf(entry.phrase, entry.reading.takeIf { it.isNotEmpty() }?.let { "[$it]" }.orEmpty(), entry.translation)
            .filter { it.isNotEmpty() }.joinToString(" — ")
        is RulePair -> "✓ ${entry.right}  ✗ ${entry.wrong}"
        is RuleRow -> "${entry.name}: ${entry.form}"
        else -> entry.toString()
    }
    // The String argument selects the string Text overload, which is more specific than Any?, so
    // this call does not recurse.
    Text(text, style = style)
}
