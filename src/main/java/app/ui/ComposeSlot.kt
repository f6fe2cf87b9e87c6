/*
 * Holds three bodies picked by caseId, and casts the untyped fields differently in each. Case 0
 * draws a text field bound to a ChatViewModel, a scope and an input state. Case 1 returns a
 * clickable modifier backed by a remembered PressState. Any other case measures preset titles,
 * picks one to three columns and lays the presets out in rows, padding short rows. Each case casts
 * its fields to its own types and throws ClassCastException when caseId and the stored values do
 * not match, so callers must pair them as the constructors do.
 */
package app.ui

import w0.*
import a8.*
import e1.*

import i3.a
import z.a
import i3.x0
import w2.c
import z.b
class ComposeSlot(
    val caseId: Int,
    val viewModel: Any?,
    val scope: Any?,
    val text: Any?,
    val compact: Boolean,
) : p8.n_2 {

    /**
     * Always selects the preset grid case (caseId 2), storing presets, density and measurer in the
     * viewModel, scope and text slots.
     */
    constructor(presets: List<*>, density: i3.c_2, measurer: w2.n0_2, compact: Boolean) :
        this(2, presets, density, measurer, compact)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(a: Any?, b: Any?, c: Any?): Any = when (caseId) {
        0 -> {
            val vm = viewModel as ChatViewModel
            val scope = this.scope as pb.w_2
            val input = text as w0.v0_2
            val rowScope = a as z.o1_2
            val composer = b as w0.q_2
            var s = c as Int
            if (s and 6 == 0) {
                s = s or if (composer.f(rowScope)) 4 else 2
            }
            if (composer.T(s and 1, s and 0x13 != 0x12)) {
                val value = input.value as String
                val configured = ChatHistoryHelper.isModelReady()
                // The field takes input only when the model is ready and compact is false, so
                // compact alone disables it even with a ready model.
                val inputEnabled = configured && !compact
                val cursorBrush = r1.t0_2(Theme.accentColor())
                val textStyle = w2.p0_2(Theme.textColor, TextSizes.body, null, null, 0L, null, 0, 0L, 16777212)
                val keyboardOptions = g0.f1_2(4, 119)
                // Because `or` is used rather than `||`, composer.f(vm) and composer.h(scope) are
                // both called on every pass. The send lambda is rebuilt and stored with
                // composer.m0 when either returns true or when composer.Q() returns w0.l_2.a.
                val sendChanged = composer.f(vm) or composer.h(scope)
                var onSend = composer.Q()
                if (sendChanged || onSend == w0.l_2.a) {
                    onSend = g0.l_2(vm, scope, input, 13)
                    composer.m0(onSend)
                }
                val keyboardActions = g0.e1_2(null, onSend as p8.j_2, 31)
                val fieldModifier = rowScope.a(1.0f, true)
                val compactChanged = composer.g(compact)
                var onValueChange = composer.Q()
                // Same caching rule, keyed only on composer.g(compact): a stored handler is reused
                // while that returns false, even though it captured input when it was built.
                if (compactChanged || onValueChange == w0.l_2.a) {
                    onValueChange = InputChangeHandler(compact, input, 1)
                    composer.m0(onValueChange)
                }
                g0.n_2.a(
                    value,
                    onValueChange as p8.j_2,
                    fieldModifier,
                    inputEnabled,
                    textStyle,
                    keyboardOptions,
                    keyboardActions,
                    false,
                    1,
                    0,
                    null,
                    null,
                    cursorBrush,
                    e1.n_2.c(-999137783, InputPlaceholder(input), composer),
                    composer,
                    807075840,
                    196608,
                    15632,
                )
            } else {
                composer.W()
            }
            a8.d0_2.a
        }

        1 -> {
            val onClick = viewModel as () -> Unit
            val onLongClick = scope as () -> Unit
            val indicationBrush = text as r1.r0_2
            val mod = a as k1.q_2
            val composer = b as w0.q_2
            // PressState is created only when composer.Q() returns w0.l_2.a and is then stored
            // with composer.m0, so later passes reuse the same object and its interactionSource.
            // The c0 call pairs with composer.p(false) before returning.
            composer.c0(309771907)
            var glow = composer.Q()
            if (glow == w0.l_2.a) {
                glow = PressState()
                composer.m0(glow)
            }
            val pressState = glow as PressState
            val clickableModifier = t.n_2.l(mod, pressState.interactionSource, compact, onClick, onLongClick, 440)
            val drawIndication = f3.a_2(5, pressState, indicationBrush)
            val mod3 = clickableModifier.then(k1.a_2.a(k1.n_2.a, drawIndication))
            composer.p(false)
            mod3
        }

        else -> {
            val presets = viewModel as List<*>
            val density = scope as i3.c_2
            val textMeasurer = text as w2.n0_2
            val boxScope = a as z.s_2
            val composer = b as w0.q_2
            var s = c as Int
            if (s and 6 == 0) {
                s = s or if (composer.f(boxScope)) 4 else 2
            }
            if (composer.T(s and 1, s and 0x13 != 0x12)) {
                // Widest rendered title decides how many presets fit in a row.
                val itIterator = presets.iterator()
                // An empty presets list throws NoSuchElementException here, before any layout call
                // is made.
                if (!itIterator.hasNext()) throw NoSuchElementException()
                // The width is the upper 32 bits of the result's c field. For c = (120L shl 32) or
                // 40L, maxW becomes 120.
                var maxW = (textMeasurer.measure(
                    (itIterator.next() as Preset).title,
                    w2.p0_2(0L, TextSizes.small, null, null, 0L, null, 0, 0L, 16777213)
                ).c shr 32).toInt()
                while (itIterator.hasNext()) {
                    val it = itIterator.next() as Preset
                    val w = (textMeasurer.measure(
                        it.title,
                        w2.p0_2(0L, TextSizes.small, null, null, 0L, null, 0, 0L, 16777213)
                    ).c shr 32).toInt()
                    if (maxW < w) maxW = w
                }
                val cellW = density.x0(maxW) + Dimens.chipPadding
                // The tests run in order. If i3.f_2.a(cellW, half of boxScope.b()) is positive
                // there is one column. Otherwise, if it is at most zero against a third of
                // boxScope.b(), there are three. Anything between gives two.
                val columns = when {
                    i3.f_2.a(cellW, boxScope.b() / 2) > 0 -> 1
                    i3.f_2.a(cellW, boxScope.b() / 3) <= 0 -> 3
                    else -> 2
                }
                val column = z.t_2.a(Theme.itemSpacing, k1.d_2.t, composer, 6)
                val cp = composer.T.hashCode()
                val cs = composer.l()
                val cm = k1.a_2.c(k1.n_2.a, composer)
                val ct = l2.g_2.b

                composer.f0()
                if (composer.S) composer.k(ct) else composer.p0()

                w0.r_2.H(column, l2.g_2.f, composer)
                w0.r_2.H(cs, l2.g_2.e, composer)
                w0.r_2.w(composer, cp, l2.g_2.g)
                w0.r_2.D(l2.g_2.h, composer)
                w0.r_2.H(cm, l2.g_2.d, composer)

                composer.c0(209374745)
                // Each row repeats the same setup as the outer column: composer.f0, then k or p0
                // depending on composer.S, then the w0.r_2 calls. Only then are its cells emitted.
                val rows = b8.p_2.g0(presets, columns)
                for (row in rows) {
                    val rowMod = z.r1_2.d(k1.n_2.a, 1.0f)
                    val rowAligner = z.m1_2.a(Theme.itemSpacing, k1.d_2.q, composer, 54)
                    val rp = composer.T.hashCode()
                    val rs = composer.l()
                    val rm = k1.a_2.c(rowMod, composer)
                    val rinner = l2.g_2.b

                    composer.f0()
                    if (composer.S) composer.k(rinner) else composer.p0()

                    w0.r_2.H(rowAligner, l2.g_2.f, composer)
                    w0.r_2.H(rs, l2.g_2.e, composer)
                    w0.r_2.w(composer, rp, l2.g_2.g)
                    w0.r_2.D(l2.g_2.h, composer)

                    val cells = ab.a_2.q(composer, rm, l2.g_2.d, -278250833, row)
                    while (cells.hasNext()) {
                        val cell = cells.next() as Preset
                        if (!(1.0f > 0.0)) {
                            a0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // Every cell and every padding slot gets weight 1.0f with true, so all
                        // slots in a row share the width equally.
                        val weight = z.a1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                        PresetGrid.Cell(
                            cell.title,
                            cell.subtitle,
                            compact,
                            cell.iconRes,
                            cell.accentIndex,
                            weight,
                            cell.onClick,
                            composer,
                            0,
                        )
                    }
                    composer.p(false)
                    composer.c0(-278246356)
                    // Pad the last row with empty slots so cells keep the same width.
                    val emptyCount = columns - row.size
                    repeat(emptyCount) {
                        if (!(1.0f > 0.0)) {
                            a0.a_2.a("invalid weight; must be greater than zero")
                        }
                        z.o_2.a(z.a1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), composer, 0)
                    }
                    composer.p(false)
                    // Ends the row, matching the composer.f0() it opened with.
                    composer.p(true)
                }
                // These two calls match composer.c0(209374745) and composer.f0() above, closing in
                // the reverse order of opening.
                composer.p(false)
                composer.p(true)
            } else {
                composer.W()
            }
            a8.d0_2.a
        }
    }
}
