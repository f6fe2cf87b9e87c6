// Shim: R8's static form of Arrangement (androidx.compose.foundation.layout); the Dp overloads
// take the app's Dimensions values, which are Dp where R8's code had Floats.
package z

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

object i_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Vertical = Arrangement.Top

    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))

    @JvmStatic fun g(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)

    @JvmStatic fun h(space: Float): Arrangement.Horizontal = Arrangement.spacedBy(Dp(space), Alignment.CenterHorizontally)

    fun h(space: Dp): Arrangement.Horizontal = Arrangement.spacedBy(space, Alignment.CenterHorizontally)
}
