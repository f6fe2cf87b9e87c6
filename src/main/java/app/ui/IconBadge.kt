/*
 * Holds an icon together with two Long values, tint and background.
 */
package app.ui

import androidx.compose.ui.graphics.vector.ImageVector

class IconBadge(
    val tint: Long,
    val background: Long,
    val icon: ImageVector
)
