// Stand-in: a cache of icon shapes that app.ui.Icons reads and fills (the nullable fields); the
// icons it only gets here have no art in the tree, so each is a plain placeholder shape.
package core

import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.AppIcons

object CoreIcons {
    @JvmField var graduationCapIcon: ImageVector? = null
    @JvmStatic val searchItem = AppIcons.icon("search-item", "M10 3a7 7 0 1 0 0 14a7 7 0 1 0 0-14zM15 16l1.4-1.4 5.6 5.6-1.4 1.4z")
    @JvmStatic val trash = AppIcons.icon("trash", "M6 7h12l-1 14H7zM9 3h6v2h5v2H4V5h5z")
    @JvmStatic val eyeIcon = AppIcons.icon("eye", "M12 5C6 5 2 12 2 12s4 7 10 7 10-7 10-7-4-7-10-7z")
    @JvmStatic val gridIcon = AppIcons.icon("grid", "M3 3h8v8H3zM13 3h8v8h-8zM3 13h8v8H3zM13 13h8v8h-8z")
    @JvmStatic val databaseIcon = AppIcons.icon("database", "M4 5a8 3 0 0 1 16 0v14a8 3 0 0 1-16 0z")
}
