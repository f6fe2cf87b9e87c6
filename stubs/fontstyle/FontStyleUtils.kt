// Stand-in: a cache of icon shapes that app.ui.Icons reads and fills (the nullable fields); the
// icons it only gets here have no art in the tree, so each is a plain placeholder shape.
package fontstyle

import app.ui.AppIcons

object FontStyleUtils {
    @JvmStatic val mail = AppIcons.icon("mail", "M2 5h20v2l-10 6L2 7zM2 9l10 6 10-6v10H2z")
    @JvmStatic val checkMark = AppIcons.check
    @JvmStatic val unlockIcon = AppIcons.icon("unlock", "M5 11h14v11H5zM7 11V7a5 5 0 0 1 10 0h-2a3 3 0 0 0-6 0v4z")
    @JvmStatic val extraIcon = AppIcons.icon("extra", "M12 2l10 10-10 10L2 12z")
    @JvmStatic val filterIcon = AppIcons.icon("filter", "M3 4h18l-7 8v8l-4-2v-6z")
    @JvmStatic val wifiIcon = AppIcons.icon("wifi", "M12 21L1 8a16 16 0 0 1 22 0z")
}
