/*
 * Two renderers turn a Teach state into UI by calling a w0.q_2 composer directly. SectionRenderer
 * draws each state.intro string as title text, then one z.c_2 element holding a
 * BoxScopeContentImpl per plan, then one node per row with its label and value lines.
 * ChipRowRenderer draws one node per state.entries item, with a title and an optional detail line.
 * Both emit content only when composerImpl.T accepts the changed flags and call W otherwise.
 */
package app.ui

import w0.*
import e1.*

class SectionRenderer(
    private val state: Teach,
) : (z.v_2, w0.m_2, Int) -> Unit {
    override fun invoke(
        section: z.v_2,
        composer: w0.m_2,
        changed: Int,
    ) {
        // The cast requires the composer to be a w0.q_2; any other implementation throws
        // ClassCastException.
        val composerImpl = composer as w0.q_2

        if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
            // The intro loop and the plans loop each sit inside their own c0 and p(false) pair,
            // which still runs when the list is empty.
            composerImpl.c0(-1173879354)
            val modifier = k1.n_2.a

            for (intro in state.intro) {
                t0.h0_2.a(
                    intro,
                    null,
                    PressScaleAnimator.title,
                    TimeConstants.title,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composerImpl,
                    24960,
                    0,
                    262122
                )
            }

            composerImpl.p(false)
            // textPainter and density are read once and shared by every plan; the density cast
            // throws if the value is not an i3.c_2.
            val textPainter = w2.f0_2.i(composerImpl)
            val density = composerImpl.j(m2.m1_2.h) as i3.c_2

            composerImpl.c0(-1173872445)
            for (plan in state.plans) {
                // Each plan gets its own BoxScopeContentImpl, built from the shared textPainter
                // and density, the plan itself and a fixed 8.
                z.c_2.a(
                    z.r1_2.d(modifier, 1.0f),
                    null,
                    e1.n_2.c(
                        2059812863,
                        BoxScopeContentImpl(
                            textPainter,
                            plan,
                            density,
                            8
                        ),
                        composerImpl
                    ),
                    composerImpl,
                    3078,
                    6
                )
            }

            composerImpl.p(false)

            // Each row repeats the whole sequence from z.t_2.a to p(true), opened by f0 and closed
            // by p(true); keep these steps together and in order when editing, as ChipRowRenderer
            // uses the same sequence.
            for (roll in state.rows) {
                val measurePolicy = z.t_2.a(
                    z.i_2.b, k1.d_2.t, composerImpl, 0
                )
                val keyHash = java.lang.Long.hashCode(composerImpl.T)
                val intrinsics = composerImpl.l()
                val galleryImage = k1.a_2.c(modifier, composerImpl)
                val factory = l2.g_2.b
                composerImpl.f0()
                if (composerImpl.S) composerImpl.k(factory) else composerImpl.p0()
                w0.r_2.H(
                    measurePolicy,
                    l2.g_2.f,
                    composerImpl
                )

                w0.r_2.H(
                    intrinsics,
                    l2.g_2.e,
                    composerImpl
                )

                w0.r_2.w(composerImpl, keyHash, l2.g_2.g)
                w0.r_2.D(l2.g_2.h, composerImpl)
                w0.r_2.H(
                    galleryImage,
                    l2.g_2.d,
                    composerImpl
                )

                // The label line passes true and the value line false as the last argument, which
                // is the only difference between the two calls.
                AnswerViews.detailLine(6, roll.label, composerImpl, true)
                AnswerViews.detailLine(6, roll.value, composerImpl, false)
                composerImpl.p(true)
            }
        } else {
            composerImpl.W()
        }
    }
}

class ChipRowRenderer(
    private val state: Teach,
) : (z.v_2, w0.m_2, Int) -> Unit {
    override fun invoke(
        section: z.v_2,
        composer: w0.m_2,
        changed: Int,
    ) {
        val composerImpl = composer as w0.q_2

        if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
            for (value in state.entries) {
                // This is the same per-item sequence as the rows in SectionRenderer, closed by
                // p(true) after the text.
                val measurePolicy = z.t_2.a(
                    z.i_2.b, k1.d_2.t, composerImpl, 0
                )

                val keyHash = java.lang.Long.hashCode(composerImpl.T)
                val intrinsics = composerImpl.l()

                val galleryImage = k1.a_2.c(k1.n_2.a, composerImpl)
                val factory = l2.g_2.b

                composerImpl.f0()
                if (composerImpl.S) composerImpl.k(factory) else composerImpl.p0()
                w0.r_2.H(measurePolicy, l2.g_2.f, composerImpl)
                w0.r_2.H(intrinsics, l2.g_2.e, composerImpl)

                w0.r_2.w(composerImpl, keyHash, l2.g_2.g)
                w0.r_2.D(l2.g_2.h, composerImpl)
                w0.r_2.H(
                    galleryImage,
                    l2.g_2.d,
                    composerImpl
                )

                t0.h0_2.a(
                    value.title,
                    null,
                    PressScaleAnimator.title,
                    TimeConstants.title,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composerImpl,
                    24960,
                    0,
                    262122
                )

                // Empty parts are dropped before joining with a middle dot: A1 and verbs give A1 ·
                // verbs, A1 and empty give A1, and both empty give an empty string.
                val s = listOf(value.subtitle, value.note)
                    .filter { it.isNotEmpty() }
                    .joinToString(" · ")

                if (s.isNotEmpty()) {
                    composerImpl.c0(-1740650329)

                    t0.h0_2.a(
                        s,
                        null,
                        PressScaleAnimator.detail,
                        TimeConstants.detail,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        24960,
                        0,
                        262122
                    )

                    composerImpl.p(false)
                } else {
                    // With nothing to show, the else branch still opens and closes its own c0
                    // group, so both branches run a c0 and p(false) pair.
                    composerImpl.c0(1874463662)
                    composerImpl.p(false)
                }

                composerImpl.p(true)
            }
        } else {
            composerImpl.W()
        }
    }
}
