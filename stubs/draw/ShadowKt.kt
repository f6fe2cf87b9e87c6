// Shim: the tree's made-up name (package draw) for ui.draw's Modifier.shadow, with the elevation as
// a Dp's float, for Java callers.
package draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object ShadowKt {
    @JvmStatic fun shadow(modifier: Modifier, elevation: Float, shape: Shape): Modifier = modifier.shadow(Dp(elevation), shape)
}
