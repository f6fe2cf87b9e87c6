// Shim: R8's names for ui.layout instance members, for Kotlin callers: Measurable.e = measure,
// Placeable.h/i = width/height, r = parentData, MeasureScope.W = layout, PlacementScope.j = place; LayoutCoordinates
// M = isAttached, S = size (packed), p = localPositionOf (packed offsets), U/d = localToRoot/localToWindow (packed offsets), w = localBoundingBoxOf.
package j2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

fun Measurable.e(constraints: Constraints): Placeable = measure(constraints)

val Placeable.h: Int get() = width

val Placeable.i: Int get() = height

fun Placeable.r(): Any? = parentData

@Suppress("UNCHECKED_CAST")
fun MeasureScope.W(width: Int, height: Int, alignmentLines: Map<out Any?, Any?>, placement: Function1<*, *>): MeasureResult =
    layout(width, height, alignmentLines as Map<AlignmentLine, Int>, placement as Placeable.PlacementScope.() -> Unit)

fun Placeable.PlacementScope.j(placeable: Placeable, x: Int, y: Int, zIndex: Float) = placeable.place(x, y, zIndex)

fun LayoutCoordinates.M(): Boolean = isAttached

fun LayoutCoordinates.S(): Long = size.run { width.toLong().shl(32) or (height.toLong() and 0xFFFFFFFFL) }

fun LayoutCoordinates.p(source: LayoutCoordinates, relativeToSource: Long): Long =
    localPositionOf(source, Offset(relativeToSource)).packedValue

fun LayoutCoordinates.U(offset: Long): Long = localToRoot(Offset(offset)).packedValue

fun LayoutCoordinates.d(offset: Long): Long = localToWindow(Offset(offset)).packedValue

fun LayoutCoordinates.w(source: LayoutCoordinates, clipBounds: Boolean): Rect = localBoundingBoxOf(source, clipBounds)

/** `layout` with the placement block as a plain function object (the tree's lambda groups). */
fun MeasureScope.layout(width: Int, height: Int, alignmentLines: Map<out androidx.compose.ui.layout.AlignmentLine, Int>, placement: Function1<*, *>): MeasureResult =
    W(width, height, alignmentLines, placement)

/** R8's name for PlacementScope.placeWithLayer with a layer block. */
fun Placeable.PlacementScope.s(placeable: Placeable, x: Int, y: Int, zIndex: Float, layerBlock: Function1<*, *>) =
    @Suppress("UNCHECKED_CAST")
    placeable.placeWithLayer(x, y, zIndex, layerBlock as androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit)
