package app.ui

import kotlinx.serialization.json.JsonObject

/**
 * Holds one level's state together with its word list, which may be null.
 */
data class PathLevel(
    val level: Int,
    val state: String,
    val review: Boolean,
    val words: List<JsonObject>?,
    val progress: Float,
    val tests: Int,
    val errors: Int,
    val note: String,
    val stage: Int,
    val into: Int,
    val reps: Int,
)
