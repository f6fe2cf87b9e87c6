package c0

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

/** The map's vignette (GradientDrawer, kind 1): the shade over the whole scope, then the fade over its top [extent]. */
fun w0_2(vignette: Brush, extent: Float, fade: Brush, kind: Int): (DrawScope) -> Unit = {
    it.drawRect(vignette)
    it.drawRect(fade, size = Size(it.size.width, extent))
}
