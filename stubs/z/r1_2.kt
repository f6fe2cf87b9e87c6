// Shim: R8's static form of SizeKt (androidx.compose.foundation.layout); the int argument is the
// $default mask of the real method. The Dp overloads take the app's Dimensions values, which are Dp
// where R8's code had Floats. size(width, height) and sizeIn keep their real names (R8's letters for
// them are not known; Java callers had them half-renamed as ModifierHelper.size/sized$default).
package z

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object r1_2 {
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun a(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    @JvmStatic fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic fun f(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    @JvmStatic fun h(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else Dp(min), if (mask and 2 != 0) Dp.Unspecified else Dp(max))

    @JvmStatic fun f(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    @JvmStatic fun l(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    @JvmStatic fun l(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    @JvmStatic fun o(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    fun o(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

    // Kotlin callers pass Dp for the values they set and 0f for the defaulted ones.
    fun h(modifier: Modifier, min: Any, max: Any, mask: Int): Modifier =
        modifier.heightIn(min.dp(mask, 0, Dp.Unspecified), max.dp(mask, 1, Dp.Unspecified))

    @JvmStatic fun r(modifier: Modifier, alignment: Alignment, unbounded: Boolean): Modifier =
        modifier.wrapContentSize(alignment, unbounded)

    @JvmStatic fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))

    @JvmStatic fun sizeIn(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, mask: Int): Modifier =
        modifier.sizeIn(
            if (mask and 1 != 0) Dp.Unspecified else Dp(minWidth), if (mask and 2 != 0) Dp.Unspecified else Dp(minHeight),
            if (mask and 4 != 0) Dp.Unspecified else Dp(maxWidth), if (mask and 8 != 0) Dp.Unspecified else Dp(maxHeight),
        )
}
