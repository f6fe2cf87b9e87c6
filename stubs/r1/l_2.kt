// Shim: R8's name for BlendModeColorFilter (androidx.compose.ui.graphics), for Java callers, which
// can't build it (Color and BlendMode are value classes): l_2(color, mode) from a packed color and the
// blend mode's number (BlendMode's order: Clear, Src, Dst, SrcOver, DstOver, SrcIn, …).
@file:JvmName("l_2")

package r1

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color

fun l_2(color: Long, mode: Int): BlendModeColorFilter = BlendModeColorFilter(
    Color(color.toULong()),
    listOf(BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn)[mode],
)
