// Shims handing on to Compose's Color (a value class Java can't build) and SolidColor, under the
// names Icons.java and ThemedSectionSupport.java use. Colors travel as the packed Color value (a long).
package graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** SolidColor(packed color); Compose's SolidColor is in [brush]. */
class SolidColor(color: Long) {
    val brush: Brush = androidx.compose.ui.graphics.SolidColor(Color(color.toULong()))
}

object ArgbColor {
    @JvmField val BLACK: Long = Color.Black.value.toLong()
    @JvmField val WHITE: Long = Color.White.value.toLong()

    /** The dimmed backdrop's base color. */
    @JvmField val BASE: Long = BLACK

    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

object Colors {
    /** Color(argb): the packed value of a 0xAARRGGBB color. */
    @JvmStatic
    fun argb(argb: Long): Long = Color(argb).value.toLong()
}

/** Shapes by the names Java callers use. */
object Shapes {
    @JvmField val RECTANGLE: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
}
