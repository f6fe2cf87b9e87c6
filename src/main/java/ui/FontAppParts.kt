package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// The app pieces FontAppLambda's kinds read (app/session/FontAppLambda.kt), in their plainest form. Lengths in dp
// travel as plain Floats, as the callers' arithmetic has them.

/** A list screen's items (kind 14). */
class ItemListViewModel(val items: State<List<Any?>>)

/** The list's item key (kind 14): the item's text. */
class ItemKeyLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = item.toString()
}

/** The list's content type (kind 14): none, as LazyListScope.items' default. */
class ContentTypeLambda(val kind: Int, val items: List<*>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}

/** One row of the list (kind 14): the item's text; a tap hands the item to onItemClick. */
@Suppress("UNUSED_PARAMETER")
fun ItemRowContent(items: List<*>, viewModel: ItemListViewModel, onItemClick: (Any?) -> Any?): @Composable LazyItemScope.(Int) -> Unit =
    { index ->
        val item = items[index]
        Text(item.toString(), Modifier.clickable { onItemClick(item) })
    }

/** The panel handle's sizes in dp (kinds 15, 23). */
object HandleDimens {
    const val spacing = 8.0f
    const val width = 4.0f
    const val height = 32.0f
    const val offset = 16.0f
}

/** A measured entry of a keyed layout (kind 17). */
class MeasuredEntry(val key: Any?)

/** The board's per-cell counts (kind 20). */
class BoardCounts(val grid: Grid) {
    class Grid(val cells: ShortArray)
}

/** The day the calendar shows as selected (kind 21). */
class DaySelection(val selectedDay: String)

/** The side panel's layout (kinds 22, 26). */
class PanelLayout(val isResizable: Boolean, val screenWidth: Float, val headerHeight: Float)

/** The side panel's width (kind 22). */
class PanelState(val width: MutableFloatState)

/** A puzzle piece's resting position (kinds 24, 28). */
class PiecePosition(val x: Float, val y: Float)

/** A drag's offset (kinds 25, 26, 28). */
class DragOffset(val x: Float, val y: Float)

/** A slot's offset (kind 25). */
class SlotOffset(val offsetX: Float, val offsetY: Float)

/** A puzzle piece (kinds 24, 25, 27). */
class PieceState(val id: Int, val position: PiecePosition, val dragOffset: DragOffset)

/** What a tap on a piece does (kind 27). */
fun interface PieceController {
    fun onPieceTapped(id: Int)
}

/** Where a dragged piece is laid out (kind 28): its position moved by the drag, packed. */
object PieceLayout {
    fun offsetFor(density: Density, drag: DragOffset, x: Float, y: Float): Long = with(density) {
        (Dp(x + drag.x).roundToPx().toLong() shl 32) or (Dp(y + drag.y).roundToPx().toLong() and 0xffffffffL)
    }
}
