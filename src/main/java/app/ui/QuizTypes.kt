package app.ui

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import kotlinx.serialization.json.JsonObject

// The quiz's own types and rules, as its views and handlers call them: the graded answer, the answer
// matching, the kinds of answer a tap or a sentence gives, the grades' colours and labels, and the
// reactions shown beside the feedback.

/** A graded answer: what was given, its grade ("correct", "meaning", "almost" or "wrong"), the expected answer,
 *  the explanation and the reading. ClassFeedback is the one kind. */
interface FeedbackResult {
    val answer: String
    val grade: String
    val expected: String
    val explanation: String
    val pronunciation: String
}

/** The rules by which a given answer is compared with an expected one. */
object AnswerMatcher {
    private val apostrophes = Regex("[’ʼ`´]")
    private val spaces = Regex("\\s+")

    /** An answer as it is compared: lower case, accents and ligatures spelled bare, one kind of apostrophe,
     *  no punctuation at either end and single spaces, so " L’Été ! " gives "l'ete". */
    fun normalize(text: String): String =
        TextNormalizer.stripAccents(text.lowercase()).replace(apostrophes, "'").replace(spaces, " ")
            .trim { !it.isLetterOrDigit() && it != '\'' }

    /** Two answers are the same when they are equal, ignoring case, and not empty: empty text matches nothing. */
    fun same(left: String, right: String): Boolean = left.isNotEmpty() && left.equals(right, ignoreCase = true)

    /** The words of an answer in their order; any run of spaces separates them. */
    fun tokenize(text: String): List<String> = text.split(spaces).filter { it.isNotEmpty() }
}

/** A test's graded state, as the panels and parts read it. */
typealias AnswerState = ClassFeedback

/** An answer as the handlers pass it on: one text (an option, a gap's word) or several (an ordered sentence's words). */
typealias AnswerSource = OptionSource

typealias SingleAnswerSource = TextValue

val TextValue.text: String get() = value

class MultiAnswerSource(val values: List<String>) : OptionSource()

/** A view that draws one option; its result type is the composable's (Unit). */
interface NameItem<R> {
    @androidx.compose.runtime.Composable
    operator fun invoke(option: String): R
}

typealias VoidResult = Unit

/** What a tap on an option with a hint shown passes on: the option's translation. */
typealias NameField = (String) -> Unit

/** Where a picked option goes: the answer handler. */
typealias LooperRecorder = (AnswerSource) -> Unit

/** The grades that count as right: a right answer, or one right in meaning. */
object ResultKinds {
    val correct = setOf("correct", "meaning")
}

/** Each grade's colour and label key; the glossary that the feedback's sentence reads its glosses from. */
object Grades {
    val correctGrades = ResultKinds.correct
    val gradeColors: Map<String, Color>
        get() = mapOf("correct" to rightColor, "meaning" to rightColor, "almost" to almostColor, "wrong" to wrongColors.getValue(false))
    val gradeLabels = mapOf("correct" to "grade_correct", "meaning" to "grade_meaning", "almost" to "grade_almost", "wrong" to "grade_wrong")
    val LocalGlossary = compositionLocalOf { emptyMap<String, String>() }
}

val rightColor get() = AppTheme.correctColor
val almostColor get() = AppTheme.almostColor
val wrongColors get() = AppTheme.wrongColors
val rightStyle = SpanStyle(fontWeight = FontWeight.SemiBold)
val wrongStyle = SpanStyle(textDecoration = TextDecoration.LineThrough)

/** The reaction pictures beside the feedback, by mood ("correct", "wrong", "streak"); the app ships none. */
class ReactionImages(val byKind: Map<String, List<ImageBitmap>>)

object ReactionImageLocals {
    val LocalReactionImages = staticCompositionLocalOf { ReactionImages(emptyMap()) }
}

/** An option's mark ("right", "almost", "wrong" or ""): its colour, its card's colours and its icon. */
fun colorsFor(mark: String): Color? = optionColors[mark]

data class QuestionItem(val border: Color, val fill: Color)

fun highlightColors(color: Color) = QuestionItem(color, color.copy(alpha = 0.12f))

fun shapeFor(mark: String): ImageVector? = when (mark) {
    "right" -> AppIcons.check
    "almost" -> AppIcons.almost
    "wrong" -> AppIcons.cross
    else -> null
}

/** The tap on an option: while hints show, it shows the option's translation when it has one; else it picks the option. */
fun pickHandler(option: String, showHint: Boolean, translations: Map<String, String>, onHint: NameField, pick: () -> Any?): ((String) -> Unit)? =
    if (!showHint) { _ -> pick() } else translations[option]?.let { translation -> { _ -> onHint(translation) } }

/** The sentences of the feedback: the prompt with its gap filled, and the sentence shown beside the answer. */
object TextUtils2 {
    /** The prompt with the answer in its gap ("___"); a prompt without a gap stays as it is. */
    fun fillBlank(prompt: String, word: String, answer: String): String = prompt.replace("___", answer)

    /** The sentence beside the answer: nothing when it would only repeat the answer, and when the prompt had no gap
     *  to fill ([filled] is the prompt itself) only what follows the prompt, its reading. */
    fun highlight(text: String, answer: String, prompt: String, filled: String): String = when {
        text.equals(answer, ignoreCase = true) -> ""
        filled == prompt -> text.removePrefix(prompt).trim()
        else -> text
    }
}

/** The question without its gap and quotation marks, as a candidate for the answer's text. */
fun String.cleanQuestion(): String = replace("___", " ").replace(Regex("[«»“”\"]"), "").replace(Regex("\\s+"), " ").trim()

/** A word as the IPA readings are keyed: lower case, no punctuation at its ends, one kind of apostrophe. */
fun normalizeToken(word: String): String = word.lowercase().replace('’', '\'').trim { !it.isLetterOrDigit() && it != '-' && it != '\'' }

fun ipaKey(word: String): String = normalizeToken(word)

fun JsonObject.getStringOrNull(key: String): String? = (findEntry(key) as? kotlinx.serialization.json.JsonPrimitive)?.takeIf { it.isString }?.content

/** The colour of the letter at [index] of a hint: none while letters hide and not all show; right when it is the
 *  expected answer's letter there (any of [cards] counts for a topic), else wrong. */
fun matchAnswer(item: FeedbackResult, isTopic: Boolean, hideLetters: Boolean, leftWords: List<String>, rightWords: List<String>, showAll: Boolean, cards: ArrayList<String>, index: Int, letter: String): Color? {
    if (hideLetters && !showAll) return null
    val expected = if (isTopic) cards + item.expected else listOf(item.expected) + rightWords - leftWords.toSet()
    return if (expected.any { it.getOrNull(index)?.toString().equals(letter, ignoreCase = true) }) rightColor else wrongColors.getValue(false)
}

/** The colour of the word at [index] of an ordered answer: plain before grading, right when the answer was right or
 *  the word stands where the expected order has it, else wrong. */
fun markOf(feedback: ClassFeedback?, gradedRight: Boolean, myPick: Boolean, expectedList: List<String>, expectedWords: List<String>, isCorrect: Boolean, words: ArrayList<String>, index: Int, word: String): Color = when {
    feedback == null || !myPick -> AppTheme.inkColor
    isCorrect || gradedRight -> rightColor
    AnswerMatcher.same(AnswerMatcher.normalize(expectedWords.getOrNull(index) ?: expectedList.getOrNull(index) ?: ""), AnswerMatcher.normalize(word)) -> rightColor
    else -> wrongColors.getValue(false)
}
