package app.ui

/** One message of a chat with the AI teacher: its text, and whether the learner wrote it. */
data class ChatMessage(val text: String, val isUser: Boolean)
