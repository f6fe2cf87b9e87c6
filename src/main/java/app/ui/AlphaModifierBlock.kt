/*
 * Single-argument callback switched by targetAccent: 0 casts the argument to a layer and passes 0
 * when accent is set, else 1; any other value casts it to a draw scope and draws in the indicator
 * color only when accent is set.
 */
package app.ui

import a8.*

import t1.G
import q1.b
import r1.d
import t1.c
import i3.B
class AlphaModifierBlock(
    val accent: Boolean,
    val targetAccent: Int,
) : p8.j_2 {
    override fun invoke(accentRef: Any?): Any? {
        when (targetAccent) {
            0 -> {
                // alpha block (graphics layer)
                val layer = accentRef as r1.o0_2
                layer.d(if (accent) 0.0f else 1.0f)
                return a8.d0_2.a
            }
            else -> {
                // circle drawn behind the content
                val drawScope = accentRef as t1.d_2
                if (accent) {
                    val color = ColorTokens.indicator()
                    // Half of a size read from the scope, added to the converted keyGap to give
                    // G's third argument.
                    val halfSize = q1.e_2.b(drawScope.c()) / 2
                    t1.d_2.G(drawScope, color, drawScope.B(DimensionConstants.keyGap) + halfSize, 0L, null, 124)
                }
                return a8.d0_2.a
            }
        }
    }
}
