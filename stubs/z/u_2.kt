// Shim: R8's names in foundation-layout's Column placement (internal in Kotlin), for Kotlin callers
// (StateUpdateAction): u_2 = ColumnMeasurePolicy (b = its private horizontalAlignment, read
// reflectively), l1_2 = RowColumnParentData (c = crossAxisAlignment), CrossAxisAlignment.f = align.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "ClassName")

package z

import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.CrossAxisAlignment
import androidx.compose.foundation.layout.RowColumnParentData
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

typealias u_2 = ColumnMeasurePolicy
typealias l1_2 = RowColumnParentData

val ColumnMeasurePolicy.b: Alignment.Horizontal
    get() = javaClass.getDeclaredField("horizontalAlignment").apply { isAccessible = true }.get(this) as Alignment.Horizontal

val RowColumnParentData.c: CrossAxisAlignment? get() = crossAxisAlignment

fun CrossAxisAlignment.f(space: Int, size: Int, layoutDirection: LayoutDirection): Int =
    Layouts.alignCross(this, space, size, layoutDirection)
