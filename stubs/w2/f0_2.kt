// Shim: R8's merged static form of ui.text facades (androidx.compose.ui.text): b = TextRange,
// d = DrawScope.drawText(layoutResult, color, topLeft) with the real method's $default mask,
// i = rememberTextMeasurer, j = resolveDefaults. drawnText (the start's hook) sees each text drawn so,
// with its top left.
package w2

import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection

object f0_2 {
    @JvmField var drawnText: ((TextLayoutResult, Offset) -> Unit)? = null

    @JvmName("b")
    @JvmStatic fun b(start: Int, end: Int): TextRange = TextRange(start, end)

    @JvmStatic fun d(scope: DrawScope, layoutResult: TextLayoutResult, color: Long, topLeft: Long, mask: Int) {
        val at = if (mask and 4 != 0) Offset.Zero else Offset(topLeft)
        drawnText?.invoke(layoutResult, at)
        scope.drawText(layoutResult, if (mask and 2 != 0) Color.Unspecified else Color(color.toULong()), at)
    }

    @JvmStatic fun i(composer: Composer): TextMeasurer = Texts.rememberTextMeasurer(composer)

    @JvmStatic fun j(style: TextStyle, layoutDirection: LayoutDirection): TextStyle = resolveDefaults(style, layoutDirection)
}
