// Stand-in: a cache of icon shapes that app.ui.Icons reads and fills (the nullable fields); the
// icons it only gets here have no art in the tree, so each is a plain placeholder shape.
package layout

import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.AppIcons

object LayoutMath {
    @JvmField var settingsIcon: ImageVector? = null
    @JvmStatic val userProfile = AppIcons.Person
    @JvmStatic val logout = AppIcons.signOut
    @JvmStatic val helpCircle = AppIcons.icon("help-circle", "M8 8a4 4 0 1 1 5 3.9V15h-2v-4.8A2 2 0 1 0 10 8zM11 17h2v2h-2z")
    @JvmStatic val zap = AppIcons.action
    @JvmStatic val star = AppIcons.star
    @JvmStatic val download = AppIcons.icon("download", "M11 3h2v10l4-4 1.4 1.4L12 16.8l-6.4-6.4L7 9l4 4zM4 19h16v2H4z")
    @JvmStatic val listIcon = AppIcons.icon("list", "M3 5h3v3H3zM8 5h13v3H8zM3 11h3v3H3zM8 11h13v3H8zM3 17h3v3H3zM8 17h13v3H8z")
}
