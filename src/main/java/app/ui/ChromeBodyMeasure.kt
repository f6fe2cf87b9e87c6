package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Custom layout for the guide mode. Measures the chrome (header + hero) to find its real
 * height, then gives the body the EXACT remaining height and places it right under it.
 * If the remaining height is below [minBodyHeight], the body gets the larger of
 * [totalHeight] and [minBodyHeight] instead.
 */
internal class ChromeBodyMeasure(
    private val totalHeight: Int,
    private val minBodyHeight: Int,
    private val contentBuilder: @Composable () -> Unit,
    private val bodyBuilder: @Composable () -> Unit,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult = with(scope) {
        val w = constraints.maxWidth
        // The chrome is measured with unbounded height so its natural height is known before the
        // body is sized.
        val chrome = subcompose("chrome", contentBuilder).first()
            .measure(Constraints(maxWidth = w, maxHeight = Constraints.Infinity))
        var bodyH = (totalHeight - chrome.height).coerceAtLeast(0)
        // If the leftover is too small, the body takes at least the full height. For example,
        // total 800, chrome 700 and minimum 200 give a body of 800.
        if (bodyH < minBodyHeight) bodyH = maxOf(totalHeight, minBodyHeight)
        val body = subcompose("body", bodyBuilder).first()
            .measure(Constraints.fixed(w, bodyH))
        // The reported height is chrome plus body, which can exceed totalHeight.
        layout(w, chrome.height + body.height) {
            chrome.place(0, 0)
            body.place(0, chrome.height)
        }
    }
}
