/*
 * Makes a text selection handle draggable. SelectionHandleArea sizes the touch box, stores its
 * coordinates and installs a HandleDragInputHandler, which runs detectDragGestures with a
 * SelectionGestureHandler as the drag callback. Each drag event maps the finger into the text
 * layout's space, looks up the character offset there, and reports a TextRange that moves only
 * this handle's end. The layout, selection, callback and offset all live in MutableState holders
 * that are read at event time, so each drag sees current values without the handler being rebuilt.
 */
package app.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange

// Touch target of a selection handle: records its coordinates and reacts to drags.
@Composable
fun SelectionHandleArea(
    layoutState: SelectionHandle,
    layoutCoordinatesProvider: () -> LayoutCoordinates?,
    dragOffset: MutableState<Offset>,
    textLayoutResult: MutableState<TextLayoutResult>,
    selectionProvider: MutableState<() -> TextRange>,
    onSelectionChange: MutableState<(TextRange) -> Unit>,
    handleCoordinates: MutableState<LayoutCoordinates?>,
) {
    // Remembering the lambda hands onGloballyPositioned the same instance on every recomposition.
    val onPositioned: (LayoutCoordinates) -> Unit =
        remember { { coordinates -> handleCoordinates.value = coordinates } }
    val modifier = Modifier
        .size(Dimens.spacingXl + Dimens.spacingSm)
        .onGloballyPositioned(onPositioned)
    // The handler is rebuilt only when one of these holders or the provider is replaced, not when
    // their values change.
    val handler = remember(
        layoutCoordinatesProvider,
        dragOffset,
        textLayoutResult,
        selectionProvider,
        onSelectionChange,
        layoutState,
    ) {
        HandleDragInputHandler(
            layoutCoordinatesProvider,
            layoutState,
            handleCoordinates,
            dragOffset,
            textLayoutResult,
            selectionProvider,
            onSelectionChange,
        )
    }
    // layoutState.left is the key, so switching between the start and end handle restarts the
    // pointer input.
    Box(modifier.pointerInput(layoutState.left, handler))
}

class SelectionGestureHandler(
    val layoutCoordinatesProvider: () -> LayoutCoordinates?,
    val layoutState: SelectionHandle,
    val handleCoordinates: MutableState<LayoutCoordinates?>,
    val dragOffset: MutableState<Offset>,
    val textLayoutResult: MutableState<TextLayoutResult>,
    val selectionProvider: MutableState<() -> TextRange>,
    val onSelectionChange: MutableState<(TextRange) -> Unit>,
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // The change is consumed first, so enclosing gesture handlers do not also act on this
        // drag, even when the early returns below fire.
        change.consume()
        // Before the handle or the text has been laid out, the drag event is ignored.
        val composed =
            handleCoordinates.value ?: return
        val rawCoordinates =
            layoutCoordinatesProvider() ?: return
        // The pointer is converted from handle space to root space, then into the text's own
        // space, then shifted by dragOffset. For example, a root point of (120,300) with the text
        // origin at (20,100) and dragOffset (0,-10) gives (100,190).
        val position = composed.localToRoot(change.position) -
            rawCoordinates.localToRoot(Offset.Zero) +
            dragOffset.value
        var offset = textLayoutResult.value.getOffsetForPosition(position)
        val selection = selectionProvider.value()
        val length = textLayoutResult.value.layoutInput.text.text.length
        val onChange = onSelectionChange.value
        val range: TextRange
        if (layoutState.left) {
            // Moving the start: keep it before the current end.
            val limit = selection.max - 1
            if (offset > limit) {
                offset = limit
            }
            range = TextRange(if (offset >= 0) offset else 0, selection.max)
        } else {
            // Moving the end: keep it after the current start and within the text.
            val start = selection.min
            // With a selection of 5..9, dragging the end to offset 2 lifts it to 6 and gives 5..6.
            // An offset past the text length is cut to the length.
            val limit = selection.min + 1
            if (offset < limit) {
                offset = limit
            }
            range = TextRange(start, if (offset <= length) offset else length)
        }
        onChange(range)
    }
}

/** The handle's drags: each move goes to [SelectionGestureHandler]. */
class HandleDragInputHandler(
    private val layoutCoordinatesProvider: () -> LayoutCoordinates?,
    private val layoutState: SelectionHandle,
    private val handleCoordinates: MutableState<LayoutCoordinates?>,
    private val dragOffset: MutableState<Offset>,
    private val textLayoutResult: MutableState<TextLayoutResult>,
    private val selectionProvider: MutableState<() -> TextRange>,
    private val onSelectionChange: MutableState<(TextRange) -> Unit>,
) : PointerInputEventHandler {
    /**
     * Only onDrag is supplied, so drag start, end and cancel use the defaults of
     * detectDragGestures.
     */
    override suspend fun PointerInputScope.invoke() = detectDragGestures(
        onDrag = SelectionGestureHandler(
            layoutCoordinatesProvider, layoutState, handleCoordinates, dragOffset, textLayoutResult, selectionProvider, onSelectionChange,
        ),
    )
}
