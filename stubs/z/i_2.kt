// Shim: R8's static form of Arrangement (androidx.compose.foundation.layout).
package z

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

object i_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Vertical = Arrangement.Top

    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))

    @JvmStatic fun h(space: Float): Arrangement.Horizontal = Arrangement.spacedBy(Dp(space), Alignment.CenterHorizontally)
}
