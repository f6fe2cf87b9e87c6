// Shim handing on to Compose's ImageVector.Builder under the name Icons.java uses. Java can't call
// the builder itself (Dp, Color and the other value classes, addPath's mangled name), so the
// constructor and addPath take the arguments of the builder's default-argument forms: the last int
// is the mask whose bits mark the arguments left at their defaults.
package vector

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultPathName
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.DefaultStrokeLineMiter
import androidx.compose.ui.graphics.vector.DefaultStrokeLineWidth
import androidx.compose.ui.graphics.vector.DefaultTintBlendMode
import androidx.compose.ui.graphics.vector.DefaultTintColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import graphics.SolidColor

class VectorBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    mask: Int,
) {
    private val builder = ImageVector.Builder(
        name,
        defaultWidth.dp,
        defaultHeight.dp,
        viewportWidth,
        viewportHeight,
        if (mask.given(5)) Color(tintColor.toULong()) else DefaultTintColor,
        // Java callers leave the blend mode at its default (bit 6); Kotlin can't make one from an int.
        DefaultTintBlendMode,
        mask.given(7) && autoMirror,
    )

    fun build(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        fun addPath(
            builder: VectorBuilder,
            pathData: List<PathNode>,
            pathFillType: Int,
            name: String?,
            fill: SolidColor?,
            fillAlpha: Float,
            stroke: SolidColor?,
            strokeAlpha: Float,
            strokeLineWidth: Float,
            strokeLineCap: Int,
            strokeLineJoin: Int,
            strokeLineMiter: Float,
            mask: Int,
        ) {
            builder.builder.addPath(
                pathData,
                if (!mask.given(1)) DefaultFillType else if (pathFillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
                if (mask.given(2)) name!! else DefaultPathName,
                if (mask.given(3)) fill?.brush else null,
                if (mask.given(4)) fillAlpha else 1f,
                if (mask.given(5)) stroke?.brush else null,
                if (mask.given(6)) strokeAlpha else 1f,
                if (mask.given(7)) strokeLineWidth else DefaultStrokeLineWidth,
                if (!mask.given(8)) DefaultStrokeLineCap else when (strokeLineCap) {
                    0 -> StrokeCap.Butt
                    1 -> StrokeCap.Round
                    else -> StrokeCap.Square
                },
                if (!mask.given(9)) DefaultStrokeLineJoin else when (strokeLineJoin) {
                    0 -> StrokeJoin.Miter
                    1 -> StrokeJoin.Round
                    else -> StrokeJoin.Bevel
                },
                if (mask.given(10)) strokeLineMiter else DefaultStrokeLineMiter,
            )
        }
    }
}

private fun Int.given(bit: Int) = this and (1 shl bit) == 0
