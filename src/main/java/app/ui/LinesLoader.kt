/*
 * Fetches a chat and appends its lines as ChatMessage items to the session's messages, but only
 * while the session id still matches the request. A missing mine flag counts as false.
 */
package app.ui

class LinesLoader(
    private val session: ChatViewModel,
    private val request: ChatThread,
) {
    suspend fun load() {
        if (session.id != request.id) return
        val out = session.messages
        val obj = session.api.getChat(request.id)
        out.addAll(
            AnswerViews.getObjectList(obj, "lines").map {
                val mine = AnswerViews.getBoolean(it, "mine", false)
                ChatMessage(AnswerViews.getString(it, "text"), mine)
            }
        )
    }
}
