/*
 * Runs one of several lambda bodies chosen by branch, using the captured payload. Only branch 0
 * has a body: it resolves a Typeface for a DayRecord payload from the four arguments. Every other
 * branch returns null.
 */
package app.ui.text

import app.session.i0_2
import app.session.s_2
import app.session.t_2
import app.session.y_2
import android.graphics.Typeface
import app.ui.ActivityData
import app.ui.screens.ActivityDayContent
import app.ui.IconSpec
import app.ui.LabeledSpan
import app.ui.screens.ListContent
import app.ui.screens.ScreenCallbacks
import app.ui.Step
import app.ui.screens.imageCornerRadius
import app.ui.screens.itemSpacing
import app.ui.screens.readImage
import app.ui.screens.textSize
import app.ui.screens.toImage
import t0.h0_2
import w0.q_2
import w0.r2_2
import w0.v0_2
import w0.*
import e1.*
import r1.a
import a3.b

/** Shared lambda bodies; [branch] selects which one runs with [payload]. */
class ScreenComposables(@JvmField val branch: Int, @JvmField val payload: Any?) : p8.o_2 {

    /**
     * The four arguments are cast to the types branch 0 expects. An argument of another type fails
     * with ClassCastException instead of reaching the resolver.
     */
    override fun v(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (branch) {
            0 -> {
                val d = payload as DayRecord
                val requestKey = p1 as a3.j_2
                val axes = p2 as y_2
                val loadContext = p3 as s_2
                val resolvedAxes = p4 as t_2

                // An i0_2 result carries the Typeface directly in h. Any other result is passed to
                // f7.c_2 together with the record's resolvedTypefaces.
                val result = (d.resolver as a3.m_2).b(requestKey, axes, loadContext.a, resolvedAxes.a)
                val typeface: Typeface
                if (result !is i0_2) {
                    val cached = f7.c_2(result, d.resolvedTypefaces)
                    // The value from f7.c_2 replaces resolvedTypefaces on the DayRecord, so the
                    // next resolution for this record passes it back in. Its k field supplies the
                    // Typeface.
                    d.resolvedTypefaces = cached
                    typeface = cached.k as Typeface
                } else {
                    typeface = result.h as Typeface
                }
                typeface
            }
            else -> null
        }
    }
}
