/*
 * Pairs a model's id with its display name as an immutable value.
 */
package app.ui

data class ChatGptModel(
    val id: String,
    val name: String
)
