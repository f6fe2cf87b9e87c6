/*
 * Draws the wrapped content first, then an indicator on top that starts at h.a.f() and spans
 * h.e.f() - h.a.f(), with the indicator height and line width converted to pixels.
 */
package app.ui

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import t.a
import t.e
import w0.f

class DrawWithContentLambda(val rect: t.r1_2, val lineWidth: Dp, val isReversed: Boolean) : (Any?) -> Any? {
    override operator fun invoke(p: Any?): Any? {
        val gp = p as ContentDrawScope
        gp.drawContent()

        val h = rect
        drawIndicator(
            gp,
            h.a.f(),
            h.e.f() - h.a.f(),
            with(gp) { indicatorHeight.toPx() },
            with(gp) { lineWidth.toPx() },
            isReversed,
        )

        return Unit
    }
}
