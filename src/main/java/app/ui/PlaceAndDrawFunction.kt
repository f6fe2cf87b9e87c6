/*
 * A function object with two modes. Kind 0 places a placeable at x 0 with a rounded y offset
 * derived from the constraints held in scope. Kind 1 treats scope as a start time and passes the
 * time elapsed up to each frame to the animatable.
 */
package app.ui

import w0.*

import i3.d
import j2.j
import i3.j0
class PlaceAndDrawFunction private constructor(
    private val kind: Int,
    private val scope: Long,
    private val target: Any,
) : (Any?) -> Any? {
    constructor(scope: Long, animatable: w0.a1_2) : this(1, scope, animatable)
    constructor(placeable: j2.e1_2, constraints: Long) : this(0, constraints, placeable)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val placeable = target as j2.e1_2
            val placementScope = p1 as j2.d1_2
            val c = scope
            kb.f_2.d(c)
            placementScope.j(placeable, 0, Math.round(placementScope.j0(kb.f_2.C(c and 0xff00000000L, i3.o_2.d(c) * 0.12f))), 0.0f)
            Unit
        }
        else -> {
            val animatable = target as w0.a1_2
            // elapsed frame time in milliseconds
            val time = (p1 as Long - scope) / 1_000_000.0f
            animatable.g(time)
            Unit
        }
    }
}
