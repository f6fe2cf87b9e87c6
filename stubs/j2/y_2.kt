// Shim: R8's merged static form of ui.layout facades (androidx.compose.ui.layout): b = SubcomposeLayout,
// f = boundsInWindow, h = findRootCoordinates, j = Modifier.layout, k = Modifier.onGloballyPositioned,
// l = Modifier.onPlaced, m = Modifier.onSizeChanged.
package j2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Constraints

object y_2 {
    @JvmStatic fun b(modifier: Modifier, measurePolicy: Function2<*, *, *>, composer: Composer, changed: Int) =
        Layouts.subcomposeLayout(modifier, measurePolicy, composer, changed)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun j(modifier: Modifier, measure: Function3<*, *, *, *>): Modifier =
        modifier.layout(measure as MeasureScope.(Measurable, Constraints) -> MeasureResult)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun k(modifier: Modifier, onPositioned: Function1<*, *>): Modifier =
        modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)

    @JvmStatic fun f(coordinates: LayoutCoordinates, clipBounds: Boolean): Rect = coordinates.boundsInWindow(clipBounds)

    @JvmStatic fun h(coordinates: LayoutCoordinates): LayoutCoordinates = coordinates.findRootCoordinates()

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun l(modifier: Modifier, onPlaced: Function1<*, *>): Modifier = modifier.onPlaced(onPlaced as (LayoutCoordinates) -> Unit)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun m(modifier: Modifier, onSizeChanged: Function1<*, *>): Modifier = modifier.onSizeChanged(onSizeChanged as (IntSize) -> Unit)
}
