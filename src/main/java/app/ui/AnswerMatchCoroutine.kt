/*
 * Animates a solved answer into place. After a three-second pause it works out the correct word
 * order from the feedback, then moves one misplaced word at a time into its slot, updating the
 * highlight and feedback states around each move. Nothing happens for null feedback, previews,
 * completed puzzles, or when the answer cannot be matched one-to-one against expectedWords.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Moves misplaced answer slots into their solved positions one at a time, pausing between steps.
 */
suspend fun answerMatchCoroutine(feedback: FeedbackResult?, isPreview: Boolean, isComplete: Boolean, expectedWords: List<String>, feedbackHost: mc.y_2, slotsState: MutableState<List<String?>>, highlightState: MutableState<Int?>, feedbackState: MutableState<String?>, completeState: MutableState<List<String?>>) {
    val result = feedback ?: return
    if (isPreview || isComplete) {
        return
    }
    delay(3000L)
    // The answer text comes from the host's "answer" field when the check on result.expected
    // passes, and from result.expected itself otherwise.
    val decision = if (mb.k_2.F0(result.expected)) {
        JsonFields.getString(feedbackHost, "answer")
    } else {
        result.expected
    }
    val ordered = AnswerMatcher.tokenize(mb.r_2.m0(mb.r_2.m0(decision, '\u00b7', ' '), '|', ' ')).let { parts ->
        if (parts.size != expectedWords.size) {
            emptyList<String>()
        } else {
            // Each token takes the first remaining expected word it matches, normalized or raw, so
            // duplicate words pair once each. The result keeps expectedWords' spelling in token
            // order, and any unmatched token gives an empty list.
            val remaining = b8.p_2.P0(expectedWords)
            val nextParts = mutableListOf<String>()
            for (part in parts) {
                val index = remaining.indexOfFirst { candidate ->
                    AnswerMatcher.same(AnswerMatcher.normalize(candidate), AnswerMatcher.normalize(part)) || AnswerMatcher.same(candidate, part)
                }
                if (index < 0) {
                    return@let emptyList<String>()
                }
                nextParts.add(remaining.removeAt(index))
            }
            nextParts
        }
    }
    if (ordered.size != expectedWords.size) {
        return
    }
    var slots: List<String?> = b8.p_2.O0(slotsState.value)
    while (true) {
        var reorder: Triple<Int, String, List<String?>>? = null
        if (slots.size == ordered.size) {
            val changedIndex = slots.indices.firstOrNull { index ->
                val slot = slots[index]
                slot == null || !AnswerMatcher.same(AnswerMatcher.normalize(slot), AnswerMatcher.normalize(ordered[index]))
            }
            if (changedIndex != null) {
                val correct = ordered[changedIndex]
                // Only slots after changedIndex are searched, so a found index never equals
                // changedIndex. Trace with slots [c,a,b] and ordered [a,b,c]: a moves to index 0,
                // giving [a,c,b]; then b moves to index 1, giving [a,b,c]; then the loop ends.
                val from = slots.indices.firstOrNull { index ->
                    val slot = slots[index].takeIf { index > changedIndex } ?: return@firstOrNull false
                    AnswerMatcher.same(AnswerMatcher.normalize(slot), AnswerMatcher.normalize(correct)) || AnswerMatcher.same(slot, correct)
                }
                if (from != null && from != changedIndex) {
                    val nextSlots = b8.p_2.P0(slots)
                    val written = nextSlots.removeAt(from)
                    if (written != null) {
                        nextSlots.add(changedIndex, written)
                        reorder = Triple(changedIndex, written, nextSlots)
                    }
                }
            }
        }
        if (reorder == null) {
            break
        }
        // Each move shows the highlight and the word, commits the slots and clears completeState
        // after 450 ms, then clears the feedback after 1000 ms and the highlight after a further
        // 350 ms.
        highlightState.value = reorder.first
        feedbackState.value = reorder.second
        delay(450L)
        slots = reorder.third
        slotsState.value = slots
        completeState.value = emptyList()
        delay(1000L)
        feedbackState.value = null
        delay(350L)
        highlightState.value = null
    }
}
