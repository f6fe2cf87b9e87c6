package app.ui

import l2.a
import i3.B
import b0.*

/**
 * Draws the content, then edge fades sized by how far the first and last visible items
 * reach past the viewport (unbounded when more items lie beyond).
 */
class ScrollEdgeDrawer(
    private val scrollState: b0.e0_2,
    private val padBefore: Float,
    private val padAfter: Float,
    private val reversed: Boolean,
) : p8.j_2 {

    override fun invoke(o: Any?): Any? = invoke(o as l2.i0_2)

    operator fun invoke(drawScope: l2.i0_2) {
        drawScope.a()
        val layout = scrollState.h()
        val padBeforePx = drawScope.B(padBefore)
        val padAfterPx = drawScope.B(padAfter)

        val visibleItems = layout.k as List<*>
        val first = b8.p_2.o0(visibleItems) as b0.t_2?
        val last = b8.p_2.v0(visibleItems) as b0.t_2?

        val startDistance = when {
            first == null -> 0
            // An item before the first visible one means the fade distance is unbounded.
            first.a > 0 -> Int.MAX_VALUE
            else -> (layout.l - first.p).coerceAtLeast(0)
        }
        val endDistance = when {
            last == null -> 0
            // With items past the last visible one, the end distance is unbounded too.
            last.a < layout.n - 1 -> Int.MAX_VALUE
            else -> (last.p + last.q - layout.m).coerceAtLeast(0)
        }

        // In reversed layout the start and end distances swap before drawing.
        if (layout.o) {
            drawEdgeFade(drawScope, endDistance, startDistance, padBeforePx, padAfterPx, reversed)
        } else {
            drawEdgeFade(drawScope, startDistance, endDistance, padBeforePx, padAfterPx, reversed)
        }
    }
}
