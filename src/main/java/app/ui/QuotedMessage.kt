package app.ui

/**
 * Two plain strings; equality and copy come from the data class.
 */
data class ChatQuoted(
    /** 引用的原文。 */
    val quote: String,
    /** 正文。 */
    val body: String,
)
