// Shim handing on to Compose's vector PathParser under the name and member shapes Icons.java uses:
// parse(pathData) leaves the path's nodes in [nodes], a list made with the given capacity.
package parsing

import androidx.compose.ui.graphics.vector.PathNode

class PathParser(private val capacity: Int) {
    @JvmField var nodes: ArrayList<PathNode>? = null

    fun parse(pathData: String) {
        nodes = androidx.compose.ui.graphics.vector.PathParser().pathStringToNodes(pathData, ArrayList(capacity))
    }
}
