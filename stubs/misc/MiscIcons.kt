// Stand-in: a cache of icon shapes that app.ui.Icons reads and fills (the nullable fields); the
// icons it only gets here have no art in the tree, so each is a plain placeholder shape.
package misc

import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.AppIcons

object MiscIcons {
    @JvmField var languagesIcon: ImageVector? = null
    @JvmField var messageSquareTextIcon: ImageVector? = null
    @JvmStatic val pageAction = AppIcons.icon("page-action", "M5 2h10l5 5v15H5z")
    @JvmStatic val calendar = AppIcons.icon("calendar", "M3 6h18v15H3zM7 2h2v3H7zM15 2h2v3h-2z")
    @JvmStatic val layers = AppIcons.icon("layers", "M12 2l10 5-10 5L2 7zM2 12l10 5 10-5v3l-10 5-10-5z")
    @JvmStatic val warningIcon = AppIcons.icon("warning", "M12 2l10 19H2z")
    @JvmStatic val pauseIcon = AppIcons.icon("pause", "M6 4h4v16H6zM14 4h4v16h-4z")
}
