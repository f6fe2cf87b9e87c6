package app.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Every field but icon may be null; resources holds items of any type.
 */
internal class IconSpec(
    val name: String?,
    val icon: ImageVector,
    val description: String?,
    val resources: List<*>?,
    val avdev: ComposableLambda?
)
