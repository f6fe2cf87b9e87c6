package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/** Kind 11: the logo is laid out, so its animation may run (ShadowUtils.drawShadowLayer). */
class DrawBlock(val shown: MutableState<Boolean>, val kind: Int) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        shown.value = true
    }
}
