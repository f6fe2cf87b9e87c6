package app.ui

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path

/** What kind of step a TimedStep is; its callers only hand it on. */
interface StepKind

/** Data a TimedStep may carry beside its step; its callers only hand it on. */
interface StepExtra

/** Where a popup is anchored: the bounds it is placed against, kept up to date by its owner. */
class PopupAnchor(var point: Rect = Rect.Zero)

/** A rectangle filling [size], turned by [amount] degrees about its centre. */
fun shapePath(size: Size, amount: Float): Path {
    val path = Path()
    path.addRect(Rect(0f, 0f, size.width, size.height))
    val matrix = Matrix()
    matrix.translate(size.width / 2f, size.height / 2f)
    matrix.rotateZ(amount)
    matrix.translate(-size.width / 2f, -size.height / 2f)
    path.transform(matrix)
    return path
}
