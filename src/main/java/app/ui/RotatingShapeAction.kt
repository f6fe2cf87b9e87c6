/*
 * A callable that, given a path, size and layout direction, appends the shapePath built from the
 * size and amount.
 */
package app.ui

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

class RotatingShapeAction(
    val amount: Float,
) : (Path, Size, LayoutDirection) -> Unit {
    override fun invoke(path: Path, size: Size, layoutDirection: LayoutDirection) {
        path.addPath(shapePath(size, amount))
    }
}
