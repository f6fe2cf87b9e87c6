/*
 * Draws one part of a test inside an animated container. Unless isReview is set, an explanation
 * block comes first, and whether the part counts as single choice is derived from the body. The
 * answer widget is shown or hidden by a visibility flag and gets the options, part type, body,
 * feedback flag, answer state and onPick callback.
 */
package app.ui

import w0.*
import e1.*

// Part content: the explanation block unless isReview is set, then the animated answer widget.

class PartContent(
    private val isReview: Boolean,
    private val body: mc.y_2,
    private val phrases: Map<*, *>,
    private val answerState: AnswerState?,
    private val showHints: Boolean,
    private val isEditable: Boolean,
    private val partType: String,
    private val options: w0.r2_2,
    private val showFeedback: Boolean,
    private val onPick: (Any?) -> Unit
) : (z.v_2, w0.m_2, Int) -> Unit {

    override fun invoke(drawItem: z.v_2, composer: w0.m_2, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or (if ((composer as w0.q_2).f(drawItem)) 4 else 2)
        }
        // 0x13 keeps bit 0 and the bits for drawItem and the marker bit 16. A value of 18 means
        // drawItem is unchanged, and then the else branch runs instead of drawing.
        val shouldRender = (dirty and 0x13) != 18
        val composerImpl = composer as w0.q_2
        if (composerImpl.T(dirty and 1, shouldRender)) {
            if (!isReview) {
                composerImpl.c0(726475768)
                val picks = body.int("picks", 0)
                val answers = body.list("answer").size
                // For example, a "choice" part with picks 1 and one answer is single choice. With
                // picks 2 or two answers it is not, and a missing picks field counts as 0.
                val singleChoice = partType == "choice" && picks <= 1 && answers <= 1
                ExplainBlock(body, phrases, answerState, showHints, isEditable, singleChoice, composerImpl, 0)
            } else {
                composerImpl.c0(1046033416)
            }
            composerImpl.p(false)
            // Gap parts hide the answer widget once an answer state exists
            q.z_2.c(
                drawItem, partType != "gap" || answerState == null, null, partEnter(), partExit(), null,
                e1.n_2.c(605179746, PartAnswerContent(options, partType, body, showFeedback, answerState, onPick), composerImpl),
                composerImpl, (dirty and 0xe) or 0x180000, 18
            )
        } else {
            composerImpl.W()
        }
    }
}
