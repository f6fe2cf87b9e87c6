// Shim: R8's merged static form of ui.layout facades (androidx.compose.ui.layout): b = SubcomposeLayout,
// j = Modifier.layout, k = Modifier.onGloballyPositioned.
package j2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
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
}
