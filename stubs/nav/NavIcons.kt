// Stand-in: a cache of icon shapes that app.ui.Icons reads and fills (the nullable fields); the
// icons it only gets here have no art in the tree, so each is a plain placeholder shape.
package nav

import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.AppIcons

object NavIcons {
    @JvmField var chevronLeftIcon: ImageVector? = null
    @JvmStatic val menu = AppIcons.icon("menu", "M3 5h18v2H3zM3 11h18v2H3zM3 17h18v2H3z")
    @JvmStatic val folderOpen = AppIcons.icon("folder-open", "M2 4h7l2 2h9v3H5l-3 9zM6 11h17l-4 9H2z")
    @JvmStatic val phoneCall = AppIcons.icon("phone-call", "M6 2h4l2 5-3 2a11 11 0 0 0 6 6l2-3 5 2v4a2 2 0 0 1-2 2A18 18 0 0 1 4 4a2 2 0 0 1 2-2z")
    @JvmStatic val terminal = AppIcons.icon("terminal", "M4 6l6 6-6 6-1.4-1.4L7.2 12 2.6 7.4zM12 16h9v2h-9z")
    @JvmStatic val arrowBack = AppIcons.icon("arrow-back", "M20 11H7.8l5.6-5.6L12 4l-8 8 8 8 1.4-1.4L7.8 13H20z")
    @JvmStatic val arrowForward = AppIcons.icon("arrow-forward", "M4 11h12.2l-5.6-5.6L12 4l8 8-8 8-1.4-1.4 5.6-5.6H4z")
    @JvmStatic val batteryIcon = AppIcons.icon("battery", "M7 4h3V2h4v2h3v18H7z")
}
