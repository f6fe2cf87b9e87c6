// Stand-in: a cache of icon shapes that app.ui.Icons reads and fills (the nullable fields); the
// icons it only gets here have no art in the tree, so each is a plain placeholder shape.
package solid

import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.AppIcons

object SolidIcons {
    @JvmField var caseUpperIcon: ImageVector? = null
    @JvmStatic val heart = AppIcons.HEART
    @JvmStatic val share = AppIcons.Share
    @JvmStatic val upload = AppIcons.icon("upload", "M11 21V8l-5 5-1.4-1.4L12 4.2l7.4 7.4L18 13l-5-5v13z")
    @JvmStatic val playIcon = AppIcons.icon("play", "M7 4l13 8-13 8z")
    @JvmStatic val volumeIcon = AppIcons.icon("volume", "M3 9v6h4l5 5V4L7 9zM14 7h2v10h-2zM18 4h2v16h-2z")
    @JvmStatic val cpuIcon = AppIcons.icon("cpu", "M6 6h12v12H6zM9 2h2v3H9zM13 2h2v3h-2zM9 19h2v3H9zM13 19h2v3h-2z")
}
