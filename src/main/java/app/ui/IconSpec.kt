/*
 * Holds an icon's vector with an optional name, description, resource list and composable, and
 * also exposes them as label, items and content.
 */
package app.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.vector.ImageVector

class IconSpec(
    val name: String?,
    val icon: ImageVector,
    val description: String?,
    val resources: List<*>?,
    val avdev: ComposableLambda?
) {
    /** The names CardItem and ScreenComposables read. */
    val label get() = name
    val items get() = resources
    val content get() = avdev
}
