/*
 * Places a slot's placeable at the origin, with a z-index that falls the further its offset, index
 * * px, lies from the scroll value.
 */
package app.ui

import a8.*
import j2.j
import t.a
import w0.f

class ScrollOffsetLayout(
    val placeable: j2.e1_2,
    val index: Int,
    val px: Int,
    val scroll: t.r1_2,
) : p8.j_2 {
    override fun invoke(o: Any?): Any? {
        val scope = o as j2.d1_2
        val offset = index * px
        // Lower z-index the further this slot lies outside [scroll, scroll + 2 * px].
        val before = -(offset - scroll.a.f()).toFloat()
        val clampedBefore = if (before < 0.0f) 0.0f else before
        val after = (offset - scroll.a.f()).toFloat() - px * 2
        // Example: px 100, index 3 and scroll 50 give offset 300, after 50 and before 0, so the
        // z-index is -50.
        val zIndex = -((if (!(after < 0.0f)) after else 0.0f) + clampedBefore)
        scope.j(placeable, 0, 0, zIndex)
        return a8.d0_2.a
    }
}
