package app.ui

class ChatLoadCoroutine(
    private val owner: ChatSession,
    private val id: String,
    private val prompt: String,
    private val model: ChatMessage,
    private val includeModel: Boolean,
) {
    suspend fun run() {
        // Opening creates the chat doc from the prompt and the given reply.
        owner.api.createChat(
            id,
            null,
            listOf(
                ChatMessage(prompt, true),
                model,
            ),
        )
        // The title is the first non-empty line of the raw prompt, cut to 80 characters.
        if (includeModel) {
            val raw = parsePrompt(prompt).raw
            val firstLine = raw.lineSequence().map { it.trim() }.firstOrNull { it.isNotEmpty() }
            val title = (firstLine ?: "").take(80)
            owner.api.createChat(id, title, emptyList())
        }
        // Suggestions are refreshed from a search on the owner's current draft after the chat is
        // written.
        val draft = owner.draft
        val payload = owner.api.searchChats(draft)
        owner.suggestions = parseChats(payload)
    }
}
