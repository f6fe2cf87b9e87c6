// Stand-in: a cache of icon shapes that app.ui.Icons reads and fills (the nullable fields); the
// icons it only gets here have no art in the tree, so each is a plain placeholder shape.
package outline

import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.AppIcons

object House {
    @JvmField var houseIcon: ImageVector? = null
    @JvmField var chevronRightIcon: ImageVector? = null
    @JvmStatic val codeBlock = AppIcons.icon("code-block", "M8 6L2 12l6 6 1.4-1.4L4.8 12l4.6-4.6zM16 6l-1.4 1.4 4.6 4.6-4.6 4.6L16 18l6-6z")
    @JvmStatic val editPen = AppIcons.icon("edit-pen", "M3 17v4h4L18 10l-4-4zM15 5l4 4 2-2-4-4z")
    @JvmStatic val closeX = AppIcons.close
}

object OutlineIcons {
    @JvmField var bookOpenIcon: ImageVector? = null
    @JvmField var quoteIcon: ImageVector? = null
    @JvmStatic val bookmark = AppIcons.icon("bookmark", "M6 2h12v20l-6-5-6 5z")
    @JvmStatic val alertCircle = AppIcons.icon("alert-circle", "M8 2h8l6 6v8l-6 6H8l-6-6V8z")
    @JvmStatic val clipboard = AppIcons.icon("clipboard", "M5 4h4a3 3 0 0 1 6 0h4v18H5z")
    @JvmStatic val refresh = AppIcons.retry
    @JvmStatic val extraIcon = AppIcons.icon("extra", "M11 3h2v8h8v2h-8v8h-2v-8H3v-2h8z")
    @JvmStatic val sortIcon = AppIcons.icon("sort", "M3 6h18v2H3zM6 11h12v2H6zM9 16h6v2H9z")
}
