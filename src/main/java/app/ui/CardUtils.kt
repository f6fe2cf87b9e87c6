package app.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.foundation.border
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Helpers that the lesson cards, the quiz, the word card, the settings and the chat call as CardUtils.x. */
object CardUtils {
    /** The clock state the cards read (LazyDefaults' kinds 8 and 9): Motion's still clock. */
    @JvmField val timeState = StillClock

    /** The plain change of shown content: the new fades in as the old fades out. */
    fun contentTransform(scope: AnimatedContentTransitionScope<*>) = scope.crossFade()

    /** Milliseconds since the app's process started. */
    @JvmStatic
    fun elapsedSinceStart() = android.os.SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime()

    /** When a pointer was last seen (elapsedSinceStart), which FlowCollectCoroutine's mode 1 refreshes. */
    val touchClock = kotlinx.coroutines.flow.MutableStateFlow(0L)

    /** The count an open block stands at: its step, as PendingItemLoader reads it. */
    fun pendingCount(block: kotlinx.serialization.json.JsonObject) = pendingStep(block)

    /** The question's expected answer, its entries joined by " · ". */
    fun correctAnswer(question: kotlinx.serialization.json.JsonObject): String = answerText(question)

    /** True when each word of [answer] is one of the offered [tokens], each token used once. */
    fun fitsTokens(answer: String, tokens: List<String>): Boolean {
        val left = tokens.toMutableList()
        return AnswerMatcher.tokenize(answer).all { word -> left.indexOfFirst { AnswerMatcher.same(it, word) }.let { it >= 0 && left.removeAt(it) != null } }
    }

    /** The sentence with its reading in parentheses, and its gloss from [glossary] after a dash when it has one. */
    fun withReading(sentence: String, reading: String, glossary: Map<*, *>): String =
        "$sentence ($reading)" + (glossary[sentence]?.let { " — $it" } ?: "")

    /** The modifier with a [width] (dp) border in [shape]; bit 2 of [mask] takes the accent colour for [color]. */
    @JvmStatic
    fun outlined(modifier: androidx.compose.ui.Modifier, width: Float, color: Long, shape: androidx.compose.ui.graphics.Shape, mask: Int) =
        modifier.border(width.dp, if (mask and 2 != 0) AppTheme.accentColor else Color(color.toULong()), shape)
}
