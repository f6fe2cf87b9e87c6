// Shim: R8's merged static form of PaddingKt, OffsetKt, AspectRatioKt, IntrinsicKt, SpacerKt,
// BoxWithConstraintsKt and FlowLayoutKt (androidx.compose.foundation.layout); an int after the
// values is the $default mask of the real method (a set bit: that value takes its default). The Dp
// overloads take the app's Dimensions values, which are Dp where R8's code had Floats.
package z

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

object c_2 {
    @JvmStatic fun a(modifier: Modifier?, alignment: Alignment?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int) =
        Layouts.boxWithConstraints(modifier ?: Modifier, alignment, content, composer, changed, defaults)

    @JvmStatic fun b(
        modifier: Modifier, horizontal: Arrangement.Horizontal, vertical: Arrangement.Vertical, alignment: Alignment.Vertical?,
        maxItemsInEachRow: Int, maxLines: Int, content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = Layouts.flowRow(modifier, horizontal, vertical, alignment, maxItemsInEachRow, maxLines, content, composer, changed, defaults)

    /** c = FlowRow(modifier, horizontal, vertical, overflow, content) (e1.c_2's kind 3). */
    @OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
    @Suppress("DEPRECATION")
    @JvmStatic fun c(
        modifier: Modifier, horizontal: Arrangement.Horizontal, vertical: Arrangement.Vertical,
        overflow: androidx.compose.foundation.layout.FlowRowOverflow, content: Function3<*, *, *, *>, composer: Composer, changed: Int,
    ) = Layouts.flowRow(modifier, horizontal, vertical, overflow, content, composer, changed)

    @JvmStatic fun d(mask: Int, horizontal: Float, vertical: Float): PaddingValues =
        PaddingValues(Dp(if (mask and 1 != 0) 0f else horizontal), Dp(if (mask and 2 != 0) 0f else vertical))

    @JvmStatic fun e(modifier: Modifier, composer: Composer) = Layouts.spacer(modifier, composer)

    @JvmStatic fun h(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)

    @JvmStatic fun m(modifier: Modifier): Modifier = modifier.height(IntrinsicSize.Min)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun r(modifier: Modifier, offset: Function1<*, *>): Modifier = modifier.offset(offset as Density.() -> IntOffset)

    @JvmStatic fun t(modifier: Modifier, x: Float, y: Float, mask: Int): Modifier =
        modifier.offset(Dp(if (mask and 1 != 0) 0f else x), Dp(if (mask and 2 != 0) 0f else y))

    fun t(modifier: Modifier, x: Float, y: Dp, mask: Int): Modifier = modifier.offset(Dp(if (mask and 1 != 0) 0f else x), y)

    @JvmStatic fun u(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    @JvmStatic fun u(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

    @JvmStatic fun v(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier = modifier.padding(horizontal, vertical)

    @JvmStatic fun v(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(Dp(horizontal), Dp(vertical))

    @JvmStatic fun w(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        v(modifier, if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical)

    @JvmStatic fun y(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            Dp(if (mask and 1 != 0) 0f else start), Dp(if (mask and 2 != 0) 0f else top),
            Dp(if (mask and 4 != 0) 0f else end), Dp(if (mask and 8 != 0) 0f else bottom),
        )

    // Kotlin callers pass Dp for the values they set and 0f for the defaulted ones.
    fun w(modifier: Modifier, horizontal: Any, vertical: Any, mask: Int): Modifier =
        modifier.padding(horizontal.dp(mask, 0), vertical.dp(mask, 1))

    fun y(modifier: Modifier, start: Any, top: Any, end: Any, bottom: Any, mask: Int): Modifier =
        modifier.padding(start.dp(mask, 0), top.dp(mask, 1), end.dp(mask, 2), bottom.dp(mask, 3))
}

/** A Dp or a raw Float as Dp; 0.dp where mask bit [bit] marks the value defaulted. */
internal fun Any.dp(mask: Int, bit: Int, default: Dp = Dp(0f)): Dp =
    if (mask and (1 shl bit) != 0) default else this as? Dp ?: Dp(this as Float)
