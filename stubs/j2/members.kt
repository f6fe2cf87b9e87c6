// Shim: R8's names for ui.layout instance members, for Kotlin callers: Measurable.e = measure,
// Placeable.h/i = width/height, MeasureScope.W = layout.
package j2

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

fun Measurable.e(constraints: Constraints): Placeable = measure(constraints)

val Placeable.h: Int get() = width

val Placeable.i: Int get() = height

@Suppress("UNCHECKED_CAST")
fun MeasureScope.W(width: Int, height: Int, alignmentLines: Map<*, *>, placement: Function1<*, *>): MeasureResult =
    layout(width, height, alignmentLines as Map<AlignmentLine, Int>, placement as Placeable.PlacementScope.() -> Unit)
