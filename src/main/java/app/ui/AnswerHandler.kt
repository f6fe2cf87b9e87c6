/*
 * Submits an answer as a callable. It launches a coroutine that marks the screen busy and sends
 * the item's id and answer to the API. It then records the answer, clears the hint and moves to
 * the next item, or keeps the exception message if the call fails.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

class AnswerHandler(
    val item: JsonObject?,
    val scope: CoroutineScope,
    val busy: MutableState<Boolean>,
    val error: MutableState<String?>,
    val api: ApiService,
    val answeredCount: MutableIntState,
    val lastAnswer: MutableState<AnswerSource?>,
    val showFeedback: MutableState<Boolean>,
    val correctCount: MutableState<Int>,
    val wrongCount: MutableState<Int>,
    val items: MutableState<List<JsonObject>>,
    val currentItem: MutableState<JsonObject?>,
    val limit: Int?,
    val finished: MutableState<Boolean>,
    val showHint: MutableState<Boolean>,
    val hintText: MutableState<String?>,
    val session: PracticeSession,
    val newItemsLeft: MutableState<Int>,
    val repetitionsLeft: MutableState<Int>,
    val progress: MutableState<Float>,
) : (AnswerSource) -> Unit {
    override fun invoke(answer: AnswerSource) {
        // A null item, or an item without an id, yields an empty id, and then nothing is sent.
        val id = item?.getStringOrNull("id") ?: "";
        if (id.isNotEmpty()) {
            scope.launch {
                busy.value = true;
                error.value = null;
                try {
                    val next = api.answer(id, answer);
                    lastAnswer.value = answer;
                    answeredCount.intValue += 1;
                    showFeedback.value = true;
                    showHint.value = false;
                    hintText.value = null;
                    currentItem.value = next;
                    // The session finishes when the API returns no next item or the answered count
                    // reaches the limit; with a limit of 3, the third answer ends it.
                    finished.value = next == null || (limit != null && answeredCount.intValue >= limit);
                } catch (e: Exception) {
                    error.value = e.message;
                } finally {
                    // Runs after both success and failure, so the busy flag is cleared either way.
                    busy.value = false;
                }
            };
        }
    }
}
