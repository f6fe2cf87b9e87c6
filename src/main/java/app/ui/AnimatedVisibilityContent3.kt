/*
 * Builds a modifier from color, attaches onClick through t.n_2.j with a slot-held x.i_2, and
 * passes the result to z.o_2.a.
 */
package app.ui

import w0.*

class AnimatedVisibilityContent3(
    private val color: Long,
    private val onClick: Function0<Unit>
) : (q.a0_2, w0.m_2, Int) -> Unit {

    override fun invoke(scope: q.a0_2, composer: w0.m_2, changed: Int) {
        val modifier = t.n_2.f(color, z.r1_2.c, r1.b0_2.b)
        val composerImpl = composer as w0.q_2
        var interactionSource = composerImpl.Q()
        // A new x.i_2 is made and stored with m0 only when Q returns the w0.l_2.a sentinel.
        if (interactionSource === w0.l_2.a) {
            interactionSource = x.i_2()
            composerImpl.m0(interactionSource)
        }
        z.o_2.a(
            t.n_2.j(modifier, interactionSource as x.i_2, false, onClick, 28),
            composerImpl,
            0
        )
    }
}
