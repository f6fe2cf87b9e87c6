package app.ui

/**
 * place and url are both optional; a button may carry neither.
 */
data class ChatButton(
    val label: String,
    val place: ChatButtonPlace?,
    val url: String?,
) {
    /** The form its builder calls, naming the place its role. */
    constructor(label: String, url: String?, role: ChatButtonPlace?) : this(label, role, url)
}
