/*
 * Pairs a quoted source text with the message body text.
 */
package app.ui

data class QuotedMessage(
    /** 引用的原文。 */
    @JvmField val quote: String,
    /** 正文。 */
    @JvmField val text: String,
)
