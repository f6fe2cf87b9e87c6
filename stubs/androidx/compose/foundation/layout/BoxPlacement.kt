// Shim: foundation's Box placement under the names app.ui.ComposeCallbacks' kind 2 (R8's copy of
// BoxMeasurePolicy's place lambda) imports: BoxMeasurePolicy is file-private in Box.kt, so it is seen as
// its MeasurePolicy; its alignment and placeInBox are reached through z.Layouts (reflective).
@file:JvmName("BoxPlacement")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

typealias BoxMeasurePolicy = MeasurePolicy

val MeasurePolicy.alignment: Alignment get() = z.Layouts.boxAlignment(this)

fun Placeable.PlacementScope.placeInBox(
    placeable: Placeable, measurable: Measurable, layoutDirection: LayoutDirection, boxWidth: Int, boxHeight: Int,
    alignment: Alignment,
) = z.Layouts.placeInBox(this, placeable, measurable, layoutDirection, boxWidth, boxHeight, alignment)
