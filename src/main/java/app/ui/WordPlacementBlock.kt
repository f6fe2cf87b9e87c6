/*
 * Block picked by mode. Mode 0 draws target with an alpha read from the placement values. Any
 * other mode sets a uniform scale from target, passes a size ratio, and sets an offset that
 * oscillates with the flash state.
 */
package app.ui

import kotlin.math.sin
import r.e
import i3.times
import r1.b
import t1.o
import i3.a
import r1.D
import r1.F
import r1.s
import r1.t
import r1.z
import i3.b

/**
 * Draw block or graphics-layer block, picked by [mode].
 */
class WordPlacementBlock(val target: Any?, val offsetSeed: Long, val progressState: Any?, val mode: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val scope = p1 as t1.d_2
                val overlay = target as r1.h_2
                val click = progressState as PlacementData
                // Index 24 of the placement FloatArray supplies the alpha that is combined with
                // offsetSeed.
                val alpha = (click.values as FloatArray)[24]
                t1.d_2.o(scope, overlay, r1.t_2.b(offsetSeed, alpha), null, 60)
                return Unit
            }
            else -> {
                val scope = p1 as r1.o0_2
                val scale = target as r.c_2
                val flash = progressState as androidx.compose.runtime.State<*>?
                scope.s((scale.e() as Number).toFloat())
                scope.t((scale.e() as Number).toFloat())
                val size = TileMetrics.size
                scope.D(r1.b0_2.j(i3.g_2.a(size) / i3.h_2.b(offsetSeed), i3.g_2.b(size) / i3.h_2.a(offsetSeed)))
                // The offset completes one sine cycle per unit of flash value, so 0.25 gives the
                // full positive amplitude and 0.5 gives zero. With no flash state the offset is 0.
                scope.F(if (flash != null) {
                    scope.z.b() * Spacing.step * 0.375f * sin(2f * 3.1415927f * (flash.value as Number).toFloat())
                } else {
                    0f
                })
                return Unit
            }
        }
    }
}
