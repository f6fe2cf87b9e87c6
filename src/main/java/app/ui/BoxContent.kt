/*
 * Runs a three-argument body picked by kind. Both kinds cast the first argument to z.s_2 and the
 * second to w0.q_2, and fold the third into the Int flags s. Kind 0 chains
 * Modifiers.panelBackground, Motion.defaultSpec, Modifiers.fadingEdge and t.n_2.t, then passes the
 * result to content. Any other kind sets up a box through composer with padding and a minimum
 * height, and runs content inside it. Both call composer.W() instead when composer.T returns
 * false. Only kind 0 accepts a null scrollState.
 */
package app.ui

import w0.*
import a8.*
import e1.*

import r1.c
import z.a
class BoxContent(
    val scrollState: t.r1_2?,
    val content: e1.h_2,
    val kind: Int,
) : p8.n_2 {
    override fun invoke(a: Any?, b: Any?, c: Any?): Any {
        val constraints = a as z.s_2
        val composer = b as w0.q_2
        var s = c as Int
        return if (kind == 0) {
            // When bits 0x6 of s are clear, 4 is added if composer.f(constraints) is true and 2
            // otherwise. For example, s = 0 with f true gives 4, and since 4 and 0x13 is not 0x12,
            // the body runs.
            if (s and 0x6 == 0) s = s or if (composer.f(constraints)) 4 else 2
            if (composer.T(s and 1, s and 0x13 != 0x12)) {
                // Without a caller-supplied scroll state, one is remembered here.
                val resolvedScrollState: t.r1_2
                // Each branch opens with composer.c0 under its own key and closes with
                // composer.p(false), so the calls stay paired whichever branch runs.
                if (scrollState == null) {
                    composer.c0(571534091)
                    resolvedScrollState = t.n_2.p(composer)
                    composer.p(false)
                } else {
                    composer.c0(571533843)
                    composer.p(false)
                    resolvedScrollState = scrollState
                }
                // The third argument is true only when the state was remembered locally.
                val scrollMod = t.n_2.t(
                    Modifiers.fadingEdge(
                        q.c0_2.a(
                            Modifiers.panelBackground(
                                z.r1_2.h(z.r1_2.d(k1.n_2.a, 1f), 0f, constraints.a(), 1),
                                AppShapes.panel,
                                r1.t_2.c,
                            ),
                            Motion.defaultSpec(),
                        ),
                        resolvedScrollState,
                        0f,
                        30,
                    ),
                    resolvedScrollState,
                    scrollState == null,
                    12,
                )
                content.invoke(scrollMod, composer, 48)
            } else {
                composer.W()
            }
            a8.d0_2.a
        } else {
            if (s and 0x6 == 0) s = s or if (composer.f(constraints)) 4 else 2
            if (composer.T(s and 1, s and 0x13 != 0x12)) {
                val fillMod = z.r1_2.d(k1.n_2.a, 1f)
                // The !! throws NullPointerException on a null scrollState, so this kind needs a
                // caller-supplied state. It passes false where kind 0 passes scrollState == null.
                val scrollMod = t.n_2.t(Modifiers.fadingEdge(fillMod, scrollState!!, 0f, 30), scrollState, false, 14)
                val horizontalPadding = Theme.contentPadding
                val verticalPadding = Dimens.edgePadding
                // The content is at least the available height minus top and bottom padding tall, so
                // it fills the panel, and scrolls when it is taller.
                val contentMod = z.r1_2.h(
                    z.c_2.v(scrollMod, horizontalPadding, verticalPadding),
                    constraints.a() - verticalPadding * 2,
                    0f,
                    2,
                )
                val box = z.o_2.d(k1.d_2.h, true)
                val cp = composer.T.hashCode()
                val cs = composer.l()
                val cm = k1.a_2.c(contentMod, composer)
                val ct = l2.g_2.b
                composer.f0()
                if (composer.S) composer.k(ct) else composer.p0()
                w0.r_2.H(box, l2.g_2.f, composer)
                w0.r_2.H(cs, l2.g_2.e, composer)
                w0.r_2.w(composer, cp, l2.g_2.g)
                w0.r_2.D(l2.g_2.h, composer)
                w0.r_2.H(cm, l2.g_2.d, composer)
                content.invoke(composer, 0)
                composer.p(true)
            } else {
                composer.W()
            }
            a8.d0_2.a
        }
    }
}
