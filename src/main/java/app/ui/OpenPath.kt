/*
 * Holds a type and an id; equality and hashing use both fields.
 */
package app.ui

data class OpenPath(
    val type: String,
    val id: String
)
