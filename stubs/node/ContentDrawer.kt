// Shim: made-up name for ContentDrawScope (node.ContentDrawer); canvasScope is the scope it draws with
// (the node's canvas draw scope, itself).
package node

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope

typealias ContentDrawer = ContentDrawScope

val ContentDrawScope.canvasScope: DrawScope get() = this

/** center (packed). */
fun DrawScope.centerPoint(): Long = center.packedValue

val DrawScope.context: DrawContext get() = drawContext

/** size (packed). */
fun DrawContext.currentSize(): Long = size.packedValue

/** canvas(): the canvas itself, read as R8's getter call. */
operator fun Canvas.invoke(): Canvas = this
