// Shim: made-up name for the end of DrawScope.withTransform (inlined by R8): the canvas restored and
// the draw context's size set back.
package drawutil

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

object ContextRestore {
    fun restore(context: DrawContext, size: Long) {
        context.canvas.restore()
        context.size = Size(size)
    }
}
