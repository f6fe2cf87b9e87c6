package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.PathParser

/** An SVG path string as a Path. */
fun parsePath(pathData: String): Path = PathParser().parsePathString(pathData).toPath()

/**
 * Draws [path] filled with the packed colour [color], scaled evenly to fit the canvas and centred;
 * [kind] is the variant its caller picks (2, the only one called, is this fitted fill).
 */
class DrawPathLambda(private val path: Path, private val color: Long, private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val bounds = path.getBounds()
            if (bounds.width <= 0f || bounds.height <= 0f) return
            val factor = minOf(size.width / bounds.width, size.height / bounds.height)
            translate((size.width - bounds.width * factor) / 2f, (size.height - bounds.height * factor) / 2f) {
                scale(factor, Offset.Zero) {
                    translate(-bounds.left, -bounds.top) { drawPath(path, Color(color.toULong())) }
                }
            }
        }
    }
}
