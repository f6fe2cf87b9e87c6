package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlinx.datetime.LocalDate

// The pieces CardSheet draws with, and the names it reads its card and teaching under.

val CardInfo.word: String get() = id
val CardInfo.phon: String get() = pronunciation
val CardInfo.wrong: Int get() = incorrect

val Teach.translations: List<Any?> get() = meanings
val Teach.rules: List<Any?> get() = explain
val Teach.examples: List<Any?> get() = lines
val Teach.reviewAt: String get() = nextReview

/** The right and wrong usages, which the rule section lists beside the rules and forms. */
val Teach.uk: List<Any?> get() = pairs

/** SectionRenderer's parts: the meanings as titles, the rules in boxes, the forms table as rows. */
val Teach.intro: List<String> get() = meanings.map { it.toString() }
val Teach.plans: List<String> get() = explain.map { it.toString() }
val Teach.rows: List<RuleRow> get() = forms.filterIsInstance<RuleRow>()
internal val Teach.entries: List<TeachLine> get() = lines.filterIsInstance<TeachLine>()

val RuleRow.label: String get() = name
val RuleRow.value: String get() = form
internal val TeachLine.title: String get() = phrase
internal val TeachLine.subtitle: String get() = translation
internal val TeachLine.note: String get() = reading

/** Transcriptions by normalized word, where a screen holds them. */
val LocalTranscriptions = compositionLocalOf { emptyMap<String, String>() }

/** The learner's base languages, and the one the glosses are read in first. */
val LocalLanguages = compositionLocalOf { emptyList<String>() }
val LocalLanguage = compositionLocalOf { "" }

/** Opens a board's word in its card (WordCard), where the home offers it. */
val LocalOpenWord = compositionLocalOf<((DayWord) -> Unit)?> { null }

/** The word's tests, for the card's review history. */
val LocalReviews = compositionLocalOf { emptyList<TestRecord>() }

fun normalizeWord(word: String) = word.trim().lowercase()

/** The card's translation in [language], else in the first base language that has one, else its meaning. */
fun glossOf(card: CardInfo, languages: List<String>, language: String): String =
    (listOf(language) + languages).firstNotNullOfOrNull { card.translations[it]?.takeIf(String::isNotBlank) } ?: card.meaning

val Muted = AppTheme.secondaryText
val Ink = AppTheme.ink
val TextSmall = TextSizes.small
val TextBody = TextSizes.body
val SpaceXs = Dimensions.extraSmall
val SpaceS = Dimensions.small
val SpaceM = Dimensions.medium
val SpaceL = Dimensions.large
val RadiusS = 8.dp
val PracticeIcon: ImageVector = Icons.REFRESH

fun expandSpec(): FiniteAnimationSpec<IntSize> = tween(250)

/** A card sheet over the screen: scrolls, and back closes it. */
@Composable
fun Sheet(onBack: () -> Unit, content: @Composable () -> Unit) {
    BackHandler(onBack = onBack)
    Column(
        Modifier.fillMaxSize().background(AppTheme.backgroundColor).verticalScroll(rememberScrollState())
            .padding(Dimensions.contentPadding),
    ) { content() }
}

@Composable
fun SheetHeader(title: String, onBack: () -> Unit, menu: @Composable () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(SpaceS)) {
        glyphButton(Icons.ARROW_BACK, i18n.s("back"), onBack, size = Dimensions.iconButton)
        Text(title, Modifier.weight(1f), color = Ink, fontSize = TextSizes.headline, fontWeight = FontWeight.Bold)
        menu()
    }
}

/** The card's menu: the practice it belongs to, and deleting the word (which [confirmDelete] asks about). */
@Composable
fun CardMenu(practiceTag: String, menuOpen: MutableState<Boolean>, confirmDelete: MutableState<Boolean>) {
    glyphButton(Icons.MORE, i18n.s("menu"), { menuOpen.value = true }, size = Dimensions.iconButton)
    DropdownMenu(menuOpen.value, { menuOpen.value = false }) {
        if (practiceTag.isNotEmpty()) DropdownMenuItem({ Text(practiceTag) }, {}, enabled = false)
        DropdownMenuItem({ Text(i18n.s("delete")) }, {
            menuOpen.value = false
            confirmDelete.value = true
        })
    }
}

@Composable
fun Section(title: String, content: @Composable () -> Unit) {
    Column(Modifier.padding(top = SpaceM)) {
        Text(title, color = Muted, fontSize = TextSmall, fontWeight = FontWeight.Bold)
        content()
    }
}

/** Related words, each a link. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LinksText(items: List<Any?>, onClick: (String) -> Unit) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(SpaceS)) {
        items.forEach { item ->
            Text(item.toString(), Modifier.tappable { onClick(item.toString()) }, color = AppTheme.accentColor, fontSize = TextBody)
        }
    }
}

/** The card's status and its share of the correct answers it needs. */
@Composable
fun CardTags(card: CardInfo, modifier: Modifier) {
    Text(i18n.s("status_${card.status}") + " · ${card.percent}%", modifier, color = Muted, fontSize = TextSmall)
}

@Composable
fun StatsRow(attempts: Pair<String, Int>, correct: Int, wrong: Int, reviews: Pair<String, Int>, modifier: Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(SpaceM)) {
        listOf(attempts, i18n.s("right") to correct, i18n.s("errors") to wrong, reviews).forEach { (label, count) ->
            Text("$label: $count", color = Ink, fontSize = TextSmall)
        }
    }
}

/** The word's tests, the latest first: all of them or the last five, each its day, question and answer. */
@Composable
fun ReviewHistory(chart: MutableState<Boolean>, all: MutableState<Boolean>, timeZone: String) {
    val tests = LocalReviews.current.sortedByDescending { it.at }
    if (tests.isEmpty()) {
        Text(i18n.s("no_tests"), color = Muted, fontSize = TextSmall)
        return
    }
    val today = todayDate(null)
    Column {
        (if (all.value) tests else tests.take(5)).forEach { test ->
            val day = test.at.take(10).let { if (it.length == 10) relativeDay(it, today) else it }
            Text("$day · ${test.question} · ${test.chosen} " + if (test.correct) "✓" else "✗", color = Ink, fontSize = TextSmall)
        }
        if (tests.size > 5) Text(i18n.s(if (all.value) "less" else "more"), Modifier.tappable { all.value = !all.value },
            color = AppTheme.accentColor, fontSize = TextSmall)
    }
}

@Composable
fun GButton(label: String, onClick: () -> Unit, modifier: Modifier, busy: Boolean, icon: ImageVector) {
    Button(onClick, modifier, enabled = !busy, shape = RoundedCornerShape(RadiusS)) {
        Icon(icon, null, Modifier.size(Dimensions.iconSize).padding(end = SpaceXs))
        Text(label)
    }
}

/** Today, tomorrow, or the ISO [date] itself. */
fun relativeDay(date: String, today: LocalDate): String = when (date) {
    today.toString() -> i18n.s("today")
    LocalDate.fromEpochDays(today.toEpochDays() + 1).toString() -> i18n.s("tomorrow")
    else -> date
}

/** The carousel's list, whose items a card's transform scales by their distance from the centre. */
typealias OverlaySource = androidx.compose.foundation.lazy.LazyListState

fun computeItemScale(state: OverlaySource, index: Int, bumpDistance: Float) = with(ChatUi) { state.computeItemScale(index, bumpDistance) }

/** The colours of a card section's titles and detail lines (SectionRenderer), packed as TimeConstants' sizes are. */
object PressScaleAnimator {
    @JvmField val title: Long = Ink.value.toLong()
    @JvmField val detail: Long = Muted.value.toLong()
}

/** A card section's rule in its box (SectionRenderer's plans), [padding] dp inside; the text measurer and density come along unused. */
class BoxScopeContentImpl(
    private val measurer: androidx.compose.ui.text.TextMeasurer,
    private val text: String,
    private val density: androidx.compose.ui.unit.Density,
    private val padding: Int,
) : (androidx.compose.foundation.layout.BoxScope, androidx.compose.runtime.Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: androidx.compose.foundation.layout.BoxScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        val box: @Composable () -> Unit = {
            Text(text, Modifier.fillMaxWidth().background(AppTheme.surface, RoundedCornerShape(RadiusS)).padding(padding.dp),
                color = Ink, fontSize = TextBody)
        }
        (box as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}

/** The frame time in milliseconds, each frame (the day button's wave). */
@Composable
fun rememberFrameClock(): State<Long> = produceState(0L) { while (true) withFrameMillis { value = it } }

/** A click without ripple. */
fun Modifier.plainClickable(onClick: () -> Unit): Modifier = clickable(null, null, onClick = onClick)
