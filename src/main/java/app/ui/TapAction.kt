package app.ui

import androidx.compose.ui.geometry.Offset

/** R8's group of tap callbacks; PointerDragHandler's TAP passes kind 4: a tap that is taken and does nothing, so nothing beneath gets it. */
class TapAction(val kind: Int) : (Offset) -> Unit {
    override fun invoke(position: Offset) {}
}
