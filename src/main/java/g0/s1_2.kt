/*
 * Implements one three-argument function whose body is chosen by kind. Kind 0 builds a modifier:
 * when four conditions hold, it attaches a cached blink effect and a cached draw block made from
 * the captured brush, state, value and offset mapping. Every other kind reads a label and hands
 * it, with the item scope, content and onClick, to u.b_2.a.x. Intermediate values are kept in
 * composer slots and reused until one of their inputs changes.
 */
package g0

import app.ui.AppTheme
import app.ui.Award
import app.ui.AwardScreenKt
import app.ui.ChartSeries
import app.ui.ChatUi
import app.ui.ChipKt
import app.ui.DeferredAction
import app.ui.Dimensions
import app.ui.EasingPresets
import app.ui.I18n
import app.ui.Icons
import app.ui.KeyValue
import app.ui.LanguageConfig
import app.ui.PathLevel
import app.ui.PathState
import app.ui.SelectAction
import app.ui.SelectedOption
import app.ui.SetupScreensKt
import app.ui.SplitLists
import app.ui.StudyUtils
import app.ui.TextSizes
import app.ui.UiTokens
import w0.*
import a8.*
import m2.a
import r1.a
import w2.c
import b3.a

// Holds several composable lambdas; kind selects which body runs.
class s1_2(
    @JvmField val capturedA: Any?,
    @JvmField val capturedB: Any?,
    @JvmField val capturedC: Any?,
    @JvmField val capturedD: Any?,
    @JvmField val kind: Int
) : p8.n_2 {

    /**
     * Fixes kind at 6, so objects built this way always take the else branch of invoke, which
     * reads label, content and onClick from the first, third and fourth captured fields.
     */
    constructor(
        label: p8.m_2,
        menuScope: u.d_2,
        content: p8.n_2,
        onClick: Function0<*>
    ) : this(label, menuScope, content, onClick, 6)

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val brush = capturedA as r1.t0_2
                val state = capturedB as g1_2
                val value = capturedC as b3.w_2
                val selection = value.b
                val offsetMapping = capturedD as p2_2
                val modifier = receiver as k1.q_2
                val composer = composerArg as w0.m_2
                val composerImpl = composer as w0.q_2
                composerImpl.c0(-84507373)
                val animate = composerImpl.j(m2.m1_2.w) as Boolean
                val animateChanged = composerImpl.g(animate)
                // The slot value is read here and written back with m0. It is rebuilt only when
                // animate changed or when the slot still holds the sentinel w0.l_2.a.
                var animationState = composerImpl.Q()
                val empty = w0.l_2.a
                if (animateChanged || animationState === empty) {
                    animationState = p0.g_2(animate)
                    composerImpl.m0(animationState)
                }
                val cursorState = animationState as p0.g_2
                val brushSpecified = brush.a != 16L
                val result: k1.q_2
                val windowInfo = composerImpl.j(m2.m1_2.t) as m2.r2_2 as m2.x1_2
                // All four conditions must hold. Otherwise the else branch returns k1.n_2.a
                // instead of building on the receiver modifier.
                if (windowInfo.a.value as Boolean && state.b() && w2.o0_2.c(selection) && brushSpecified) {
                    composerImpl.c0(-707487962)
                    val text = value.a
                    // Selection packs two ints into one Long: the high 32 bits become the first
                    // bound and the low 32 bits the second. For example, (3 shl 32) or 5 gives
                    // bounds 3 and 5.
                    val range = w2.o0_2((selection shr 32).toInt(), selection.toInt())
                    val stateChanged = composerImpl.h(cursorState)
                    var blinkEffect = composerImpl.Q()
                    if (stateChanged || blinkEffect === empty) {
                        blinkEffect = a3.p_2(cursorState, null, 4)
                        composerImpl.m0(blinkEffect)
                    }
                    w0.r_2.g(text, range, blinkEffect as p8.m_2, composerImpl)
                    // Uses non-short-circuit or, so all five checks run even after an earlier one
                    // reports a change.
                    val drawChanged = composerImpl.h(cursorState) or
                            composerImpl.h(offsetMapping) or
                            composerImpl.f(value) or
                            composerImpl.h(state) or
                            composerImpl.f(brush)
                    var drawBlock = composerImpl.Q()
                    if (drawChanged || drawBlock === empty) {
                        drawBlock = t1_2(cursorState, offsetMapping, value, state, brush, 0)
                        composerImpl.m0(drawBlock)
                    }
                    result = o1.i_2.g(modifier, drawBlock as p8.j_2)
                    composerImpl.p(false)
                } else {
                    composerImpl.c0(-705473241)
                    composerImpl.p(false)
                    result = k1.n_2.a
                }
                // Closes the group opened at -84507373. Each branch above already closed its own
                // inner group, so every path ends balanced.
                composerImpl.p(false)
                return result
            }
            else -> {
                val label = capturedA as p8.m_2
                val content = capturedC as p8.n_2?
                val onClick = capturedD as Function0<*>?
                val itemScope = receiver as u.c_2?
                val composer = composerArg as w0.m_2
                var changed = changedArg as Int
                // When neither the 2 bit nor the 4 bit is set, one of them is filled in from the
                // itemScope check: 4 if it reports a change, otherwise 2.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as w0.q_2).f(itemScope)) 4 else 2
                }
                // This is false only when bits 2 and 16 are set and bit 1 is clear. For example,
                // changed = 0x12 goes to W(), while changed = 4 runs the body.
                val shouldRun = (changed and 0x13) != 18
                val skipBit = changed and 1
                val composerImpl = composer as w0.q_2
                if (composerImpl.T(skipBit, shouldRun)) {
                    val text = label.invoke(composerImpl, 0) as String
                    if (mb.k_2.F0(text)) {
                        y.a_2.c("Label must not be blank")
                    }
                    // Shifts the bits valued 2, 4 and 8 up to 0x400, 0x800 and 0x1000. For
                    // example, changed = 4 passes 0x800.
                    u.b_2.a.x(text, true, itemScope, content, onClick, composerImpl, (changed shl 9) and 0x1c00)
                } else {
                    composerImpl.W()
                }
                return a8.d0_2.a
            }
        }
    }
}
