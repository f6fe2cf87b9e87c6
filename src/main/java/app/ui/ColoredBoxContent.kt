/*
 * Draws ScaledGlyph with a modifier built from a cached ScaledLayout block and a cached
 * LayerBlock. When the color test fails, it also adds a SwitchLambda(29) layer tinted with color.
 */
package app.ui

import w0.*

import i3.d
import r1.c
class ColoredBoxContent(
    val fontSize: Long,
    val color: Long,
    val layerProvider: () -> Any?,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o2: Any?, o3: Any?): Any? {
        o as String
        val c = o2 as w0.q_2
        val changed = o3 as Int
        // When c.T rejects the flag bits, only c.W() runs and nothing is drawn.
        if (c.T(changed and 1, (changed and 0x11) != 16)) {
            val size = fontSize
            // Slightly smaller than the given font size
            kb.f_2.d(size)
            // i3.o_2.d(size) is scaled by 0.945, e.g. 20 to 18.9, and joined with bits 32 to 39 of
            // size, which the mask keeps.
            val scaledSize = kb.f_2.C(0xff00000000L and size, i3.o_2.d(size) * 0.945f)
            val sizeChanged = c.e(size)
            var measureBlock = c.Q()
            // The ScaledLayout is rebuilt only when c.e(size) is true or the stored value is
            // w0.l_2.a; otherwise the stored block is reused.
            if (sizeChanged || measureBlock === w0.l_2.a) {
                measureBlock = ScaledLayout(size, 0)
                c.m0(measureBlock)
            }
            val base = k1.n_2.a
            val laidOut = j2.y_2.j(base, measureBlock as Function3<*, *, *, *>)
            val provider = layerProvider
            val providerChanged = c.f(provider)
            var layerBlock = c.Q()
            if (providerChanged || layerBlock === w0.l_2.a) {
                layerBlock = LayerBlock(2, provider)
                c.m0(layerBlock)
            }
            val layered = r1.b0_2.q(laidOut, layerBlock as Function1<*, *>)
            val accent = AppTheme.accentColor
            val tint = color
            ScaledGlyph.render(
                scaledSize,
                layered.then(
                    if (!r1.t_2.c(tint, accent)) {
                        o1.i_2.g(r1.b0_2.q(base, SwitchLambda(29)), g0.e_2(tint, 4))
                    } else {
                        base
                    }
                ),
                c,
                0,
                0,
            )
        } else {
            c.W()
        }
        return Unit
    }
}
