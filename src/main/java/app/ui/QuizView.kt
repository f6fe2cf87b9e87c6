package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import android.os.Vibrator
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.coroutines.launch

// The quiz's views (QuizViewKt): a test's question with its options, a gap or an ordered sentence, the
// feedback after an answer, and the practice that runs a level's tests one after another, sends each
// answer to the server and ends in the stage's award.

/** The colour a grade's text takes; null gives the grades' own colours. */
@JvmField
val defaultTone = compositionLocalOf<((String) -> Color)?> { null }

/** The IPA readings of words, looked up by ipaKey. */
@JvmField
val coolTone = compositionLocalOf { emptyMap<String, String>() }

/** The grades whose score is reported as right. */
@JvmField
val feedbackWords = ResultKinds.correct

/** A card with a title and a subtitle over its content; [label] names its action, if it has one. */
@Composable
fun QuizCard(
    title: String,
    subtitle: String,
    selected: Boolean,
    onClick: () -> Unit,
    label: String = "",
    onAction: (() -> Unit)? = null,
    content: @Composable () -> Any?,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .panel(AppShapes.panel, Color.White)
            .border(BorderStroke(if (selected) 2.dp else 1.dp, if (selected) AppTheme.accentColor else AppTheme.grayColor), RoundedCornerShape(AppShapes.panel))
            .clickable(onClick = onClick)
            .padding(Dimensions.medium),
        verticalArrangement = Arrangement.spacedBy(Dimensions.small),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title, color = AppTheme.inkColor, fontSize = TextSizes.title, fontWeight = FontWeight.SemiBold)
                if (subtitle.isNotEmpty()) Text(subtitle, color = AppTheme.grayColor, fontSize = TextSizes.label)
            }
            if (onAction != null && label.isNotEmpty()) TextButton(onClick = onAction) { Text(label) }
        }
        content()
    }
}

/** An option's card: its text and reading ([caption]), the colours and icon of its mark; a tap gives the text to [onClick]. */
@Composable
fun QuestionCard(
    text: String,
    colors: QuestionItem?,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    selected: Boolean,
    caption: String,
    icon: ImageVector?,
    onClick: ((String) -> Unit)?,
) {
    val shape = RoundedCornerShape(Dimensions.cornerRadius)
    Row(
        modifier
            .border(if (selected || colors != null) 2.dp else 1.dp, colors?.border ?: AppTheme.grayColor, shape)
            .panel(Dimensions.cornerRadius, colors?.fill ?: Color.White)
            .clickable(enabled && onClick != null) { onClick?.invoke(text) }
            .padding(Dimensions.medium),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimensions.small),
    ) {
        Column(Modifier.weight(1f)) {
            Text(text, color = AppTheme.inkColor, fontSize = TextSizes.body, fontWeight = FontWeight.Medium)
            if (caption.isNotEmpty()) Text(caption, color = AppTheme.grayColor, fontSize = TextSizes.label)
        }
        if (icon != null) Icon(icon, null, Modifier.size(Dimensions.checkSize), tint = colors?.border ?: AppTheme.inkColor)
    }
}

/**
 * One test: its place among [total] (the bar fills to [value] of [maxValue]), its question, and the answer it
 * asks for by its type (options to pick, a gap to fill, words to put in order); once answered ([feedback]),
 * the feedback with its next step ([onNext]). Answers go to [onAnswer] while [enabled] and [selected].
 */
@Composable
fun TaskView(
    task: JsonObject,
    index: Int,
    total: Int,
    feedback: ClassFeedback?,
    selected: Boolean,
    onAnswer: (AnswerSource) -> Unit,
    onNext: () -> Unit,
    enabled: Boolean = true,
    scrollState: ScrollState = rememberScrollState(),
    value: Int = index,
    maxValue: Int = total,
) {
    val answering = enabled && selected && feedback == null
    // Once graded, the answer's haptic (ScoreSubmitter: right for the grades feedbackWords names, else wrong).
    val vibrator = LocalContext.current.getSystemService(Vibrator::class.java)
    val seen = remember(task) { mutableStateOf(false) }
    val submitted = remember(task) { mutableStateOf<Any?>(null) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(task, feedback, block = ScoreSubmitter(feedback != null, feedback?.grade, { haptic: Any? -> vibrator?.let { VibrationHelper.vibrate(it, haptic as HapticType) } }, seen, submitted, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    Column(Modifier.verticalScroll(scrollState), verticalArrangement = Arrangement.spacedBy(Dimensions.small)) {
        LinearProgressIndicator(progress = { if (maxValue > 0) value.toFloat() / maxValue else 0f }, Modifier.fillMaxWidth())
        Text("${index + 1} / $total", color = AppTheme.grayColor, fontSize = TextSizes.label)
        Text(task.getString("question"), color = AppTheme.inkColor, fontSize = TextSizes.title, fontWeight = FontWeight.SemiBold)
        when (task.getString("type")) {
            "order" -> OrderPanel(
                remember(task) { task.getStringList("tokens").ifEmpty { AnswerMatcher.tokenize(answerText(task)).shuffled() } }, index, total, feedback,
                answering, selected, { words -> onAnswer(MultiAnswerSource(words.filterIsInstance<String>())) }, {},
                AnswerMatcher.tokenize(answerText(task)), total - index - 1,
            )
            "gap" -> GapPanel(task, task.getStringList("options"), index, answering, feedback) { onAnswer(it as AnswerSource) }
            else -> OptionsPanel(task, answering, feedback, onAnswer)
        }
        if (feedback != null) ExampleBlock(task, feedback, onNext, index + 1 >= total, index, total)
    }
}

/** TaskView in the form its restart lambda (LayoutLambda) calls, with the caller's composer; eleven parameters take
 *  two changed masks in a composable, so this form hands on to it. */
@Suppress("UNCHECKED_CAST")
fun TaskView(
    task: JsonObject, index: Int, total: Int, feedback: ClassFeedback?, selected: Boolean, onAnswer: (AnswerSource) -> Unit, onNext: () -> Unit,
    enabled: Boolean, scrollState: ScrollState, value: Int, maxValue: Int, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
) {
    val content: @Composable () -> Unit = { TaskView(task, index, total, feedback, selected, onAnswer, onNext, enabled, scrollState, value, maxValue) }
    (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed and 1)
}

/** A choice test's options, each drawn by OptionRowContent; a tap answers with the option. Once graded, each option
 *  shows its mark, and a tap on one shows its translation, if the test gives one. */
@Composable
fun OptionsPanel(task: JsonObject, answering: Boolean, feedback: FeedbackResult?, onAnswer: (AnswerSource) -> Unit) {
    val picked = remember(task) { mutableStateOf("") }
    val hint = remember(task) { mutableStateOf<String?>(null) }
    val options = task.getStringList("options")
    val row = OptionRowContent(
        feedback, feedback != null, task.readStringMap("translations"), { hint.value = it }, picked,
        { if (answering) onAnswer(it) }, answerText(task), options, task, coolTone.current,
    )
    Column(verticalArrangement = Arrangement.spacedBy(Dimensions.small)) {
        for (option in options) row(option)
        hint.value?.let { Text(it, color = AppTheme.grayColor, fontSize = TextSizes.body) }
    }
}

/** The options of a test as TestPanelRouter draws them, with its composer. */
@Suppress("UNCHECKED_CAST")
fun OptionsPanel(task: JsonObject, answering: Boolean, feedback: AnswerState?, onAnswer: (Any?) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
    val content: @Composable () -> Unit = { OptionsPanel(task, answering, feedback) { onAnswer(it) } }
    (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed and 1)
}

/** A test worked as in the chat (TestPanelRouter's other panel): its answer is written, as a gap's is, and the check
 *  button sends it; drawn with the router's composer. */
@Suppress("UNCHECKED_CAST")
fun ChatWorkScreen(task: JsonObject, answering: Boolean, feedback: AnswerState?, onAnswer: (Any?) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
    val content: @Composable () -> Unit = { GapPanel(task, emptyList<Any>(), 0, answering, feedback, onAnswer) }
    (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed and 1)
}

/** A gap test: the sentence with its gap, the words offered for it (a tap answers with one), and a field
 *  whose text the check button answers with, empty or not. */
@Composable
fun GapPanel(task: JsonObject, options: List<*>, index: Int, enabled: Boolean, feedback: ClassFeedback?, onAnswer: (Any?) -> Unit) {
    val typed = remember(task, index) { mutableStateOf("") }
    Column(verticalArrangement = Arrangement.spacedBy(Dimensions.small)) {
        OptionsPanel(task, enabled, feedback) { onAnswer(it) }
        if (feedback == null) {
            OutlinedTextField(typed.value, { typed.value = it }, Modifier.fillMaxWidth(), enabled = enabled, singleLine = true,
                placeholder = { Text(localized("gap_type")) }, keyboardActions = KeyboardActions(onDone = { onAnswer(TextValue(typed.value.trim())) }))
            AppButton(localized("class_check"), { if (enabled) onAnswer(TextValue(typed.value.trim())) }, Modifier.fillMaxWidth())
        }
    }
}

/**
 * An ordered sentence: the words still to place ([words]), the slots they fill in order; a tap moves a word
 * into the first free slot, a tap on a slot gives it back. When every slot is full, [onAnswer] gets the words.
 * [expected] sets how many slots there are; once graded ([feedback]) the slots are marked right or wrong.
 */
@Composable
fun OrderPanel(
    words: List<*>,
    index: Int,
    total: Int,
    feedback: ClassFeedback?,
    enabled: Boolean,
    selected: Boolean,
    onAnswer: (List<Any?>) -> Unit,
    onClear: () -> Unit,
    expected: List<*>,
    remaining: Int,
) {
    val pool = remember(words, index) { mutableStateOf<List<String?>>(words.map { it.toString() }) }
    val slots = remember(words, index) { mutableStateOf<List<String?>>(List(expected.size.coerceAtLeast(1)) { null }) }
    val swap = { kind: Int -> SlotSwapAction(slots, pool, expected, { filled -> if (filled == slots.value.size) onAnswer(slots.value) }, kind) }
    Column(verticalArrangement = Arrangement.spacedBy(Dimensions.small)) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(Dimensions.small)) {
            slots.value.forEachIndexed { i, word ->
                val mark = if (feedback == null || word == null) "" else if (AnswerMatcher.same(AnswerMatcher.normalize(word), AnswerMatcher.normalize(expected.getOrNull(i)?.toString() ?: ""))) "right" else "wrong"
                WordChip(word ?: "___", colorsFor(mark), enabled && word != null) { swap(0)(i) }
            }
        }
        FlowRow(horizontalArrangement = Arrangement.spacedBy(Dimensions.small)) {
            pool.value.forEachIndexed { i, word -> if (word != null) WordChip(word, null, enabled && selected) { swap(1)(i) } }
        }
        if (feedback == null && slots.value.any { it != null }) TextButton({ slots.value = List(slots.value.size) { null }; pool.value = words.map { it.toString() }; onClear() }) {
            Text(localized("order_clear") + if (remaining > 0) " · ${index + 1}/$total" else "")
        }
    }
}

@Composable
private fun WordChip(word: String, color: Color?, enabled: Boolean, onClick: () -> Unit) {
    Text(
        word,
        Modifier
            .border(1.dp, color ?: AppTheme.grayColor, RoundedCornerShape(Dimensions.small))
            .clickable(enabled, onClick = onClick)
            .padding(horizontal = Dimensions.small, vertical = Dimensions.extraSmall),
        color = color ?: AppTheme.inkColor,
        fontSize = TextSizes.body,
    )
}

/** Puts the slots' and the pool's new words in place; [next] hears how many slots are filled. */
fun setAnswers(targets: List<Any?>, next: (Int) -> Unit?, pool: MutableState<List<String?>>, slots: MutableState<List<String?>>, newPool: List<String?>, newSlots: List<String?>) {
    pool.value = newPool
    slots.value = newSlots
    next(newSlots.count { it != null }.coerceAtMost(targets.size.coerceAtLeast(newSlots.size)))
}

/** The feedback on an answered test (PracticeContent's card); [onToggle] is its next step, the last test's finishes. */
@Composable
fun ExampleBlock(task: JsonObject, feedback: FeedbackResult?, onToggle: (() -> Unit)?, isLast: Boolean, index: Int, count: Int) {
    PracticeContent(feedback, task, index, onToggle, isLast, (count - index - 1).coerceAtLeast(0)).invoke(Unit, currentComposer, 0)
}

/**
 * The code's own grading of an answer to [task]: right when it matches one of the expected answers as the
 * option marks do (gradeOption), almost when it differs from one only in case, accents or punctuation
 * (AnswerMatcher), else wrong. The words of an ordered sentence must come in the expected order.
 */
fun gradeAnswer(task: JsonObject, answer: AnswerSource, at: Int): ClassFeedback {
    val given = when (answer) {
        is SingleAnswerSource -> answer.text
        is MultiAnswerSource -> answer.values.joinToString(" ")
    }
    val expected = answerText(task)
    val entries = expected.split(Regex(" · | \\| ")).map { it.trim() }
    val grade = when {
        given.isBlank() -> "wrong"
        gradeOption(given, given, "", expected) == "right" -> "correct"
        entries.any { entry ->
            val want = AnswerMatcher.tokenize(AnswerMatcher.normalize(entry))
            val have = AnswerMatcher.tokenize(AnswerMatcher.normalize(given))
            want.size == have.size && want.indices.all { AnswerMatcher.same(want[it], have[it]) }
        } -> "almost"
        else -> "wrong"
    }
    return ClassFeedback(
        grade = grade, expected = expected, explanation = task.getString("explanation"), word = task.getString("word"),
        pronunciation = task.getString("pronunciation"), chosen = given, at = at,
    )
}

/** The buttons and headers that decompiled callers draw with their own composer. */
object Controls {
    /** The main action's button, across the width it is given ([modifier]); the other parameters keep their defaults. */
    @Suppress("UNCHECKED_CAST")
    fun primaryButton(
        text: String, onClick: () -> Unit, modifier: Modifier, loading: Boolean, icon: ImageVector?, color: Long, outlined: Boolean,
        textColor: Long, shape: Any?, compact: Boolean, small: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int,
    ) {
        val content: @Composable () -> Unit = { AppButton(text, onClick, modifier.fillMaxWidth()) }
        (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed and 1)
    }

    /** A sheet's title with its close button ([onClose], when given). */
    @Suppress("UNCHECKED_CAST")
    fun sheetHeader(title: String, onClose: (() -> Unit)?, modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int) {
        val content: @Composable () -> Unit = {
            Row(modifier ?: Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(title, Modifier.weight(1f), color = AppTheme.inkColor, fontSize = TextSizes.title, fontWeight = FontWeight.SemiBold)
                if (onClose != null) TextButton(onClose) { Text(localized("close")) }
            }
        }
        (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}

/** A level's test on the tests sheet: its number and question; a tap opens it ([onTest]) unless the practice is done. */
@Composable
fun TestRow(test: JsonObject, done: Boolean, onTest: ((Any?) -> Any?)?) {
    val n = test.getInt("n", 0)
    QuestionCard(
        (if (n > 0) "$n. " else "") + test.getString("question"), null, Modifier.fillMaxWidth(), !done && onTest != null, false,
        localized("test_" + test.getString("type")), if (done) AppIcons.check else null, { onTest?.invoke(test) },
    )
}

/** A past test of the history: when it was taken, its question, the answer given and whether it was right. */
@Composable
fun TestRow(time: String, test: TestRecord) {
    QuestionCard(
        "$time  ${test.question}", test.correct.let { if (it) highlightColors(rightColor) else highlightColors(wrongColors.getValue(false)) },
        Modifier.fillMaxWidth(), false, false, test.chosen, shapeFor(if (test.correct) "right" else "wrong"), null,
    )
}

/**
 * An option's pick (moved here from the lambda app/functions/TaskLambda.kt, case 9, which the build leaves out): the
 * option becomes the picked one, then goes to the answer handler as a text answer.
 */
@Suppress("UNCHECKED_CAST")
fun pickOption(arg1: Any?, arg2: Any?, arg3: Any?) {
        val i = arg1 as String
        val j = arg2 as (Any?) -> Any?
        val k = arg3 as MutableState<Any?>
        // The raw text is stored before the wrapped value is passed on.
        k.value = i
        j.invoke(TextValue(i))
}

/**
 * The award's continue (moved here from the lambda app/functions/TaskLambda.kt, case 7, which the build leaves out): the
 * award shown ([arg2]) is cleared, then for stages 2 and 4 of a level the award callback ([arg3]) hears the level.
 */
@Suppress("UNCHECKED_CAST")
fun finishAward(arg1: Any?, arg2: Any?, arg3: Any?) {
        val i = arg1 as Award
        val j = arg2 as MutableState<Any?>
        val k = arg3 as MutableState<*>
        val a = i.level
        // The pending award is cleared before the callback runs, whether or not a callback fires.
        j.value = null
        if (a > 0) {
            val n = i.stage
            // The award callback fires only for stages 2 and 4 with a positive level.
            if (n == 2 || n == 4) {
                val onAward = k.value as ((Any?) -> Any?)?
                onAward?.invoke(a)
            }
        }
}

/** The award of a finished stage ([pending]) over the screen (ScreenRenderer's AwardScreen); its continue clears it
 *  and tells [onAward]'s callback the level of stages 2 and 4. */
@Composable
fun AwardOverlay(pending: MutableState<Any?>, onAward: MutableState<*>) {
    (pending.value as Award?)?.let { award ->
        ScreenRenderer(award, award.learned, { finishAward(award, pending, onAward) }, 0, 0).invoke(currentComposer, 0)
    }
}

/** The practice of a level's stage: what it practises and where it stands. */
class PracticeSession(val level: BlockItem?, val stage: Int)

/** The path's current level (`/api/path`) as the practice reads it: its number, state, stage and its words' right
 *  answers against those they need. StudyParser's parseLevels reads levels whole; it waits for the word card's pieces. */
fun currentLevel(path: JsonObject): BlockItem? {
    val level = path.getChildren("levels").firstOrNull { it.getInt("level") == path.getInt("current") } ?: return null
    val words = level.getChildren("words").map { w ->
        PathWord(
            w.getInt("position"), w.getString("word"), w.getString("item_id"), w.getString("label"), w.getString("meaning"), w.getInt("correct"),
            w.getInt("need"), arrayListOf(), "", "", w.getString("pronunciation"), w.getInt("attempts"), w.getStringList("pos"), emptyList(), "",
            emptyList(), arrayListOf(), arrayListOf(), w.readStringMap("translations"),
        )
    }
    return PathLevel(
        level.getInt("level"), level.getString("state"), level.getBooleanOrDefault("review", false), words,
        level.getString("progress").toFloatOrNull() ?: 0f, level.getInt("tests"), level.getInt("errors"), "", level.getInt("stage", 1), 0, level.getInt("reps", 10),
    )
}

/**
 * A level's tests: the sheet that lists them (the activity's items in the formats the profile's tests allow),
 * then, from the one tapped, the quiz: each answer is graded here, shown with its feedback and sent to the
 * server (AnswerHandler), whose reply gives the next test, up to the block's size. The last one ends the
 * stage: its review sends the score (ReviewCoroutine), then [onFinish] gets its award (parseAward of the answers'
 * grades), which AwardOverlay shows.
 */
@Composable
fun PracticeScreen(api: ApiClient, session: PracticeSession, onFinish: (Award) -> Unit, onClose: () -> Unit) {
    val scope = rememberCoroutineScope()
    val tests = remember { mutableStateOf<List<JsonObject>?>(null) }
    val limit = remember { mutableStateOf<Int?>(null) }
    val items = remember { mutableStateOf<List<JsonObject>>(emptyList()) }
    val open = remember { mutableStateOf<JsonObject?>(null) }
    val feedback = remember { mutableStateOf<ClassFeedback?>(null) }
    val results = remember { mutableStateOf<List<String>>(emptyList()) }
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val answered = remember { mutableIntStateOf(0) }
    val lastAnswer = remember { mutableStateOf<AnswerSource?>(null) }
    val showFeedback = remember { mutableStateOf(false) }
    val correct = remember { mutableStateOf(0) }
    val wrong = remember { mutableStateOf(0) }
    val current = remember { mutableStateOf<JsonObject?>(null) }
    val finished = remember { mutableStateOf(false) }
    val showHint = remember { mutableStateOf(false) }
    val hint = remember { mutableStateOf<String?>(null) }
    val newLeft = remember { mutableStateOf(0) }
    val repeatsLeft = remember { mutableStateOf(0) }
    val progress = remember { mutableStateOf(0f) }
    val position = remember { mutableIntStateOf(0) }
    LaunchedEffect(Unit) {
        runCatching { api.getActivity() }.onSuccess { activity ->
            val params = activity.getJsonObject("params") ?: JsonObject(emptyMap())
            val formats = params.getJsonObject("formats")
            limit.value = params.getInt("blockSize", 0).takeIf { it > 0 }
            val all = activity.getChildren("items")
            items.value = all
            tests.value = all.filter { formats == null || formats.getBooleanOrDefault(it.getString("type"), false) }
        }.onFailure { error.value = it.message; tests.value = emptyList() }
    }
    val stageTitle = Stages.all.getOrNull(session.stage - 1)?.let { Logger.text(it.second) } ?: ""
    Box(Modifier.fillMaxSize().padding(Dimensions.medium)) {
        val task = open.value
        if (task == null) {
            PracticeContent(session.level?.level ?: 0, session.stage, onClose, tests.value, false) { test ->
                open.value = test as JsonObject
                current.value = test
                Unit
            }.invoke(Unit, currentComposer, 0)
        } else {
            val total = limit.value?.coerceAtMost(tests.value.orEmpty().size) ?: tests.value.orEmpty().size
            QuizCard(stageTitle, Logger.text("path_level", session.level?.level ?: 1), true, {}, localized("close"), onClose) {
                val index = position.intValue
                TaskView(
                    task, index, total.coerceAtLeast(index + 1), feedback.value, !busy.value,
                    { answer ->
                        val graded = gradeAnswer(task, answer, index)
                        feedback.value = graded
                        results.value = results.value + graded.grade
                        if (graded.grade in ResultKinds.correct) correct.value++ else wrong.value++
                        progress.value = (index + 1f) / total.coerceAtLeast(1)
                        AnswerHandler(
                            task, scope, busy, error, api, answered, lastAnswer, showFeedback, correct, wrong, items, current,
                            limit.value, finished, showHint, hint, session, newLeft, repeatsLeft, progress,
                        ).invoke(answer)
                    },
                    {
                        // The next test is the server's reply, so the step waits while it is awaited; an answer that
                        // didn't reach the server (its error shows) is answered again, as AnswerHandler allows.
                        val next = current.value
                        if (!busy.value && error.value != null && next === task) {
                            feedback.value = null
                            results.value.lastOrNull()?.let { if (it in ResultKinds.correct) correct.value-- else wrong.value-- }
                            results.value = results.value.dropLast(1)
                        } else if (!busy.value && (finished.value || next !== task)) {
                            if (finished.value || next == null) {
                                // The review of the finished block (ReviewCoroutine) sends its score; its route, once the
                                // server has answered, shows the stage's award.
                                val award = parseAward(buildJsonObject {
                                    put("results", JsonArray(results.value.map { JsonPrimitive(it) }))
                                    put("stage", session.stage)
                                }, session.level)
                                val route = mutableStateOf<VoidAction?>({ onFinish(award) })
                                scope.launch(block = ReviewCoroutine(
                                    session.level?.level ?: 0, session.stage >= Stages.all.size, mutableStateOf(feedback.value), api,
                                    mutableStateOf(null), mutableStateOf(null), mutableStateOf(null), busy, mutableStateOf(null), mutableStateOf(null),
                                    position, error, answered, route, route, mutableStateOf(session.stage), api.store, mutableStateOf(null),
                                    correct, finished, mutableStateOf(null), mutableStateOf(null),
                                ))
                            } else {
                                feedback.value = null
                                position.intValue++
                                open.value = next
                            }
                        }
                    },
                    value = answered.intValue,
                    maxValue = total.coerceAtLeast(1),
                )
                error.value?.let { Text(it, color = AppTheme.wrongColors.getValue(false), fontSize = TextSizes.label) }
            }
        }
    }
}


// The other views that callers name on QuizViewKt: a pickable option, a row of pieces, a gloss, the
// explanation of a part, a sentence to order, and the words of a board's card with their glosses.

/** An option to pick: its text over a fill of [progress]; a long press does [onLongClick]. */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun OptionItem(text: String, selected: Boolean, enabled: Boolean, progress: Float, onClick: () -> Unit, onLongClick: () -> Unit, highlighted: Boolean, modifier: Modifier) {
    val color = if (highlighted) AppTheme.almostColor else if (selected) AppTheme.accentColor else AppTheme.grayColor
    Box(
        modifier
            .border(if (selected) 2.dp else 1.dp, color, RoundedCornerShape(Dimensions.small))
            .drawBehind { drawRect(color.copy(alpha = 0.15f), size = size.copy(width = size.width * progress.coerceIn(0f, 1f))) }
            .combinedClickable(enabled, onLongClick = onLongClick, onClick = onClick)
            .padding(Dimensions.small),
    ) { Text(text, color = AppTheme.inkColor, fontSize = TextSizes.body) }
}

/** A row of pieces to pick ([optional]), each marked by its kind ("right", "almost", "wrong"); the one at
 *  [destination] is selected. A tap picks a piece ([onPick] with its index and text) while there is a next step
 *  or nothing was matched before, else it only reports the missed tap. [contextHint] heads the row. */
@Composable
fun PickRow(
    optional: List<*>, kinds: List<*>, hasNext: Boolean, starts: Map<*, *>, onPick: (Any?, Any?) -> Any?, onMissedTap: (Any?) -> Any?,
    pieceBudget: Map<*, *>, destination: Int?, contextHint: String, matchedBefore: Boolean,
) {
    Column(verticalArrangement = Arrangement.spacedBy(Dimensions.extraSmall)) {
        if (contextHint.isNotEmpty()) Text(contextHint, color = AppTheme.grayColor, fontSize = TextSizes.label)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(Dimensions.small)) {
            optional.forEachIndexed { i, piece ->
                val left = (pieceBudget[piece] as? Int) ?: 1
                OptionItem(
                    piece.toString(), i == destination, left > 0, ((starts[piece] as? Number)?.toFloat() ?: 0f), {
                        if (hasNext || !matchedBefore) onPick(i, piece) else onMissedTap(i)
                    }, { onMissedTap(i) }, kinds.getOrNull(i) == "almost", Modifier,
                )
            }
        }
    }
}

/** [text] with its gloss under it: the word's entry in [glosses], else the item's translation. */
@Composable
fun GlossView(item: JsonObject, text: String, glosses: Map<*, *>) {
    Column {
        Text(text, color = AppTheme.inkColor, fontSize = TextSizes.body)
        val gloss = glosses[text]?.toString() ?: item.getString("translation")
        if (gloss.isNotEmpty()) Text(gloss, color = AppTheme.grayColor, fontSize = TextSizes.label)
    }
}

/** A key of the spelling keyboard picked: [letter] is kept among [picks], the accent popup ([open]) closes,
 *  the shown form goes to [picked], and [onPick] hears the letter with its accents. */
@Suppress("UNCHECKED_CAST")
fun applyPick(picks: Any, letter: String, shown: String, accents: List<*>, onPick: (Any?, Any?) -> Any?, scope: kotlinx.coroutines.CoroutineScope, open: MutableState<Any?>, picked: MutableState<Any?>) {
    when (picks) {
        is MutableMap<*, *> -> (picks as MutableMap<Any?, Any?>)[letter] = shown
        is MutableList<*> -> (picks as MutableList<Any?>).add(shown)
    }
    open.value = null
    picked.value = shown
    scope.launch { onPick(letter, accents) }
}

/** The explanation of a part, drawn with the caller's composer: its rule, its phrases when hints show, and
 *  once answered ([state]) the answer's grade and explanation. A single choice names its one answer. */
@Suppress("UNCHECKED_CAST")
fun ExplainBlock(body: JsonObject, phrases: Map<*, *>, state: AnswerState?, showHints: Boolean, isEditable: Boolean, singleChoice: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(Dimensions.extraSmall)) {
            val rule = body.getString("rule").ifEmpty { body.getString("explanation") }
            if (rule.isNotEmpty()) Text(rule, color = AppTheme.inkColor, fontSize = TextSizes.body)
            if (showHints) phrases.forEach { (phrase, gloss) -> Text("$phrase — $gloss", color = AppTheme.grayColor, fontSize = TextSizes.label) }
            if (state != null) {
                val label = Logger.text(Grades.gradeLabels[state.grade] ?: "grade_wrong")
                Text(label, color = defaultTone.current?.invoke(state.grade) ?: Grades.gradeColors[state.grade] ?: AppTheme.inkColor, fontSize = TextSizes.label, fontWeight = FontWeight.SemiBold)
                if (state.explanation.isNotEmpty()) Text(state.explanation, color = AppTheme.textColor, fontSize = TextSizes.body)
            } else if (singleChoice && !isEditable) {
                Text(answerText(body), color = AppTheme.grayColor, fontSize = TextSizes.label)
            }
        }
    }
    (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed and 1)
}

/** The words of [text], each in [colorA] when [frequencies] counts it, else [colorB]; the most frequent in [colorC]. */
@JvmName("WordCloud")
@Composable
fun WordCloud(text: String, frequencies: Map<*, *>, colorA: Color, colorB: Color, weight: FontWeight, colorC: Color, modifier: Modifier = Modifier) {
    val top = frequencies.maxByOrNull { (it.value as? Number)?.toInt() ?: 0 }?.key
    FlowRow(modifier, horizontalArrangement = Arrangement.spacedBy(Dimensions.extraSmall)) {
        for (word in AnswerMatcher.tokenize(text)) {
            val color = if (word == top) colorC else if (frequencies.containsKey(word)) colorA else colorB
            Text(word, color = color, fontSize = TextSizes.body, fontWeight = weight)
        }
    }
}

/** A sentence to put in order from [words]; when every slot is filled, [onFinished] gets the words. */
@Composable
fun SentencePanel(sentence: JsonObject, words: List<*>, enabled: Boolean, feedback: FeedbackResult?, onFinished: (Any?) -> Any?) {
    Column(verticalArrangement = Arrangement.spacedBy(Dimensions.small)) {
        Text(sentence.getString("question"), color = AppTheme.inkColor, fontSize = TextSizes.body)
        OrderPanel(words, 0, 1, feedback as? ClassFeedback, enabled && feedback == null, true, { onFinished(MultiAnswerSource(it.map { w -> w.toString() })) }, {},
            AnswerMatcher.tokenize(answerText(sentence)), 0)
    }
}

/** A word of a board's card in [color] at [fontSize], with its gloss from [glosses] under it in [glossColor]. */
@JvmName("WordText")
@Composable
fun WordText(word: String, glosses: Map<*, *>, color: Color, fontSize: androidx.compose.ui.unit.TextUnit, weight: FontWeight?, glossColor: Color, modifier: Modifier? = Modifier) {
    Column(modifier ?: Modifier) {
        Text(word, color = color, fontSize = fontSize, fontWeight = weight)
        glosses[word]?.let { Text(it.toString(), color = glossColor, fontSize = TextSizes.label) }
    }
}

/** A card's words as chips under [title], each drawn by [chip]. */
@Composable
fun WordChips(words: ArrayList<*>, title: String, chip: @Composable (Any?) -> Any?) {
    Column(verticalArrangement = Arrangement.spacedBy(Dimensions.extraSmall)) {
        if (title.isNotEmpty()) Text(title, color = AppTheme.grayColor, fontSize = TextSizes.label)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(Dimensions.extraSmall)) { words.forEach { chip(it) } }
    }
}

/** Two rows of chips, [first] over [second], each drawn by [chip]. */
@Composable
fun WordChipRow(first: List<*>, second: List<*>, chip: @Composable (Any?) -> Any?) {
    Column(verticalArrangement = Arrangement.spacedBy(Dimensions.extraSmall)) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(Dimensions.extraSmall)) { first.forEach { chip(it) } }
        FlowRow(horizontalArrangement = Arrangement.spacedBy(Dimensions.extraSmall)) { second.forEach { chip(it) } }
    }
}

/** A line's label before its words, drawn with the caller's composer: [label], indented by [indent] steps. */
@Suppress("UNCHECKED_CAST")
fun LineLabel(indent: Int, changed: Int, label: String, modifier: Modifier?, composer: androidx.compose.runtime.Composer) {
    val content: @Composable () -> Unit = {
        Text(label, (modifier ?: Modifier).padding(start = Dimensions.extraSmall * indent), color = AppTheme.grayColor, fontSize = TextSizes.label)
    }
    (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed and 1)
}

/** A result's badge (a result card's title, score and detail) that a tap closes ([onDismiss]). */
@Composable
fun ResultBadge(item: ResultItem, onDismiss: () -> Unit) {
    val result = item as? DayResult ?: return
    Column(
        Modifier.panel(AppShapes.panel, Color.White).clickable(onClick = onDismiss).padding(Dimensions.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(result.title, color = AppTheme.grayColor, fontSize = TextSizes.label)
        Text(result.score, color = AppTheme.accentColor, fontSize = TextSizes.headline, fontWeight = FontWeight.Bold)
        Text(result.detail, color = AppTheme.inkColor, fontSize = TextSizes.body)
    }
}
