/*
 * Renders one answer option as a QuestionCard. When a result item exists, it grades the option
 * against the picked value, then turns that grade into a highlight color, a shape and an optional
 * pronunciation caption, and it wires a click handler from pickHandler. Before any result exists,
 * only the picked option is highlighted, in the accent color, and no caption appears.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.serialization.json.JsonObject
import e1.*
import app.ui.TextNormalizer.extractAlternate
import app.ui.TextNormalizer.pickAnswerText

class OptionRowContent(
    private val item: FeedbackResult?,
    private val showHint: Boolean,
    private val translations: Map<String, String>,
    private val onPicked: NameField,
    private val pickedState: MutableState<String>,
    private val onDismiss: LooperRecorder,
    private val tag: String,
    private val almostWords: List<String>,
    private val questionJson: JsonObject,
    private val pronunciations: Map<String, String>,
) : NameItem<VoidResult> {
    @Composable
    override fun invoke(option: String) {
        val h = item
        val l = pickedState
        val n1 = tag
        var s1: String? = null
        if (h != null) {
            // The grade stays empty when there is no result item, so colorsFor and shapeFor
            // receive "".
            s1 = gradeOption(option, l.value, h.grade, n1)
        }
        if (s1 == null) {
            s1 = ""
        }
        var t: Color? = colorsFor(s1)
        // The accent fallback applies only before grading and only to the option currently picked;
        // every other case gets no highlight.
        if (t == null) {
            t = AppTheme.getAccentColor()
            if (h != null || l.value != option) {
                t = null
            }
        }
        var s2: String?
        if (h != null) {
            val e1 = h.pronunciation
            val value = l.value
            val a = h.grade
            if (e1.length != 0) {
                val s3 = gradeOption(option, value, a, n1)
                // The caption shows for a right option, or for an almost option when no entry of
                // almostWords grades right; an almost option stays blank while another almost-word
                // is right.
                val blank = s3 != "right" &&
                        (s3 != "almost" || almostWords.any { gradeOption(it, value, a, n1) == "right" })
                if (blank) {
                    s2 = ""
                } else {
                    val s4 = buildReadingWithIpa(
                        pickAnswerText(
                            getString2(questionJson, "question"),
                            getString2(questionJson, "word"),
                            option
                        ),
                        e1,
                        pronunciations
                    )
                    val ss = arrayOf(option, getString2(questionJson, "question"))
                    s2 = extractAlternate(s4, *ss)
                }
            } else {
                s2 = ""
            }
        } else {
            s2 = null
        }
        val s3 = s2 ?: ""
        val m1 = onDismiss
        // Keyed on the state, the option and onDismiss, so the click lambda is rebuilt only when
        // one of them changes.
        val function = remember(l, option, m1) { { pickOption(option, m1, l) } }
        val j = pickHandler(
            option, showHint, translations, onPicked,
            function
        )
        QuestionCard(
            option,
            t?.let { highlightColors(it) },
            z.r1_2.d(Modifier, 1.0f),
            j != null,
            false,
            s3,
            shapeFor(s1),
            j,
        )
    }
}
