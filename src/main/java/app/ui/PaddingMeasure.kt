/*
 * Measures one child with constraints offset by a padding derived from the spacing dimension,
 * where start and end each switch on an extra share. It then reports a size computed from the
 * child's measured size and places the child at x = extraStart, y = padding.
 */
package app.ui

import j2.e
import j2.h
import j2.i
import j2.W
import i3.R
import i3.a
import j2.j

class PaddingMeasure(
    private val start: Boolean,
    private val end: Boolean
) : (j2.p0_2, j2.m0_2, i3.a_2) -> Any {
    override fun invoke(scope: j2.p0_2, measurable: j2.m0_2, constraints: i3.a_2): Any {
        val spacing = DimensionConstants.spacing
        val padding = scope.R(spacing)
        val extraStart = if (!start) 0 else padding
        val extraEnd = if (!end) 0 else padding
        val c = constraints.a
        // With start on, horizontal is twice the padding, so a padding of 16 px gives 32.
        val horizontal = extraStart * 2
        val placeable = measurable.e(i3.b_2.i(c, horizontal, padding + extraEnd))
        val width = i3.b_2.g(c, placeable.h - horizontal)
        val height = i3.b_2.f(c, placeable.i - padding - extraEnd)
        val place: (j2.d1_2) -> Unit = { it.j(placeable, extraStart, padding, 0.0f) }
        return scope.W(width, height, emptyMap(), place)
    }
}
