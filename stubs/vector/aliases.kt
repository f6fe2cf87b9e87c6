// Shim: the names StoreKeys.kt uses for Compose's path nodes.
package vector

import androidx.compose.ui.graphics.vector.PathNode

typealias PointNode = PathNode.MoveTo
typealias ValueNode = PathNode.RelativeHorizontalTo
