package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.Locale

// The pieces the word card's, map's and board's lambdas (app.chat.ui.ComposeLambda) call and the tree didn't hold;
// the composables in their composer form (the caller's composer and changed mask).

/** A chat slot's clock time, hours and minutes. */
fun timeOf(hour: Int, minute: Int) = String.format(Locale.ROOT, "%02d:%02d", hour, minute)

/** A chat line for [row] with its [time]; the other flags and slots as the caller leaves them. */
fun ChatLine(index: Int, row: ItemRow, a: Boolean, b: Boolean, time: String, c: Boolean, d: Boolean, e: Any?, f: Any?,
             composer: Composer, changed: Int, default: Int) = compose(composer, changed) {
    Row(horizontalArrangement = AppTheme.rowArrangement) {
        Text(row.label, color = AppTheme.ink)
        Text(time, color = AppTheme.secondaryText)
    }
}

/** A panel with [text]; a tap runs [onClick]. */
fun panel(text: String, onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) = compose(composer, changed) {
    Text(text, modifier.clickable { onClick() }.padding(Dimensions.medium), color = AppTheme.ink)
}

/** The word of a tapped token: its letters without the punctuation around them. */
fun wordFromToken(token: String) = token.trim { !it.isLetterOrDigit() }

/** The key a word's translation and IPA are kept under. */
fun lookupKey(word: String) = word.lowercase()

/** Whether two texts read the same, case and surrounding spaces aside. */
fun isSameText(a: String, b: String) = a.trim().equals(b.trim(), ignoreCase = true)

/** A word's translation and IPA. */
data class Gloss(val translation: String, val ipa: String)

/** The popup over a tapped word: its translation and IPA, at [place]. */
data class WordPopup(val word: String, val translation: String, val ipa: String, val place: Rect)

/** The camera pose [t] of the way from [from] to [to]. */
fun lerp(from: CameraPose, to: CameraPose, t: Float) = CameraPose(
    from.cx + (to.cx - from.cx) * t, from.cy + (to.cy - from.cy) * t, from.cz + (to.cz - from.cz) * t,
    from.yaw + (to.yaw - from.yaw) * t, from.pitch + (to.pitch - from.pitch) * t, from.distance + (to.distance - from.distance) * t,
)

fun CameraPose.copy(distance: Float) = CameraPose(cx, cy, cz, yaw, pitch, distance)

/** The language list's rows: a language's code and name. */
val LanguageDef.name: String get() = localName

/** The badge of [code], or null when it has none. */
fun flagFor(code: String) = LanguageSupport.normalizeCode(code)?.let { LanguageSupport.languageCodes[it] }

/** [code]'s flag at [size]. */
fun FlagIcon(code: String, size: Dp, a: Boolean, b: Boolean, composer: Composer, changed: Int, default: Int) =
    compose(composer, changed) { flagIcon(code, size) }

/** A block of the path: its words; a tap starts its task ([onStartTask] gets the block). */
fun BlockCard(block: BlockItem, onStartTask: (Any?) -> Any?, confirmAlways: Function0<*>, composer: Composer, changed: Int) =
    compose(composer, changed) {
        Column(Modifier.clickable { onStartTask(block) }.padding(Dimensions.medium)) {
            block.words.forEach { Text(it.word, color = AppTheme.ink) }
        }
    }

/** A board task: its id; a tap answers it ([onAnswer] gets the task). */
fun TaskView(task: Task, onAnswer: (Any?) -> Any?, onTimeout: (Any?, Any?) -> Any?, composer: Composer, changed: Int) =
    compose(composer, changed) {
        Text(task.id, Modifier.clickable { onAnswer(task) }.padding(Dimensions.medium), color = AppTheme.ink)
    }

/** The board's frame: [content] in [modifier]. */
fun DayFrame(state: DayState, modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) =
    compose(composer, changed) { Box(modifier) { content(currentComposer, 0) } }

/** The map's zoom overlay: [items] and a slider at [zoom] ([steps] steps) whose moves go to [onChoose]. */
fun DayOverlay(items: List<*>, zoom: Float, steps: Int, onChoose: (Any?) -> Any?, modifier: Modifier?, composer: Composer, changed: Int,
               default: Int) = compose(composer, changed) {
    Column(modifier ?: Modifier) {
        items.forEach { Text(it.toString(), color = AppTheme.ink) }
        Slider(zoom, { onChoose(it) }, steps = steps)
    }
}

/** The board's camera scale, as a state read afresh. */
val DayUiState.zoom get() = mutableFloatStateOf(currentStyle().scale)
val DayCamera.zoom get() = scale

/** The day's plan: the board's bubble (its title over the chosen day's). */
internal fun DayPlan(ui: DayUiState, controller: MapController, compact: Boolean, composer: Composer, changed: Int) =
    compose(composer, changed) { AnswerViews.showBubble(ui, controller, true) }

/** [child] over [rect], placed from [origin]. */
fun DayRectView(rect: DayRect, origin: Point2, child: ComposableLambda, composer: Composer, changed: Int) = compose(composer, changed) {
    Box(Modifier.offset((rect.left - origin.x).dp, (rect.top - origin.y).dp).size(rect.width.dp, rect.height.dp)) {
        child(currentComposer, 0)
    }
}

/** The words of a day card's text. */
val DayItem.tokens: List<String> get() = (body as? TextCard)?.lines.orEmpty().flatMap { it.split(" ") }

/** The path's blocks (its levels), and a word's written form. */
val PathState.blocks get() = levels
val PathWord.form get() = label

/** A path word as a word card. */
fun toCardInfo(word: PathWord) = CardInfo(
    id = word.itemId, label = word.word, meaning = word.meaning, pronunciation = word.pronunciation, percent = 0, status = "new",
    attempts = word.attempts, correct = word.correct, incorrect = maxOf(0, word.attempts - word.correct), target = word.need,
    imported = false, translations = word.translations,
)

/** A word card for a text no word of the path holds. */
fun cardFor(text: String) = CardInfo(
    id = text, label = text, meaning = "", pronunciation = "", percent = 0, status = "new", attempts = 0, correct = 0, incorrect = 0,
    target = 10, imported = true,
)

/** Keeps the placed content's height, in dp, in [state]. */
class PositionCallback(private val density: Density, private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(coordinates: Any?): Any? {
        state.value = with(density) { (coordinates as LayoutCoordinates).size.height.toDp() }
        return Unit
    }
}

/** [first] and [second] side by side in [modifier]. */
fun SplitLayout(modifier: Modifier, first: ComposableLambda, second: ComposableLambda, composer: Composer, changed: Int) =
    compose(composer, changed) {
        Row(modifier) {
            Box(Modifier.weight(1f)) { first(currentComposer, 0) }
            Box(Modifier.weight(1f)) { second(currentComposer, 0) }
        }
    }

/** ChatComponents' option picker over [options]; a pick goes to [onPick]. */
fun OptionPicker(options: ArrayList<*>, selected: String, onPick: (Any?) -> Any?, composer: Composer, changed: Int) =
    compose(composer, changed) { OptionPicker(options.map { it.toString() }) { onPick(it) } }

/** The course picker over [book] from [course]; a pick goes to [apply]. */
fun LanguageBookView(book: LanguageBook, course: CourseKey, apply: (Any?) -> Any?, composer: Composer, changed: Int) =
    compose(composer, changed) { languagePicker(book, course) { apply(it) } }
