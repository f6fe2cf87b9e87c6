package app.ui

/**
 * place and url are both optional; a button may carry neither.
 */
data class ChatButton(
    val label: String,
    val place: ChatButtonPlace?,
    val url: String?,
)
