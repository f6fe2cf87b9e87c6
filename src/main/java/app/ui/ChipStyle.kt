package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// ChipGroupContent's pieces: the chips' look, the column's scrollbar and its layer.

/** A chip's look: the gap between its icon and label, its side padding and its label's weight. */
class ChipStyle(val contentSpacing: Dp, val horizontalPadding: Dp, val labelFontWeight: FontWeight)

object UiExtensions {
    /** The chips' look where no caller provides one. */
    @JvmField
    val LocalChipStyle = staticCompositionLocalOf { ChipStyle(ChipDimens.iconSpacing, Dimensions.chipPadding, FontWeight.Medium) }

    /**
     * A thin bar at the right edge showing where [state] is scrolled, [width] dp wide (4 when bit 1 of
     * [mask] is set); none while nothing scrolls.
     */
    @JvmStatic
    fun scrollbar(modifier: Modifier, state: ScrollState, width: Float, mask: Int): Modifier = modifier.drawWithContent {
        drawContent()
        if (state.maxValue in 1 until Int.MAX_VALUE) {
            val barWidth = (if (mask and 2 != 0) 4.dp else width.dp).toPx()
            val total = size.height + state.maxValue
            val height = size.height * size.height / total
            val top = size.height * state.value / total
            drawRect(AppTheme.grayColor, Offset(size.width - barWidth, top), Size(barWidth, height))
        }
    }
}

/** A layer moved down by [spacing] dp ([kind] 12). */
class ChipLambda(val kind: Int, val spacing: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.translationY = scope.density * spacing
    }
}
