package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The body of a card on a day's board: one type, drawn kind by kind by BoardKt's CardContent. The bodies'
 * own files name it by the role each plays; those names are aliases of it. It can't be sealed: two bodies
 * (DayTable, DayVoice) are Java classes, which javac keeps out of a Kotlin sealed type.
 */
interface CardBody
typealias DayBlock = CardBody
typealias ResultItem = CardBody
typealias LevelItem = CardBody
typealias Tag = CardBody
typealias NavigationTarget = CardBody

/** The card that leads to another day (a word met there): DayFrom, as LessonData and BoardKt name it. */
typealias WordDay = DayFrom

/** The faded closing note of a day: DayGhost, as LessonData and BoardKt name it. */
typealias FinalNote = DayGhost

/**
 * A card placed on a day's board: its id, its top-left corner and size in board units (dp), its body,
 * and two flags: [mini] (a small tag) and [now] (the card the day is at; the board centres on it).
 */
data class DayItem(
    val id: String,
    val x: Float,
    val y: Float,
    val w: Float,
    val h: Float,
    val body: CardBody,
    val mini: Boolean,
    val now: Boolean,
) {
    /**
     * The flags as LessonData gives them: the default-argument mask of the compiled constructor, where
     * a cleared bit 64 means mini was passed and a cleared bit 128 means now was passed.
     */
    constructor(id: String, x: Float, y: Float, w: Float, h: Float, body: CardBody, mask: Int) :
        this(id, x, y, w, h, body, mask and 64 == 0, mask and 128 == 0)

    val width: Dp get() = w.dp
    val height: Dp get() = h.dp
}
typealias Task = DayItem
typealias DayCard = DayItem

/** A time tag over a column of cards: its title, the stage it opens (a number, or empty), its status and count. */
data class TimeTag(val title: String, val tag: String, val status: LevelStatus, val count: Int) : CardBody {
    /** A tag of a part of the day already done: its title, count and stage. */
    constructor(title: String, count: Int, tag: String?) : this(title, tag ?: "", LevelStatus.Done, count)

    /** The stage it opens, as a number (null when the tag is empty); ChoiceButton's index. */
    val index: Int? get() = tag.toIntOrNull()
}

data class TextCard(val title: String, val lines: List<String>) : CardBody

/** A word explained: the word, its gloss and an example; its listen button speaks the word. */
data class DayWord(val word: String, val gloss: String, val example: String) : CardBody

/** One stage of a level on the board: its status, the stars won, the mistakes made (badge) and its progress text. */
data class DayLevelStage(val status: LevelStatus, val stars: Int = 0, val badge: Int = 0, val duration: String = "")

enum class LevelStatus {
    Done, Now, Next;

    /** StudyParser's names for the same three states. */
    companion object {
        val Passed = Done
        val Current = Now
        val Locked = Next
    }
}

/** How a day's header shows: today (open), today while another day is open, or another day (with repeat). */
enum class HeaderKind { Today, TodayPale, Open }

object DayColors {
    val today: Color get() = AppTheme.accentVariant
    val header: Color get() = AppTheme.surfaceVariant
    val base: Color get() = AppTheme.paleSurface
}

object StageSizes {
    val duration = 12.sp
}

enum class LinkKind { Word }
typealias HighlightKind = LinkKind

enum class AnchorSide { Left, Right, Bottom }

/** How a text mark is drawn. */
enum class DecorationKind { Underline }

/** The card a link's end sits on. */
typealias Anchor = DayLinkEnd
val DayLinkEnd.id: String get() = card

data class Point2(val x: Float, val y: Float)
typealias Position = Point2
typealias BoardPoint = Point2
typealias LinkPoint = Point2
typealias DayOrigin = Point2

data class Bounds(val left: Float, val top: Float, val width: Float, val height: Float)
typealias DayZone = Bounds

/** A labelled link between two cards of a day, as LessonData lists them. */
data class TipOverlay(
    val from: DayLinkEnd,
    val to: DayLinkEnd,
    val label: String?,
    val rotate: Float,
    val fromBend: BoardPoint?,
    val toBend: BoardPoint?,
    val labelAt: BoardPoint?,
    val width: Int,
)

/** A stop of the day's route: its title and the card it centres on. */
data class StopCard(val title: String, val card: String)
typealias PathItem = StopCard

data class TextSegment(val text: String, val bold: Boolean = false, val italic: Boolean = false, val strike: Boolean = false)

/** A cubic Bézier curve: start, two control points, end. */
data class Curve(
    val x0: Float, val y0: Float, val x1: Float, val y1: Float,
    val x2: Float, val y2: Float, val x3: Float, val y3: Float,
)

/** Speaks a word card's word; the board provides it. */
val LocalSpeak = staticCompositionLocalOf<((DayWord) -> Unit)?> { null }

fun svgPath(data: String): Path = PathParser().parsePathString(data).toPath()

fun Modifier.panel(radius: Dp, color: Color): Modifier = panelBackground(radius, color)

/** The boards' state (MapController's): the days, today, the open day and today's route. */
typealias DayBoardState = DayState

// The day as the board draws it (BoardKt's Day): its title, size, links and cards by id.
typealias DayArea = Day
val DayArea.title: String get() = short
val DayArea.bounds: DpSize get() = DpSize(zone.width.dp, zone.height.dp)
val DayArea.edges: List<DayLink> get() = links
fun DayArea.findNode(id: String): DayItem? = cards.firstOrNull { it.id == id }
val DayLink.word: String get() = label
val DayLink.position: Float get() = labelAt
val DayLink.labelOffset: LinkPoint? get() = spot

/** The point where a link meets a card: on its side, [DayLinkEnd.at] along it (the middle when unset). */
fun anchorPoint(card: DayItem, end: DayLinkEnd): Point2 = when (end.side) {
    AnchorSide.Left -> Point2(card.x, card.y + (end.at ?: card.h / 2))
    AnchorSide.Right -> Point2(card.x + card.w, card.y + (end.at ?: card.h / 2))
    AnchorSide.Bottom -> Point2(card.x + (end.at ?: card.w / 2), card.y + card.h)
}

/**
 * The curve of a link from one card to another. Control points are the link's own (relative to each
 * end) when given, else they lead out of each side by [DayLink.bend] of the horizontal distance.
 */
fun edgeCurve(from: DayItem, to: DayItem, edge: DayLink): Curve {
    val start = anchorPoint(from, edge.from)
    val end = anchorPoint(to, edge.to)
    val lead = kotlin.math.abs(end.x - start.x) * edge.bend
    fun out(side: AnchorSide) = when (side) {
        AnchorSide.Left -> Point2(-lead, 0f)
        AnchorSide.Right -> Point2(lead, 0f)
        AnchorSide.Bottom -> Point2(0f, lead)
    }
    val c1 = edge.c1 ?: out(edge.from.side)
    val c2 = edge.c2 ?: out(edge.to.side)
    return Curve(start.x, start.y, start.x + c1.x, start.y + c1.y, end.x + c2.x, end.y + c2.y, end.x, end.y)
}

/** A piece of a text; a Word carries only its label. */
sealed class Token

// The board's camera and view state under the names MapController reads.
fun DayCamera.copy(x: Float = this.x, y: Float = this.y, scale: Float = this.scale) = DayCamera(x, y, scale)
fun DayUiState.getStyle(): DayCamera = currentStyle()
fun DayUiState.getTitle(): String = currentTitle()
val DayUiState.camera get() = style

/** Where a day's text is handed on (StateTextAction). */
fun interface TextSink {
    fun submit(text: String)
}

/** The size of a day's preview card (ScreenLambda), in dp. */
object CardMetrics {
    const val size = 100f
}

/** Opens the day a preview shows (ScreenLambda's tap). */
class DayClickAction(private val state: DayState, private val open: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        open.value = state.open
    }
}

/** The open day, as SelectionLambda compares it with the one a board shows. */
val DayState.key: String get() = open
fun DayUiState.key(): String = currentTitle()

/** The board's camera, whose scale SelectionLambda reads as the zoom's fraction. */
val DayCamera.fraction: Float get() = scale

/** Whether two selected items are the same. */
fun isSameItem(a: String, b: String): Boolean = a == b

/** A step of the practice indicator and how far along it the indicator is. */
data class StepPosition(val step: Int, val fraction: Float)

/** A length in dp as whole pixels. */
fun Density.roundToPx(value: Float): Int = value.dp.roundToPx()

/** The point ([x], [y]) in dp moved by [offset], in whole pixels. */
fun Density.toPackedIntOffset(offset: Point2, x: Float, y: Float): IntOffset = IntOffset(roundToPx(offset.x + x), roundToPx(offset.y + y))
