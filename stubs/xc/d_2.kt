// Shim: xc.d_2 is R8's merge holding RectKt (androidx.compose.ui.geometry): d = Rect(offset, size),
// both packed.
package xc

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

object d_2 {
    @JvmStatic fun d(offset: Long, size: Long): Rect = Rect(Offset(offset), Size(size))
}
