/*
 * Writes an incoming value into target according to mode, gated by flag.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.ui.ChatHistoryHelper.isModelReady

private class TextSyncListener(private val flag: Boolean, private val target: MutableState<Any?>, private val mode: Int) : (Any?) -> Any {
  override fun invoke(value: Any?): Any {
  return when (mode) {
    0 -> { if (flag) target.value = value as String; Unit }
    // Mode 1 writes only when the model is ready and flag is false; any other mode stores the
    // value ANDed with flag.
    1 -> { if (isModelReady() && !flag) target.value = value as String; Unit }
    else -> { target.value = (value as Boolean) && flag }
  }
  }
}
