/*
 * A composable body for a model picker popover: a full-width column whose content ends with
 * Components.Dropdown. On screens where ScreenMode.isWide() is false, the column first shows
 * PopoverParts.Header and a divider box. The current option is found by comparing the String in
 * selected with each option's id. The column and the box are built by the same call sequence: f0,
 * then k or p0 depending on S, then setters for the measure policy, local map, hash and modifier.
 */
package app.ui

import w0.*
import e1.*

import r1.b
import app.ui.ChatGptModel as ModelOption
class ModelPopoverContent(
    val title: String,
    val subtitle: String,
    val shape: r1.f_2,
    val onDismiss: () -> Unit,
    val options: ArrayList<ModelOption>,
    val selected: w0.v0_2
) : p8.n_2 {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {
        val composer = p1 as w0.m_2
        val changed = p2 as Int
        // With changed 16 this is false and W is called; with 0 or 17 it is true.
        val shouldCompose = (changed and 0x11) != 16
        val composerImpl = composer as w0.q_2
        if (composerImpl.T(changed and 0x1, shouldCompose)) {
            val modifier = k1.n_2.a
            val fillWidth = z.r1_2.d(modifier, 1.0f)
            // Column holding the optional header and the model dropdown
            val columnPolicy = z.t_2.a(z.i_2.b, k1.d_2.t, composerImpl, 0)
            val hash = java.lang.Long.hashCode(composerImpl.T)
            val localMap = composerImpl.l()
            val materialized = k1.a_2.c(fillWidth, composerImpl)
            val constructor = l2.g_2.b
            composerImpl.f0()
            // S picks k(constructor) or p0() before the four setter calls that follow.
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.p0()
            }
            val setMeasurePolicy = l2.g_2.f
            w0.r_2.H(columnPolicy, setMeasurePolicy, composerImpl)
            val setLocalMap = l2.g_2.e
            w0.r_2.H(localMap, setLocalMap, composerImpl)
            val setHash = l2.g_2.g
            w0.r_2.w(composerImpl, hash, setHash)
            val applyHash = l2.g_2.h
            w0.r_2.D(applyHash, composerImpl)
            val setModifier = l2.g_2.d
            w0.r_2.H(materialized, setModifier, composerImpl)
            // Each branch opens with its own c0 key and ends with p(false), so both leave the same
            // nesting for the dropdown that follows.
            if (!ScreenMode.isWide()) {
                composerImpl.c0(-549271071)
                PopoverParts.Header(title, subtitle, shape, onDismiss, composerImpl, 0)
                val dividerBox = z.r1_2.f(z.r1_2.d(modifier, 1.0f), Dimens.medium)
                val boxPolicy = z.o_2.d(k1.d_2.l, false)
                val boxHash = java.lang.Long.hashCode(composerImpl.T)
                val boxLocalMap = composerImpl.l()
                val boxMaterialized = k1.a_2.c(dividerBox, composerImpl)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                w0.r_2.H(boxPolicy, setMeasurePolicy, composerImpl)
                w0.r_2.H(boxLocalMap, setLocalMap, composerImpl)
                // Takes the same hash, setHash and applyHash that the column passed to r_2.w and
                // r_2.D.
                l1.a_2.t(boxHash, composerImpl, setHash, composerImpl, applyHash)
                w0.r_2.H(boxMaterialized, setModifier, composerImpl)
                // The divider is full width with a height of 1.0f, and half of Dimens.large is
                // passed to o1.i_2.b; it is filled with Palette.outline at 0.14f.
                val line = o1.i_2.b(z.r1_2.f(z.r1_2.d(modifier, 1.0f), 1.0f), Dimens.large / 2, null)
                z.o_2.a(t.n_2.f(r1.t_2.b(Palette.outline, 0.14f), line, r1.b0_2.b), composerImpl, 0)
                composerImpl.p(true)
                composerImpl.p(false)
            } else {
                composerImpl.c0(-548964512)
                composerImpl.p(false)
            }
            val opts = options
            val sel = selected
            // selected.value must be a String or the cast throws; if no id matches, current is
            // null, and with duplicate ids the first option wins.
            val current = opts.firstOrNull { it.id == (sel.value as String) }
            // tq(2) is built only when Q returns the w0.l_2.a marker; otherwise the value from Q
            // is passed as the dropdown's handler.
            var remembered = composerImpl.Q()
            if (remembered == w0.l_2.a) {
                remembered = tq(2)
                composerImpl.m0(remembered)
            }
            // The three slots come from dr(sel), e3.c_2(6, sel) and e3.c_2(7, opts), so the
            // dropdown reads the selection and the option list that this call also used.
            Components.Dropdown(
                current, remembered as p8.j_2, z.r1_2.d(modifier, 1.0f), 0.0f, 0L, Palette.surface, true,
                e1.n_2.c(-268576166, dr(sel), composerImpl),
                e1.n_2.c(1021104093, e3.c_2(6, sel), composerImpl),
                e1.n_2.c(855711128, e3.c_2(7, opts), composerImpl),
                composerImpl, 920322480
            )
            composerImpl.p(true)
        } else {
            composerImpl.W()
        }
        return Unit
    }
}
