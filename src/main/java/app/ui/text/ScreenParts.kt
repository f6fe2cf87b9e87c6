package app.ui.text

import a3.o
import a3.y_2
import app.ui.LabeledSpan
import app.ui.IconSpec
import app.ui.ActivityData
import app.ui.Step
import app.ui.screens.ActivityDayContent
import app.ui.screens.ListContent
import app.ui.screens.ScreenCallbacks
import app.ui.screens.imageCornerRadius
import app.ui.screens.itemSpacing
import app.ui.AppContextHolder.readAssetBytes as readImage
import app.ui.screens.textSize
import app.ui.decodeImage as toImage
import p8.v
import t0.h0_2
import w0.q_2
import w0.r2_2
import w0.v0_2
import w0.*
import e1.*
import r1.a

/** ScreenComposables' app cases (1 to 7; case 0 is the library's and stays there); [branch] selects which one runs with [payload]. */
class ScreenParts(@JvmField val branch: Int, @JvmField val payload: Any?) : p8.o_2 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (branch) {
            1 -> {
                val scheme = payload as Step
                val path = p2 as String
                val composer = p3 as w0.m_2
                val changed = p4 as Int

                // The image is reloaded when the flags mark the path as changed, or when the flags
                // leave it undecided and the composer reports a new value.
                val pathChanged = ((changed and 0x70 xor 0x30) > 32 && (composer as q_2).f(path)) ||
                    (changed and 0x30) == 32
                val composerImpl = composer as q_2
                var image = composerImpl.Q()
                // w0.l_2.a marks an empty slot. Without a path change, the file is read only once
                // and then remembered through m0.
                if (pathChanged || image === w0.l_2.a) {
                    image = toImage(readImage(path))
                    composerImpl.m0(image)
                }
                val bitmap = image as r1.f_2?
                if (bitmap != null) {
                    // The two branches use distinct group keys, and p(false) below closes
                    // whichever one was opened.
                    composerImpl.c0(-846578275)
                    t.n_2.d(
                        bitmap,
                        scheme.title,
                        o1.i_2.c(z.r1_2.d(k1.n_2.a, 1.0f), f0.h_2.a(imageCornerRadius)),
                        j2.h_2.c,
                        composerImpl,
                        24576,
                        232
                    )
                } else {
                    composerImpl.c0(-474001661)
                }
                composerImpl.p(false)
                Unit
            }
            2 -> {
                val span = payload as e1.h_2
                val back = p2 as Function0<*>
                val composer = p3 as w0.m_2
                var changed = p4 as Int
                // When the caller left bits 0x30 unset, they are filled from a comparison: 32
                // means changed, 16 means the same.
                if ((changed and 0x30) == 0) {
                    changed = changed or if ((composer as q_2).h(back)) 32 else 16
                }
                val composerImpl = composer as q_2
                // The body is skipped through W only when the flags say nothing changed and
                // skipping is allowed.
                if (composerImpl.T(changed and 1, (changed and 0x91) != 144)) {
                    // Shifts back's flags into the first-parameter slot, e.g. 0x20 shr 3 = 0x4, so
                    // 0x4 or 0x30 gives 0x34.
                    span.invoke(back, composerImpl, changed shr 3 and 0xe or 0x30)
                } else {
                    composerImpl.W()
                }
                Unit
            }
            3 -> {
                val data = payload as ActivityData?
                val shown = p2 as String
                val composer = p3 as w0.m_2

                val measurePolicy = z.t_2.a(z.i_2.g(itemSpacing), k1.d_2.t, composer, 6)
                val composerImpl = composer as q_2
                val keyHash = composerImpl.T.hashCode()
                val locals = composerImpl.l()
                val modifier = k1.a_2.c(k1.n_2.a, composer)
                val factory = l2.g_2.b
                // A node is created when inserting (S is true) and reused otherwise. The setters
                // below must run before p(true) closes it.
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.p0()
                }
                w0.r_2.H(measurePolicy, l2.g_2.f, composer)
                w0.r_2.H(locals, l2.g_2.e, composer)
                w0.r_2.w(composer, keyHash, l2.g_2.g)
                w0.r_2.D(l2.g_2.h, composer)
                w0.r_2.H(modifier, l2.g_2.d, composer)

                // Null data or no day with a matching name passes null to ActivityDayContent.
                val activityDay = data?.days?.firstOrNull { it.date == shown }
                ActivityDayContent(activityDay, composer, 0)
                composerImpl.p(true)
                Unit
            }
            4 -> {
                val color = payload as r2_2
                val label = p2 as String
                val composer = p3 as w0.m_2
                val changed = p4 as Int
                // The label's change bits are shifted from the second slot into the first.
                h0_2.a(
                    label, null, (color.value as r1.t_2).a, textSize, y_2.o, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, changed shr 3 and 0xe or 0x186000, 0, 262058
                )
                Unit
            }
            5 -> {
                val span = payload as LabeledSpan
                val label = p2 as String
                val composer = p3 as w0.m_2
                val changed = p4 as Int
                h0_2.a(
                    label, null, span.start, textSize, y_2.o, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, changed shr 3 and 0xe or 0x186000, 0, 262058
                )
                Unit
            }
            6 -> {
                val enabled = payload as v0_2
                val icon = p1 as IconSpec
                val mod = p2 as k1.q_2
                val composer = p3 as w0.m_2

                val scrolled = t.n_2.t(z.r1_2.d(mod, 1.0f), t.n_2.p(composer), false, 14)
                val measurePolicy = z.t_2.a(z.i_2.b, k1.d_2.t, composer, 0)
                val composerImpl = composer as q_2
                val keyHash = composerImpl.T.hashCode()
                val locals = composerImpl.l()
                val modifier = k1.a_2.c(scrolled, composer)
                val factory = l2.g_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.p0()
                }
                w0.r_2.H(measurePolicy, l2.g_2.f, composer)
                w0.r_2.H(locals, l2.g_2.e, composer)
                w0.r_2.w(composer, keyHash, l2.g_2.g)
                w0.r_2.D(l2.g_2.h, composer)
                w0.r_2.H(modifier, l2.g_2.d, composer)

                val content = icon.content
                var action = composerImpl.Q()
                // Created once and remembered, so recompositions pass the same callback instance.
                if (action === w0.l_2.a) {
                    action = ScreenCallbacks(enabled, 2)
                    composerImpl.m0(action)
                }
                content!!.v(z.Layouts.column, action as Function0<*>, composer, 54)
                composerImpl.p(true)
                Unit
            }
            else -> {
                val lines = payload as ArrayList<*>
                val place = p1 as p8.n_2
                val strokeWidth = p2 as Float
                val composer = p3 as w0.m_2
                val changed = p4 as Int
                // Missing flags are computed here: place uses 4 or 2 in bits 0-2, and strokeWidth
                // uses 32 or 16 in bits 4-5.
                var dirty = if ((changed and 6) == 0) (if ((composer as q_2).h(place)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if ((composer as q_2).c(strokeWidth)) 32 else 16
                }
                val composerImpl = composer as q_2

                // 146 means both parameters are unchanged, which lets W skip the whole list.
                if (composerImpl.T(dirty and 1, (dirty and 0x93) != 146)) {
                    val scrollState = t.n_2.p(composerImpl)
                    val textState = w2.f0_2.i(composerImpl)
                    val density = composerImpl.j(m2.m1_2.h) as i3.c_2
                    z.c_2.a(
                        z.r1_2.d(k1.n_2.a, 1.0f),
                        null,
                        e1.n_2.c(
                            -1284065938,
                            ListContent(lines, strokeWidth, scrollState, density, textState, place),
                            composerImpl
                        ),
                        composerImpl,
                        3078,
                        6
                    )
                } else {
                    composerImpl.W()
                }
                Unit
            }
        }
    }
}
