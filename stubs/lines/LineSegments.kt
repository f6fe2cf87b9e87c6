// Shim: R8's outlines that append Compose path nodes to a node list, under the name Icons.java uses.
package lines

import androidx.compose.ui.graphics.vector.PathNode

object LineSegments {
    /** A relative line by (dx, dy). */
    @JvmStatic
    fun addPathSegment(dx: Float, dy: Float, nodes: ArrayList<PathNode>) {
        nodes.add(PathNode.RelativeLineTo(dx, dy))
    }

    /** A move to (x, y), then a horizontal line of the given length (as StoreKeys.addVertexPair). */
    @JvmStatic
    fun addPathSegment(x: Float, y: Float, nodes: ArrayList<PathNode>, length: Float) {
        nodes.add(PathNode.MoveTo(x, y))
        nodes.add(PathNode.RelativeHorizontalTo(length))
    }
}
