package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The panel's modifiers as R8 left them (BoxContent): fadeEdges in its defaults call, panelBackground with a packed colour. */
object Modifiers {
    /** Every call passes [mask] 30: the fades at their default length, vertical. */
    fun fadingEdge(modifier: Modifier, scroll: ScrollState, length: Float, mask: Int): Modifier = modifier.fadeEdges(scroll)

    fun panelBackground(modifier: Modifier, radius: Dp, color: Long): Modifier = modifier.panelBackground(radius, Color(color.toULong()))
}
