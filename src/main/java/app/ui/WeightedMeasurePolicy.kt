/*
 * Measures one child in one of two ways. The weighted path applies only when bounded is set,
 * maxLines is positive and not Int.MAX_VALUE, and weight is positive. Then the child is measured
 * with constraints built from weight, chromeHeight and maxLines, and a positive partHeight is
 * passed to onPartHeight. The layout then takes the incoming maxWidth and maxHeight, each at least
 * 1, and places through ModeOffsetAction with strutHeight. In every other case the child is
 * measured with the incoming constraints, and the layout reports the placeable's own size.
 */
package app.ui

import i3.g
import i3.h
import j2.e
import j2.h
import j2.i
import j2.W
import i3.a

class WeightedMeasurePolicy(
    val maxLines: Int,
    val bounded: Boolean,
    val weight: Float,
    val chromeHeight: Int,
    val onPartHeight: p8.j_2,
    val strutHeight: Float,
) : p8.n_2 {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val scope = o as j2.p0_2
        val measurable = o1 as j2.m0_2
        val constraints = o2 as i3.a_2
        val noLines = b8.x_2.h
        if (bounded) {
            if (maxLines > 0 && maxLines != Int.MAX_VALUE) {
                if (weight > 0.0f) {
                    val minH = q7.h_2.j(chromeHeight, 0, maxLines)
                    val part = r8.b_2.M(weight)
                    val partPlaceable = measurable.e(i3.b_2.b(if (part < 1) 1 else part, minH, maxLines, 1))
                    val partHeight = partPlaceable.i
                    if (partHeight > 0) {
                        onPartHeight.invoke(partHeight)
                    }
                    val maxWidth = i3.a_2.h(constraints.a)
                    val width = if (maxWidth < 1) 1 else maxWidth
                    val maxHeight = i3.a_2.g(constraints.a)
                    return scope.W(width, if (maxHeight >= 1) maxHeight else 1, noLines, ModeOffsetAction(strutHeight, partPlaceable))
                }
            }
        }
        val placeable = measurable.e(constraints.a)
        return scope.W(placeable.h, placeable.i, noLines, c0.r_2(placeable, 4))
    }
}
