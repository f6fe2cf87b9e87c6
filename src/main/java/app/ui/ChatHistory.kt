package app.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope

// The chat's history parts that their callers name ChatHistoryKt: whether a reply can come, and the
// ask field's send.

/** A reply can come: from ChatGPT (signed in on a plan, or an own key), or from the chosen local model once it is ready. */
fun isModelReady() = ModelManager.syncing ||
    ModelManager.models.any { it.file == ModelManager.selectedModel && ModelManager.getModelState(it) == ModelState.Ready }

/**
 * Sends [text], the ask field [draft]'s question, under the message [reply] answers (its lines quoted
 * with "> "). An empty question is not sent; once sent, the field and the reply clear.
 */
fun submitText(session: ChatViewModel, draft: MutableState<String>, reply: MutableState<String>, text: String) {
    val question = text.trim()
    if (question.isEmpty() || !isModelReady()) return
    if (session.submitMessage(quoted(question, reply.value), session.viewModelScope)) {
        draft.value = ""
        reply.value = ""
    }
}

/** [question] under the [reply] it answers, whose lines are quoted with "> ". */
fun quoted(question: String, reply: String) =
    if (reply.isEmpty()) question else reply.lines().joinToString("\n") { "> $it" } + "\n\n" + question

/** The send key: while a reply comes it stops it, otherwise it sends. */
fun onSubmit(session: ChatViewModel, draft: MutableState<String>, reply: MutableState<String>, text: String) {
    if (session.sending.value) session.job?.cancel() else submitText(session, draft, reply, text)
}

/** Whether the ask box may send: a reply can come. */
fun canSubmit() = isModelReady()
