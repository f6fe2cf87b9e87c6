package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

/** Keeps the accent popup's measured size in [size], which PopupOffset places it by (SectionsBoxContent). */
class LayoutRecorder(private val size: MutableState<Any?>, kind: Int) : (IntSize) -> Unit {
    override fun invoke(measured: IntSize) {
        size.value = measured
    }
}
