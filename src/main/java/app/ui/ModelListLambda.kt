/*
 * A composable lambda with two modes chosen by kind. Mode 0 draws a full-width flow row with
 * Palette.spacing gaps, and its content is a new ModelListLambda with kind 1. Any other kind draws
 * one chip for each entry in owner.related. Each chip is a pressable, clipped surface showing the
 * entry's toString, and its click handler is built from onSelect and that entry. Both modes use
 * the same test on the p2 flags.
 */
package app.ui

import w0.*
import e1.*

class ModelListLambda(val owner: Teach, val onSelect: p8.j_2, val kind: Int) : p8.n_2 {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val composer = p1 as w0.m_2
                val changed = p2 as Int
                // Only the 0x11 bits count: changed 16 gives false, while 0 or 17 give true. The
                // result is passed to T together with bit 0x1.
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as w0.q_2
                if (composerImpl.T(changed and 0x1, shouldCompose)) {
                    val modifier = z.r1_2.d(k1.n_2.a, 1.0f)
                    val spacing = Palette.spacing
                    // Section body: the related entries laid out as a flow row
                    z.c_2.b(modifier, spacing, spacing, null, 0, 0, e1.n_2.c(356190223, ModelListLambda(owner, onSelect, 1), composerImpl), composerImpl, 1573302, 0x38)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            else -> {
                val composer = p1 as w0.m_2
                val changed = p2 as Int
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as w0.q_2
                if (composerImpl.T(changed and 0x1, shouldCompose)) {
                    for (item in owner.related) {
                        val textColor = Palette.textColor()
                        val fontSize = TextSizes.small
                        val shape = f0.h_2.a
                        // The two f results are combined with or, so both calls always run, keyed
                        // on onSelect and the entry.
                        val changedKey = composerImpl.f(onSelect) or composerImpl.f(item)
                        var remembered = composerImpl.Q()
                        // A new g0_2 handler is built only when an f check reports true or Q
                        // returned the w0.l_2.a marker; otherwise the value from Q is used.
                        if (changedKey || remembered == w0.l_2.a) {
                            remembered = g0_2(onSelect, item, 3)
                            composerImpl.m0(remembered)
                        }
                        val onClick = remembered as Function0<*>
                        // The same shape is passed to pressable and to the clip, so the pressed
                        // area and the clipped outline match.
                        val clipped = o1.i_2.c(Components.pressable(k1.n_2.a, shape, false, onClick, 2), shape)
                        // The chip is padded by Dimens.medium and Dimens.small over a
                        // Palette.surface fill.
                        val chip = z.c_2.v(t.n_2.f(Palette.surface, clipped, r1.b0_2.b), Dimens.medium, Dimens.small)
                        t0.h0_2.a(item.toString(), chip, textColor, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0x6000, 0, 0x3fff8)
                    }
                } else {
                    composerImpl.W()
                }
                return Unit
            }
        }
    }
}
