// Shim: made-up names for DrawScope (drawing.PaintScope) and its draw calls' $default forms, as
// app/functions/ActionLambda.kt calls them; they hand on to t1/d_2.kt's (packed offsets and sizes as
// Longs, the last int the real method's $default mask). `size()` reads size packed (Size's invoke).
package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

typealias PaintScope = DrawScope

operator fun Size.invoke(): Long = packedValue

/** drawRect(brush, topLeft, size, alpha, style, blendMode). */
fun DrawScope.Companion.fillRect(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, blendMode: Int, mask: Int) =
    t1.K(scope, brush, topLeft, size, alpha, style, blendMode, mask)

/** drawPath(path, color, style). */
fun DrawScope.Companion.fillPathColor(scope: DrawScope, path: Path, color: Color, style: DrawStyle?, mask: Int) =
    t1.o(scope, path, color.value.toLong(), style, mask)

/** drawPath(path, brush, alpha, style). */
fun DrawScope.Companion.fillPath(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) =
    t1.i0(scope, path, brush, alpha, style, mask)

/** drawImage(image, topLeft, alpha, colorFilter); style and blendMode at their defaults. */
fun DrawScope.Companion.drawBitmap(scope: DrawScope, image: ImageBitmap, topLeft: Long, alpha: Float, colorFilter: ColorFilter?, blendMode: Int, mask: Int) =
    scope.drawImage(
        image, if (mask and 2 == 0) Offset(topLeft) else Offset.Zero, if (mask and 4 == 0) alpha else 1f,
        colorFilter = if (mask and 16 == 0) colorFilter else null,
    )
