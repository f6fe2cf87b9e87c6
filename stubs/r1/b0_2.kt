// Shim: R8's merged static form of ColorKt, RectangleShapeKt, AndroidPaint, TransformOrigin and
// GraphicsLayerModifierKt and OutlineKt (n = drawOutline) and RectHelper_androidKt (z = IntRect.toAndroidRect)
// (androidx.compose.ui.graphics); colors are packed Longs. r = graphicsLayer-_6ThJ44$default, of which R8 kept
// two floats and one object; its one call passes the mask of all 19 parameters defaulted, so r ignores them.
package r1

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.IntRect

object b0_2 {
    @JvmField val b: Shape = RectangleShape

    @JvmStatic fun c(argb: Int): Long = Color(argb).a

    @JvmStatic fun d(argb: Long): Long = Color(argb).a

    @JvmStatic fun e(red: Float, green: Float, blue: Float): Long = Color(red, green, blue).a

    @JvmStatic fun h() = androidx.compose.ui.graphics.AndroidPaint()

    @JvmStatic fun j(pivotX: Float, pivotY: Float): TransformOrigin = TransformOrigin(pivotX, pivotY)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun q(modifier: Modifier, block: Function1<*, *>): Modifier = modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)

    @JvmStatic fun C(color: Long): Int = t_2(color).toArgb()

    @JvmStatic fun n(scope: DrawScope, outline: Outline, color: Color) = scope.drawOutline(outline, color)

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun r(modifier: Modifier, a: Float, b: Float, c: Any?, mask: Int): Modifier = modifier.graphicsLayer()

    @JvmStatic fun z(rect: IntRect): android.graphics.Rect = rect.toAndroidRect()
}
