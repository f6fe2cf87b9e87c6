package app.ui

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

/** Drag callback: mode 0 accumulates the drag amount, other modes consume the change and store the latest amount. */
class SliderUpdater(val offset: Ref.FloatRef, val mode: Int) : (PointerInputChange, Float) -> Unit {
  /**
   * Mode 0 sums every delta without consuming, so other handlers still see the event; any other
   * mode claims the event and keeps only the last amount.
   */
  override fun invoke(change: PointerInputChange, amount: Float) {
    when (mode) {
      0 -> offset.element += amount
      1 -> {
        change.consume()
        offset.element = amount
      }
      else -> {
        change.consume()
        offset.element = amount
      }
    }
  }
}
