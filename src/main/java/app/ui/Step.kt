/*
 * Holds one step's title, shown text, icon, toast text, image, advance flag and action.
 */
package app.ui

import androidx.compose.ui.graphics.vector.ImageVector

data class Step(
    val title: String,
    val shown: String,
    val icon: ImageVector,
    @JvmField val toast: String,
    val image: String,
    @JvmField val advance: Boolean,
    @JvmField val act: () -> Unit,
)
