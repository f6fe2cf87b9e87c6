/*
 * Paints a text selection in two layers. First a rounded fill is drawn for each selected line,
 * then the text itself, then two pairs of rectangles for the selection's ends. When there is no
 * layout yet or the selection is collapsed, only the text is drawn.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange

// Рисует под текстом заливку выделения построчно, а поверх текста —
// маркеры на обоих концах выделения.
internal class SelectionHighlightDrawer(
    private val color: Color,
    private val radius: Float,
    private val inset: Float,
    private val highlightColor: Color,
    private val layoutState: MutableState<TextLayoutResult?>,
    private val selectionState: MutableState<TextRange>,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        val layout = layoutState.value
        if (layout != null && !selectionState.value.collapsed) {
            val selection = selectionState.value
            // selection.max is exclusive, so end is the last selected character: a selection of
            // 3..7 gives end 6.
            var end = selection.max - 1
            val start = selection.min
            if (end < start) {
                end = start
            }
            val paragraph = layout.multiParagraph
            val firstLine = paragraph.getLineForOffset(selection.min)
            val lastLine = paragraph.getLineForOffset(end)
            val lineRects = (firstLine..lastLine).map { line ->
                val left = if (line == firstLine) {
                    layout.getBoundingBox(selection.min).left
                } else {
                    layout.getLineLeft(line)
                }
                val right = if (line == lastLine) {
                    layout.getBoundingBox(end).right
                } else {
                    layout.getLineRight(line)
                }
                Rect(left, paragraph.getLineTop(line), right, paragraph.getLineBottom(line))
            }
            for (rect in lineRects) {
                scope.drawRoundRect(color, rect.topLeft, rect.size, CornerRadius(radius))
            }
        }
        // The fill is drawn before the text, so it sits under the glyphs.
        scope.drawContent()
        if (layout != null && !selectionState.value.collapsed) {
            // Each end gets two rectangles from getHandleRects, both drawn in highlightColor on
            // top of the text.
            for (isStart in listOf(true, false)) {
                val parts = getHandleRects(
                    getHandleInfo(layout, selectionState.value, isStart),
                    inset
                )
                val stem = parts.first
                val knob = parts.second
                scope.drawRect(highlightColor, stem.topLeft, stem.size)
                scope.drawRect(highlightColor, knob.topLeft, knob.size)
            }
        }
    }
}
