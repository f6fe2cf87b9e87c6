package app.session

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope as NodeDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui.NavigationState as DayViewModel
import app.ui.Screen
import b0.a
import b0.h_2 as LazyListScope
import composable.ComposableLambda
import drawing.invoke
import graphics.Brushes
import graphics.OutlineDrawing
import graphics.alpha
import graphics.copy
import graphics.drawRect
import graphics.drawRoundRect
import kotlin.math.max
import layout.Placeable
import layout.PlacementScope
import layout.place
import kotlin.math.min
import lambdas.KeyedItemLambda
import node.canvasScope
import runtime.MutableState
import runtime.State
import snapshots.StateMap
import ui.BoardCounts
import ui.ContentTypeLambda
import ui.DaySelection
import ui.DragOffset
import ui.HandleDimens
import ui.ItemKeyLambda
import ui.ItemListViewModel
import ui.ItemRowContent
import ui.MeasuredEntry
import ui.Palette
import ui.PanelLayout
import ui.PanelState
import ui.PieceController
import ui.PieceLayout
import ui.PiecePosition
import ui.PieceState
import ui.SlotOffset
import unit.Constraints
import unit.Density
import unit.IntOffset
import unit.maxHeight
import unit.maxWidth
import unit.roundToPx
import unit.toPx
import unit.value
import util.MathUtils

/**
 * FontLambda's app kinds (13 to 17, 19 to 28 and the last, which stacks two placeables), moved out of R8's
 * merged group so they compile on their own: each casts first, second and arg to the types it expects.
 */
class FontAppLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            13 -> {
                val placeable = first as Placeable
                val constraints = second as Constraints
                val scope = arg as PlacementScope
                scope.place(
                    placeable,
                    (Constraints.maxWidth(constraints.value) - placeable.width) / 2,
                    MathUtils.roundToInt(Constraints.maxHeight(constraints.value) * 0.22f - placeable.height / 2.0f),
                    0.0f
                )
                Unit
            }
            14 -> {
                val viewModel = first as ItemListViewModel
                val onItemClick = second as (Any?) -> Any?
                val listScope = arg as LazyListScope
                val items = viewModel.items.value as List<*>
                val keyFactory = ItemKeyLambda(13)
                val count = items.size
                val keyLambda = KeyedItemLambda(8, keyFactory, items)
                val contentType = ContentTypeLambda(1, items)
                val rowContent = ItemRowContent(items, viewModel, onItemClick)
                // Items are read once from the view model's current value. The count, keys and
                // content types all come from that same list.
                listScope.a(count, keyLambda, contentType, ComposableLambda(802480018, true, rowContent))
                Unit
            }
            15 -> {
                val bounds = first as Rect
                val density = second as Density
                val bottom = bounds.bottom
                // x is always 0. y is the bottom of the bounds plus the handle spacing in pixels,
                // rounded.
                val packed = (0L shl 32) or
                    (MathUtils.roundToInt(density.toPx(HandleDimens.spacing) + bottom).toLong() and 0xffffffffL)
                IntOffset(packed)
            }
            16 -> {
                val onSubmit = first as (Any?, Any?) -> Any?
                val name = second as String
                onSubmit.invoke(name, arg)
                Unit
            }
            17 -> {
                val positions = first as StateMap<Any?, Any?>
                val entry = second as MeasuredEntry
                positions.put(entry.key, arg)
                Unit
            }
            19 -> {
                val shape = first as Shape
                val colorState = second as State<*>
                val scope = arg as NodeDrawScope
                scope.drawContent()
                OutlineDrawing.drawOutline(
                    scope,
                    shape.createOutline(scope.canvasScope.size, scope.layoutDirection, scope),
                    (colorState.value as Color).value
                )
                Unit
            }
            20 -> {
                val counts = first as BoardCounts
                val limit = second as Int?
                val index = arg as Int
                // 0: no limit or limit reached, 1: partly filled, 2: otherwise
                var state = 2
                if (limit != null) {
                    // The cell is read as an unsigned 16-bit count.
                    val count = counts.grid.cells[index].toInt() and 0xffff
                    if (count != limit) {
                        // A count of 0, or one above the limit, leaves the state at 2.
                        if (1 <= count && count < limit) {
                            state = 1
                        }
                    } else {
                        state = 0
                    }
                } else {
                    state = 0
                }
                state
            }
            21 -> {
                val viewModel = first as DayViewModel
                val selection = second as DaySelection
                val day = arg as String
                // Choosing the day that is already selected stores an empty string instead of that
                // day.
                val selectedDay = if (day == selection.selectedDay) "" else day
                viewModel.selectedDate.value = selectedDay
                viewModel.refresh()
                viewModel.navigate(Screen.Board)
                Unit
            }
            22 -> {
                val layout = first as PanelLayout
                val panel = second as PanelState
                val delta = arg as Float
                if (layout.isResizable) {
                    // Width stays between 304 and the smaller of 520 and half the screen, but
                    // never below 304. For example, on an 800-wide screen the range is 304 to 400,
                    // and on a 500-wide screen it is fixed at 304.
                    val width = (panel.width.floatValue + delta).coerceIn(
                        304.0f,
                        max(304.0f, min(520.0f, layout.screenWidth / 2.0f))
                    )
                    panel.width.floatValue = width
                }
                Unit
            }
            23 -> {
                val expanded = first as MutableState<*>
                val colorState = second as State<*>
                val scope = arg as DrawScope
                val handleWidth = HandleDimens.width
                // The strip is a quarter of the handle width, doubled while expanded.
                var stripWidth = scope.toPx(handleWidth) / 4
                if (expanded.value as Boolean) {
                    stripWidth *= 2.toFloat()
                }
                val stripTopDp = HandleDimens.spacing + handleWidth
                val stripTop = scope.toPx(stripTopDp)
                val half = 2.toFloat()
                val stripBottomInset = scope.toPx(handleWidth / half + stripTopDp)
                // The low 32 bits of the packed size hold the height, and the high 32 bits hold
                // the width.
                val stripHeight = Float.fromBits((scope.size() and 0xffffffffL).toInt()) - stripTop - stripBottomInset
                val accent = Palette.accent
                // Alpha ramps from 0 to 0.29 over the first and last 18%, so both ends of the
                // strip fade out.
                val colorStops = arrayOf(
                    Pair(0.0f, Color(Color.copy(accent, 0.0f))),
                    Pair(0.18f, Color(Color.copy(accent, 0.29f))),
                    Pair(0.82f, Color(Color.copy(accent, 0.29f))),
                    Pair(1.0f, Color(Color.copy(accent, 0.0f)))
                )
                // Faded vertical strip centred horizontally.
                scope.drawRect(
                    Brushes.verticalGradient(colorStops, stripTop, stripTop + stripHeight),
                    (((Float.fromBits((scope.size() shr 32).toInt()) - stripWidth) / 2.0f).toRawBits().toLong() shl 32)
                        or (stripTop.toRawBits().toLong() and 0xffffffffL),
                    (stripWidth.toRawBits().toLong() shl 32) or (stripHeight.toRawBits().toLong() and 0xffffffffL)
                )
                val handleWidthPx = scope.toPx(handleWidth)
                val handleHeightPx = scope.toPx(HandleDimens.height)
                val handleColor = if (expanded.value as Boolean) {
                    (colorState.value as Color).value
                } else {
                    // While collapsed, the handle keeps its color at 70% of its current alpha.
                    Color.copy((colorState.value as Color).value, Color.alpha((colorState.value as Color).value) * 0.7f)
                }
                val handleLeft = (Float.fromBits((scope.size() shr 32).toInt()) - handleWidthPx) / 2.0f
                // The handle sits above the vertical centre by the handle offset.
                val handleTop = Float.fromBits((scope.size() and 0xffffffffL).toInt()) / 2.0f - scope.toPx(HandleDimens.offset)
                val topLeft = (handleLeft.toRawBits().toLong() shl 32) or (handleTop.toRawBits().toLong() and 0xffffffffL)
                val handleSize = (handleWidthPx.toRawBits().toLong() shl 32) or (handleHeightPx.toRawBits().toLong() and 0xffffffffL)
                val radius = handleWidthPx / half
                scope.drawRoundRect(
                    handleColor,
                    topLeft,
                    handleSize,
                    (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL)
                )
                Unit
            }
            24 -> {
                val piece = first as PieceState
                val origin = second as PiecePosition
                val density = arg as Density
                val position = piece.position
                // Offset of the piece relative to the origin, each axis converted to pixels and
                // rounded separately.
                val packed = (density.roundToPx(position.x - origin.x).toLong() shl 32) or
                    (density.roundToPx(position.y - origin.y).toLong() and 0xffffffffL)
                IntOffset(packed)
            }
            25 -> {
                val piece = first as PieceState
                val slot = second as SlotOffset
                val density = arg as Density
                val drag = piece.dragOffset
                val x = drag.x + slot.offsetX
                val position = piece.position
                // Drag plus slot offset, minus the piece's resting position, gives the offset from
                // where the piece is laid out.
                val packed = (density.roundToPx(x - position.x).toLong() shl 32) or
                    (density.roundToPx(drag.y + slot.offsetY - position.y).toLong() and 0xffffffffL)
                IntOffset(packed)
            }
            26 -> {
                val layout = first as PanelLayout
                val drag = second as DragOffset
                val density = arg as Density
                val packed = (0L shl 32) or
                    (density.roundToPx(layout.headerHeight + 24.0f + 24.0f - 32.0f + drag.y).toLong() and 0xffffffffL)
                IntOffset(packed)
            }
            27 -> {
                val controller = first as PieceController
                val piece = second as PieceState
                controller.onPieceTapped(piece.id)
                Unit
            }
            28 -> {
                val drag = first as DragOffset
                val position = second as PiecePosition
                val density = arg as Density
                IntOffset(PieceLayout.offsetFor(density, drag, position.x, position.y))
            }
            else -> {
                val top = first as Placeable
                val bottom = second as Placeable
                val scope = arg as PlacementScope
                // The second placeable is placed directly below the first, at the first one's
                // height.
                scope.place(top, 0, 0, 0.0f)
                scope.place(bottom, 0, top.height, 0.0f)
                Unit
            }
        }
    }
}
