/*
 * A chat message's text, flagged by mine.
 */
package app.ui

data class ChatLine(val mine: Boolean, val text: String)
