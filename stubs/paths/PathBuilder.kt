// Shim handing on to Compose's vector PathBuilder under the name and member shapes Icons.java uses:
// its arcs leave the rotation at 0 (and arcTo the large-arc flag off).
package paths

import androidx.compose.ui.graphics.vector.PathNode

class PathBuilder {
    private val builder = androidx.compose.ui.graphics.vector.PathBuilder()

    @JvmField val nodes: List<PathNode> = builder.nodes

    fun moveTo(x: Float, y: Float) = builder.moveTo(x, y)

    fun lineTo(x: Float, y: Float) = builder.lineTo(x, y)

    fun lineToRelative(dx: Float, dy: Float) = builder.lineToRelative(dx, dy)

    fun horizontalTo(x: Float) = builder.horizontalLineTo(x)

    fun horizontalToRelative(dx: Float) = builder.horizontalLineToRelative(dx)

    fun verticalTo(y: Float) = builder.verticalLineTo(y)

    fun verticalToRelative(dy: Float) = builder.verticalLineToRelative(dy)

    fun arcTo(a: Float, b: Float, x: Float, y: Float, isPositiveArc: Boolean) =
        builder.arcTo(a, b, 0f, false, isPositiveArc, x, y)

    fun arcToRelative(a: Float, b: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean, dx: Float, dy: Float) =
        builder.arcToRelative(a, b, 0f, isMoreThanHalf, isPositiveArc, dx, dy)

    fun close() = builder.close()
}
