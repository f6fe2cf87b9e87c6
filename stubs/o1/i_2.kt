// Shim: R8's merged static form of the ui.draw facades (androidx.compose.ui.draw): a = alpha,
// c = clip, f = drawBehind.
package o1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope

object i_2 {
    @JvmStatic fun a(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    @JvmStatic fun c(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun f(modifier: Modifier, onDraw: Function1<*, *>): Modifier = modifier.drawBehind(onDraw as DrawScope.() -> Unit)
}
