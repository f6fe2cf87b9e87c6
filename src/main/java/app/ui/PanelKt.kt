/*
 * Builds Compose panels for a bar of actions, a quote preview, a pop-up menu next to a highlighted
 * element, and a text view with word selection, draggable handles and a context menu. The vertical
 * list from renderItemRows is reused by renderMenu and by the selection menu, and renderMenu's
 * size arithmetic follows its row and divider sizes. In renderSelectableText, state holds the
 * selection and the last TextLayoutResult; drawing and the handle popups read both. getHandleInfo
 * turns a selection end into a SelectionHandle, and getHandleRects turns that into stem and knob
 * rectangles, so the painted handles and their touch targets share one geometry. Nothing
 * selection-related appears until the first text layout has arrived.
 */
@file:JvmName("PanelKt")

package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.window.Popup
import kotlin.math.roundToInt

val panelShape = RoundedCornerShape(Corners.medium)

/**
 * Geometry of one selection handle in text-layout pixels: x is the left edge of the first selected
 * character or the right edge of the last one, top is that line's top, centerY the middle of the
 * line, and left marks the start handle.
 */
data class SelectionHandle(
    val x: Float,
    val top: Float,
    val centerY: Float,
    val left: Boolean
)

@Composable
fun renderItems(items: List<NavItem>, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .height(Dimensions.barHeight)
            .nearBackgroundShaped(AppTheme.dark, panelShape)
    ) {
        // A divider goes before every item but the first, so n items get n - 1 dividers.
        items.forEachIndexed { index, item ->
            if (index > 0) {
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(ThemeDefaults.dividerThickness)
                        .background(Color.White.copy(alpha = 0.18f))
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .clickableWithDefaults(RectangleShape, onClick = item.onClick)
                    .padding(horizontal = Dimensions.small),
                horizontalArrangement = Arrangement.spacedBy(Dimensions.tiny),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(item.glyph, null, Modifier.size(Dimensions.medium), Color.White)
                Text(
                    text = item.label.orEmpty(),
                    color = Color.White,
                    fontSize = TextSizes.label,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * The weighted inner Row takes all width left over, so the close button at the end keeps its fixed
 * size however long the quote is.
 */
@Composable
fun renderQuote(quote: String, onClose: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .height(AppTheme.rowHeight)
            .nearBackgroundShaped(Color.White, panelShape)
            .padding(start = Dimensions.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = AppTheme.itemSpacing,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.QUOTE, null, Modifier.size(Dimensions.medium), AppTheme.accentMuted)
            // The start padding reserves the bar width plus a small gap, so text never overlaps
            // the bar, which spans the column's full height.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .drawBehind {
                        // Vertical bar in front of the quoted text
                        drawRect(
                            color = AppTheme.accentMuted,
                            size = Size(ThemeDefaults.quoteBarWidth.toPx(), size.height)
                        )
                    }
                    .padding(start = ThemeDefaults.quoteBarWidth + Dimensions.small)
            ) {
                Row(
                    horizontalArrangement = AppTheme.itemSpacing,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        I18n.text("chat_quote_part") + " ·",
                        color = AppTheme.accentMuted,
                        fontSize = TextSizes.caption,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1
                    )
                    renderLogo(ThemeDefaults.logo)
                }
                // Newlines become spaces so the quote reads as one run that maxLines = 1 can cut
                // with an ellipsis.
                Text(
                    "«" + quote.replace('\n', ' ') + "»",
                    color = AppTheme.dark,
                    fontSize = ThemeDefaults.quoteTextSize,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        Box(
            modifier = Modifier
                .size(Dimensions.large + Dimensions.small)
                .clickableWithDefaults(CircleShape, onClick = onClose),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                AppIcons.Close,
                I18n.text("close"),
                Modifier.size(Dimensions.medium),
                AppTheme.accentHighlight
            )
        }
    }
}

/**
 * Shows content inside a white panel at the given bounds and places an item menu beside it. Both
 * are inside a full-size Box, so bounds and containerSize must be in that Box's pixel coordinates.
 */
@Composable
@JvmName("content")
fun renderMenu(
    bounds: Rect,
    containerSize: Size,
    items: List<NavItem>,
    onClose: () -> Unit,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    val gap = with(density) { Dimensions.small.toPx() }
    // The highlight grows bounds by gap on each side; with gap 8 px, a left/right of 100/200
    // becomes 92/208.
    val highlight = Rect(bounds.left - gap, bounds.top - gap, bounds.right + gap, bounds.bottom + gap)

    // Height is n rows plus n - 1 dividers, matching renderItemRows. For example, 3 items, row 48
    // px and divider 1 px give 146 px. For an empty list the divider count is clamped so the
    // height is 0 and not negative.
    val menuSize = with(density) {
        val rowHeight = AppTheme.rowHeight.toPx()
        val dividerHeight = ThemeDefaults.dividerThickness.toPx()
        Size(
            ThemeDefaults.menuWidth.toPx(),
            (items.size - 1).coerceAtLeast(0) * dividerHeight + items.size * rowHeight
        )
    }
    val margin = with(density) { AppTheme.screenMargin.toPx() }
    val spacing = with(density) { Dimensions.small.toPx() }

    // The menu hugs the right margin. With width 400, margin 16 and menu 200, x is 184; a
    // container narrower than the menu pins it to the left margin.
    val menuX = (containerSize.width - margin - menuSize.width).coerceAtLeast(margin)
    var menuY = highlight.bottom + spacing
    val above = highlight.top - spacing - menuSize.height
    // The menu goes below the highlight; if it does not fit, above it, else against the bottom margin.
    if (!(menuSize.height + menuY <= containerSize.height - margin)) {
        // Example: height 800, margin 16, menu 146, spacing 8, highlight 100..700. Below needs 708
        // + 146 <= 784, which fails. Above gives 100 - 8 - 146 = -54, which is under the margin.
        // So y becomes 800 - 16 - 146 = 638, and the menu overlaps the highlight.
        menuY = if (above >= margin) above else containerSize.height - margin - menuSize.height
    }
    // The final clamp keeps the top at the margin even when the menu is taller than the container;
    // it then runs past the bottom.
    val menuOffset = Offset(menuX, menuY.coerceAtLeast(margin))

    Box(modifier = Modifier.fillMaxSize()) {
        // Box children draw in order, so the scrim lies under the highlight panel and the menu
        // that follow it.
        Scrim(true, AppTheme.dark.copy(alpha = 0.34f).value.toLong(), onClose, currentComposer, 0, 0)
        // The padding equals gap, so content lands back at bounds.left/bounds.top with bounds'
        // width, framed by the white panel.
        Box(
            modifier = Modifier
                .offset { IntOffset(highlight.left.roundToInt(), highlight.top.roundToInt()) }
                .width(with(density) { highlight.width.toDp() })
                .consumeTouches()
                .nearBackgroundShaped(Color.White, panelShape)
                .padding(Dimensions.small)
        ) {
            content()
        }
        renderItemRows(
            items,
            modifier = Modifier
                .offset { IntOffset(menuOffset.x.roundToInt(), menuOffset.y.roundToInt()) }
                .consumeTouches()
        )
    }
}

/**
 * Rows have a fixed menuWidth and rowHeight, and dividers have dividerThickness; renderMenu
 * computes its menu height from these same sizes.
 */
@Composable
fun renderItemRows(items: List<NavItem>, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .width(ThemeDefaults.menuWidth)
            .nearBackgroundShaped(Color.White, panelShape)
    ) {
        items.forEachIndexed { index, item ->
            if (index > 0) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(ThemeDefaults.dividerThickness)
                        .background(ThemeDefaults.dividerColor)
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppTheme.rowHeight)
                    .clickableWithDefaults(RectangleShape, onClick = item.onClick)
                    .padding(horizontal = Dimensions.medium),
                horizontalArrangement = Arrangement.spacedBy(Dimensions.medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(item.glyph, null, Modifier.size(Dimensions.medium), AppTheme.accentMuted)
                Text(
                    text = item.label.orEmpty(),
                    color = AppTheme.dark,
                    fontSize = TextSizes.body,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Long press selects a word, the two handles move its ends, and a popup menu built from
 * items(selectedText) sits by the selection. A tap calls onDone.
 */
@Composable
@JvmName("renderSelectableText")
fun renderSelectableText(
    text: String,
    initialSelection: TextRange,
    fontSize: TextUnit,
    items: (String) -> List<NavItem>,
    onDone: () -> Unit
) {
    // The selection is keyed on text, so a new text resets it to initialSelection clamped into
    // 0..length, for example (3, 50) on 10 characters becomes (3, 10). A new initialSelection with
    // the same text does not reset it.
    var selection by remember(text) {
        mutableStateOf(
            TextRange(
                initialSelection.start.coerceIn(0, text.length),
                initialSelection.end.coerceIn(0, text.length)
            )
        )
    }
    // Stays null until the first onTextLayout, so the first frame shows plain text, and it keeps
    // the old layout for a frame after text changes.
    var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    // The text's coordinates let handle drags map from their popup into text space.
    var coordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    val density = LocalDensity.current
    val highlightColor = selectionHighlight
    val handleColor = AppTheme.accentMuted
    // One dividerThickness in pixels serves as the length unit for every handle measure in
    // getHandleRects.
    val handleUnit = with(density) { ThemeDefaults.dividerThickness.toPx() }
    val cornerRadius = with(density) { Corners.small.toPx() }
    Box {
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates = it }
                .pointerInput(text) {
                    // Long press selects the word boundary around the touched character; keying on
                    // text restarts the detector when the text changes.
                    detectTapGestures(
                        onLongPress = { position ->
                            layoutResult?.let { layout ->
                                selection = layout.getWordBoundary(layout.getOffsetForPosition(position))
                            }
                        },
                        onTap = { onDone() }
                    )
                }
                .drawWithContent {
                    val layout = layoutResult
                    val range = selection
                    // Besides the empty-selection check, the range must fit the laid-out text,
                    // since the layout may still belong to an earlier text.
                    if (layout == null || range.collapsed || range.end > layout.layoutInput.text.length) {
                        drawContent()
                    } else {
                        // Highlight behind the text, handles on top of it
                        drawPath(layout.getPathForRange(range.min, range.max), highlightColor)
                        drawContent()
                        // true paints the start handle and false the end handle, each as a stem
                        // plus a rounded knob.
                        for (start in listOf(true, false)) {
                            val (stem, knob) = getHandleRects(getHandleInfo(layout, range, start), handleUnit)
                            drawRect(handleColor, stem.topLeft, stem.size)
                            drawRoundRect(handleColor, knob.topLeft, knob.size, CornerRadius(cornerRadius))
                        }
                    }
                },
            color = AppTheme.dark,
            fontSize = fontSize,
            lineHeight = fontSize * 1.4f,
            onTextLayout = { layoutResult = it }
        )
        val layout = layoutResult
        // The same guard as in drawing: handles and menu appear only for a non-empty selection
        // that still lies inside the current text and its laid-out text.
        if (layout != null && !selection.collapsed && selection.end <= text.length && selection.end <= layout.layoutInput.text.length) {
            // Each handle popup is anchored at its knob center from getHandleRects, so the touch
            // target sits where the knob is painted.
            for (start in listOf(true, false)) {
                val handle = getHandleInfo(layout, selection, start)
                renderSelectionHandle(
                    getHandleRects(handle, handleUnit).second.center,
                    handle,
                    layout,
                    { coordinates },
                    { selection },
                    { selection = it }
                )
            }
            val range = selection
            val multiParagraph = layout.multiParagraph
            val first = layout.getBoundingBox(range.start)
            // end is exclusive, so end - 1 is the last selected character; the clamp keeps it at
            // start for a collapsed range.
            val lastOffset = (range.end - 1).coerceAtLeast(range.start)
            val last = layout.getBoundingBox(lastOffset)
            // A selection on one line is framed tightly; otherwise it spans the full text width
            val bounds = if (multiParagraph.getLineForOffset(range.start) == multiParagraph.getLineForOffset(lastOffset)) {
                Rect(first.left, first.top, last.right, last.bottom)
            } else {
                // A multi-line selection is framed from x 0 to the layout width, from the first
                // line's top to the last line's bottom.
                Rect(0f, first.top, layout.size.width.toFloat(), last.bottom)
            }
            // The guard above keeps end within text, so this substring takes only the selected
            // characters.
            val selectedText = text.substring(range.start, range.end)
            val margin = with(density) { AppTheme.screenMargin.toPx() }
            val spacing = with(density) { Dimensions.small.toPx() }
            // The positioner is remembered on bounds, margin and spacing, so a new one is built
            // only when the selection frame moves.
            Popup(
                popupPositionProvider = remember(bounds, margin, spacing) {
                    TooltipPositioner(bounds, margin, spacing)
                }
            ) {
                renderItemRows(items(selectedText))
            }
        }
    }
}

/**
 * Turns each drag position into a character offset and reports a new range. For the start handle,
 * start becomes at most end - 1. For the end handle, end becomes the offset + 1, clamped to the
 * text length and to at least start + 1. So a drag never collapses or reverses the selection.
 */
@Composable
@JvmName("renderSelectionHandle")
fun renderSelectionHandle(
    anchor: Offset,
    handle: SelectionHandle,
    layout: TextLayoutResult,
    coordinates: () -> LayoutCoordinates?,
    selection: () -> TextRange,
    onSelectionChange: (TextRange) -> Unit
) {
    // Half the side of the square touch box, passed to the positioner with the anchor.
    val radius = with(LocalDensity.current) { ((Dimensions.large + Dimensions.small) / 2).toPx() }
    // The drag handler is keyed only on which handle it is, so these holders let a running gesture
    // read the latest layout, selection and callback instead of the values captured when it started.
    val currentLayout by rememberUpdatedState(layout)
    val currentSelection by rememberUpdatedState(selection)
    val currentOnSelectionChange by rememberUpdatedState(onSelectionChange)
    // Distance from the knob center to the point on the text line the handle stands for
    val handleOffset by rememberUpdatedState(Offset(handle.x - anchor.x, handle.centerY - anchor.y))
    var handleCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    Popup(popupPositionProvider = remember(anchor, radius) { AnchorOffsetPositioner(anchor.packedValue, radius) }) {
        Box(
            modifier = Modifier
                .size(Dimensions.large + Dimensions.small)
                .onGloballyPositioned { handleCoordinates = it }
                .pointerInput(handle.left) {
                    detectDragGestures { change, _ ->
                        val textCoordinates = coordinates()
                        val own = handleCoordinates
                        if (textCoordinates != null && own != null) {
                            change.consume()
                            // The path goes from handle-box local position to screen, then to
                            // text-local position, plus handleOffset, so the hit test uses the
                            // text line and not the knob under the finger.
                            val point = textCoordinates.screenToLocal(own.localToScreen(change.position)) + handleOffset
                            val index = currentLayout.getOffsetForPosition(point)
                            val range = currentSelection()
                            currentOnSelectionChange(
                                if (handle.left) {
                                    // Example: range (5, 12) and a drag to index 20 give (11, 12),
                                    // keeping one character selected.
                                    TextRange(index.coerceAtMost(range.end - 1), range.end)
                                } else {
                                    // The + 1 includes the touched character, since end is
                                    // exclusive. With range (5, 12), index 3 gives end max(4, 6) =
                                    // 6, so the result is (5, 6).
                                    TextRange(range.start, (index + 1).coerceAtMost(currentLayout.layoutInput.text.length).coerceAtLeast(range.start + 1))
                                }
                            )
                        }
                    }
                }
        )
    }
}

/**
 * The start handle uses the first selected character; the end handle uses the last one, end - 1,
 * clamped to start so an empty range still yields a valid offset.
 */
fun getHandleInfo(
    layout: TextLayoutResult,
    selection: TextRange,
    start: Boolean
): SelectionHandle {
    val offset = if (start) selection.start else (selection.end - 1).coerceAtLeast(selection.start)
    val multiParagraph = layout.multiParagraph
    val line = multiParagraph.getLineForOffset(offset)
    val box = layout.getBoundingBox(offset)
    val top = multiParagraph.getLineTop(line)
    return SelectionHandle(
        if (start) box.left else box.right,
        top,
        (multiParagraph.getLineBottom(line) + top) / 2,
        start
    )
}

/**
 * The density parameter is the unit length (callers pass handleUnit), and the result is (stem,
 * knob). With unit 2, x 100 and top 50, the start handle has stem (96, 42, 100, 90) and knob (90,
 * 32, 106, 48) above the line. The end handle puts its stem right of x and its 8-unit knob below,
 * from top + 21 to top + 29 units.
 */
fun getHandleRects(
    handle: SelectionHandle,
    density: Float
): Pair<Rect, Rect> {
    val centerX = handle.x
    val y = handle.top
    if (handle.left) {
        val vertical = Rect(centerX - 2 * density, y - 4 * density, centerX, 20 * density + y)
        val circle = Rect(centerX - 5 * density, y - 9 * density, 3 * density + centerX, y - density)
        return vertical to circle
    }
    val stemWidth = 2 * density
    val vertical = Rect(centerX, y - stemWidth, stemWidth + centerX, 22 * density + y)
    val circle = Rect(centerX - 3 * density, 21 * density + y, 5 * density + centerX, 29 * density + y)
    return vertical to circle
}
