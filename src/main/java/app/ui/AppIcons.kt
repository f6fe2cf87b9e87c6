package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/** Plain icon shapes: one filled path each, in a 24 by 24 viewport. */
object AppIcons {
    @JvmStatic
    fun icon(name: String, pathData: String): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
            .addPath(addPathNodes(pathData), fill = SolidColor(Color.Black))
            .build()

    @JvmField val check = icon("check", "M9 16.2L4.8 12l-1.4 1.4L9 19 21 7l-1.4-1.4z")
    @JvmField val close = icon("close", "M19 6.4L17.6 5 12 10.6 6.4 5 5 6.4 10.6 12 5 17.6 6.4 19 12 13.4 17.6 19 19 17.6 13.4 12z")
    val Close = close
    val cross = close
    val add = icon("add", "M19 13h-6v6h-2v-6H5v-2h6V5h2v6h6z")
    val star = icon("star", "M12 2l3 7h7l-5.5 4.5 2 7.5-6.5-4.5-6.5 4.5 2-7.5L2 9h7z")
    val HEART = icon("heart", "M12 21l-9-9a5 5 0 0 1 9-6 5 5 0 0 1 9 6z")
    val send = icon("send", "M2 21l21-9L2 3v7l15 2-15 2z")
    val retry = icon("retry", "M12 4V1L8 5l4 4V6a6 6 0 1 1-6 6H4a8 8 0 1 0 8-8z")
    val stop = icon("stop", "M6 6h12v12H6z")
    @JvmField val speaker = icon("speaker", "M3 9v6h4l5 5V4L7 9z")
    val trophy = icon("trophy", "M7 3h10v5a5 5 0 0 1-10 0zM11 13h2v5h3v2H8v-2h3z")
    @JvmField val streak = icon("streak", "M12 2l5 10a5 5 0 0 1-10 0z")
    val success = icon("success", "M12 2a10 10 0 1 0 0 20a10 10 0 1 0 0-20z")
    @JvmField val signOut = icon("signOut", "M10 17l5-5-5-5v3H3v4h7zM14 3h7v18h-7v-2h5V5h-5z")
    @JvmField val moreIcon = icon("more", "M7 10l5 5 5-5z")
    @JvmField val lessIcon = icon("less", "M7 14l5-5 5 5z")
    val idle = icon("idle", "M12 2a10 10 0 1 0 0 20a10 10 0 1 0 0-20zm0 3a7 7 0 1 1 0 14a7 7 0 1 1 0-14z")
    val active = icon("active", "M12 4a8 8 0 1 0 0 16a8 8 0 1 0 0-16z")
    val action = icon("action", "M13 2L4 14h7l-1 8 9-12h-7z")
    val almost = icon("almost", "M12 2a10 10 0 0 0 0 20z")
    val usage = icon("usage", "M4 20h4V10H4zM10 20h4V4h-4zM16 20h4v-7h-4z")
    @JvmField val Share = icon("share", "M12 3l5 5h-3v6h-4V8H7zM5 18h14v2H5z")
    @JvmField val Person = icon("person", "M12 12a4 4 0 1 0 0-8a4 4 0 1 0 0 8zM4 20a8 6 0 0 1 16 0z")
}

object ChatIcons {
    val Check = AppIcons.check
    val Copy = AppIcons.icon("copy", "M8 8h12v12H8zM4 4h12v2H6v10H4z")
    val ArrowDown = AppIcons.icon("arrowDown", "M11 4h2v12l5-5 1.4 1.4L12 20l-7.4-7.6L6 11l5 5z")
}
