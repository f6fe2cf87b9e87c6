// Shim: BlockRecord's kind 0 is foundation's CursorHandle restart (R8 merged it into the app's group);
// CursorHandle is internal in foundation and its JVM name (CursorHandle-USBMPiE) is one Java can't
// call, so BlockRecord calls it as IconRenderer.drawSizedIcon, with the touch size as a packed DpSize.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.chat.ui

import androidx.compose.foundation.text.CursorHandle
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

object IconRenderer {
    @JvmStatic
    @Composable
    fun drawSizedIcon(handle: OffsetProvider, modifier: Modifier, size: Long) =
        CursorHandle(handle, modifier, DpSize(Dp(Float.fromBits((size ushr 32).toInt())), Dp(Float.fromBits(size.toInt()))))
}
