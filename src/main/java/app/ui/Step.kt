package app.ui

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One step's content; act is a lambda, so equality between steps depends on lambda identity.
 */
data class Step(
    val title: String,
    val shown: String,
    val icon: ImageVector,
    val toast: String,
    val image: String,
    val advance: Boolean,
    val act: () -> Unit,
)
