/*
 * Implements several three-argument callbacks in one class: the constructor's kind picks the
 * branch of invoke, and the captured value is the object that branch works on. Kinds 0 and 13
 * build modifiers inside a composer group, caching each derived object in composer slots. Kind 0
 * wraps a new h2 of kind 1 around its cached g2_2 size holder, so kind 1 later measures content
 * against that holder's packed size. Kind 12 applies a new selection to a text field state and
 * reports whether it did. Kind 14 and every remaining kind release a mutex or a semaphore and
 * return Unit.
 */
package g0

import app.AnimatedFloatLambda
import app.ui.AppTheme
import app.ui.AttemptLine
import app.AudioLocals
import app.ui.ChatComponents2
import app.ChatSession
import app.ChatSessionLambda
import app.ChatViewModelFn
import app.ChipDimens
import app.ChipText
import app.ui.Components
import app.ui.DayLevel
import app.ui.Dimensions
import app.FontSizes
import app.Function0Lambda
import app.ui.GraphicsLayerBlock
import app.ui.I18n
import app.ui.Icons
import app.ui.PointerHandler2
import app.ui.StudyReport
import app.Surfaces
import app.TestRecord
import app.WordEntry
import app.WordRecorder
import app.ui.WordScreens
import w0.*
import a8.*
import r1.a
import r1.c
import i3.a
import i3.g
import i3.h
import i3.i
import i3.j
import a3.l
import a3.n
import a3.o
import j2.e
import j2.h
import j2.i
import j2.W
import q1.b
import q1.d
import a3.b

// Grouped lambda bodies: [kind] selects which body runs, [captured] holds the value it closes over.
class h2(@JvmField val kind: Int, @JvmField val captured: Any?) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a kind 14 instance that captures the mutex; the owner argument is not stored or used.
     */
    constructor(mutex: xb.c_2, owner: xb.b_2?) : this(14, mutex)

    /**
     * Arguments are read per kind: kinds 0 and 13 take the composer from second, kind 1 takes
     * scope, measurable and constraints, kind 12 takes start, end and a flag, and the release
     * kinds ignore all three.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val noAlignmentLines = b8.x_2.h
        // composer.Q returns this marker for a slot never written, so each cached value below is
        // computed and stored with m0 on the first pass or when its change checks are true.
        val emptyMarker = w0.l_2.a
        val baseModifier = k1.n_2.a
        val unit = a8.d0_2.a
        val target = captured
        when (kind) {
            0 -> {
                val style = target as w2.p0_2
                val composer = second as w0.q_2
                // Opens a keyed group that composer.p(false) closes before the branch returns; the
                // two calls must stay paired.
                composer.c0(1582736677)
                val density = composer.j(m2.m1_2.h) as i3.c_2
                val fontResolver = composer.j(m2.m1_2.k) as a3.i_2
                val layoutDirection = composer.j(m2.m1_2.n) as i3.m_2
                // The resolved style is rebuilt only when the style or the layout direction
                // changes, and the direction is compared by its ordinal.
                val styleChanged = composer.f(style) or composer.d(layoutDirection.ordinal)
                var resolvedHolder = composer.Q()
                if (styleChanged || resolvedHolder === emptyMarker) {
                    resolvedHolder = w2.f0_2.j(style, layoutDirection)
                    composer.m0(resolvedHolder)
                }
                val resolved = resolvedHolder as w2.p0_2
                val typefaceChanged = composer.f(fontResolver) or composer.f(resolved)
                var typefaceHolder = composer.Q()
                if (typefaceChanged || typefaceHolder === emptyMarker) {
                    val spanStyle = resolved.a
                    val family = spanStyle.f
                    val weight = spanStyle.c
                    // Missing attributes fall back to defaults: a3.y_2.l for weight, 0 for font
                    // style and 65535 for synthesis. The resolver then returns a State whose value
                    // is the typeface.
                    val fontWeight = if (weight == null) a3.y_2.l else weight
                    val fontStyle = spanStyle.d
                    val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
                    val synthesis = spanStyle.e
                    val synthesisValue = if (synthesis != null) synthesis.a else 65535
                    typefaceHolder = (fontResolver as a3.m_2).b(family, fontWeight, fontStyleValue, synthesisValue)
                    composer.m0(typefaceHolder)
                }
                val typeface = typefaceHolder as androidx.compose.runtime.State<*>
                var sizeHolder = composer.Q()
                // The holder is created once per slot, first from the unresolved style; the check
                // below overwrites its fields whenever any input differs, so f follows the
                // resolved style.
                if (sizeHolder === emptyMarker) {
                    val typefaceValue = typeface.getValue()
                    val created = g2_2()
                    sizeHolder = created
                    created.a = layoutDirection
                    created.b = density
                    created.c = fontResolver
                    created.d = style
                    created.e = typefaceValue
                    created.f = v1_2.b(style, density, fontResolver)
                    composer.m0(sizeHolder)
                }
                val size = sizeHolder as g2_2
                val typefaceValue = typeface.getValue()
                // Fields are changed in place, so the same g2_2 stays in the slot and the kind 1
                // block built below reads the latest f.
                if (layoutDirection != size.a || density != size.b || fontResolver != size.c
                        || resolved != size.d || typefaceValue != size.e) {
                    size.a = layoutDirection
                    size.b = density
                    size.c = fontResolver
                    size.d = resolved
                    size.e = typefaceValue
                    size.f = v1_2.b(resolved, density, fontResolver)
                }
                val sizeChanged = composer.h(size)
                var measureBlock = composer.Q()
                if (sizeChanged || measureBlock === emptyMarker) {
                    // The block captures the holder itself rather than f, so f is read at measure
                    // time, not when the modifier is built.
                    measureBlock = h2(1, size)
                    composer.m0(measureBlock)
                }
                val sized = j2.y_2.j(baseModifier, measureBlock as Function3<Any?, Any?, Any?, Any?>)
                composer.p(false)
                return sized
            }
            1 -> {
                val size = target as g2_2
                val scope = first as j2.p0_2
                val measurable = second as j2.m0_2
                val constraints = third as i3.a_2
                // f packs two sizes into one Long, width in the high 32 bits and height in the low
                // 32; for example (120L shl 32) or 40L gives 120 and 40.
                val minSize = size.f
                val value = constraints.a
                val minWidth = i3.a_2.j(value)
                val bounds = constraints.a
                // Both packed sizes pass through q7.h_2.j with limits read from the incoming
                // constraints. i3.a_2.a combines them with the original value to form the
                // constraints the child is measured with.
                val placeable = measurable.e(i3.a_2.a(value, q7.h_2.j((minSize shr 32).toInt(), minWidth, i3.a_2.h(bounds)), 0,
                        q7.h_2.j((minSize and 0xffffffffL).toInt(), i3.a_2.i(bounds), i3.a_2.g(bounds)), 0, 10))
                // The layout takes the placeable's own h and i as its size, reports no alignment
                // lines and places the child through c0.r_2.
                return scope.W(placeable.h, placeable.i, noAlignmentLines, c0.r_2(placeable, 1))
            }
            12 -> {
                val fieldState = target as p0.f_2
                var start = first as Int
                var end = second as Int
                val relativeToOriginal = third as Boolean
                var selected = true
                // Offsets not marked as relative to the original text are mapped through
                // fieldState.B.b before any comparison.
                if (!relativeToOriginal) {
                    start = fieldState.B.b(start)
                }
                if (!relativeToOriginal) {
                    end = fieldState.B.b(end)
                }
                // Returns false with no side effects when A is false or the range equals the
                // current selection, which y.b packs as start in the high 32 bits and end in the
                // low 32.
                if (fieldState.A) {
                    val selection = fieldState.y.b
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Both ends must lie within 0 and the text length inclusive. With length
                        // 5, (2, 5) passes, while (2, 7) clears the manager state and returns
                        // false.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= fieldState.y.a.i.length) {
                            // A non-empty range in mapped offsets calls C.h(true). An
                            // original-relative or collapsed range calls t(false) and sets
                            // u0_2.None instead.
                            if (!relativeToOriginal && start != end) {
                                fieldState.C.h(true)
                            } else {
                                val manager = fieldState.C
                                manager.t(false)
                                manager.q(u0_2.None)
                            }
                            // The callback receives a new b3.w_2 with the same text, the new range
                            // and null as its third argument.
                            val onValueChange = fieldState.z.v
                            val text = fieldState.y.a
                            val range = w2.f0_2.b(start, end)
                            onValueChange.invoke(b3.w_2(text, range, null))
                        } else {
                            val manager = fieldState.C
                            manager.t(false)
                            manager.q(u0_2.None)
                            selected = false
                        }
                    } else {
                        selected = false
                    }
                } else {
                    selected = false
                }
                // True only when onValueChange was invoked.
                return selected
            }
            13 -> {
                val manager = target as r0.n0_2
                val receiver = first as k1.q_2
                val composer = second as w0.q_2
                composer.c0(1980580247)
                val density = composer.j(m2.m1_2.h) as i3.c_2
                var sizeHolder = composer.Q()
                if (sizeHolder === emptyMarker) {
                    // Remembered once per slot and starting at i3.l_2(0L), this state object is
                    // captured by both callbacks built below.
                    sizeHolder = w0.r_2.y(i3.l_2(0L))
                    composer.m0(sizeHolder)
                }
                val magnifierSize = sizeHolder as androidx.compose.runtime.MutableState<*>
                val managerChanged = composer.h(manager)
                var centerHolder = composer.Q()
                // The center lambda is rebuilt only when the manager changes, and the size updater
                // only when the density changes.
                if (managerChanged || centerHolder === emptyMarker) {
                    centerHolder = ChatViewModelFn(16, manager, magnifierSize)
                    composer.m0(centerHolder)
                }
                val sourceCenter = centerHolder as Function0<*>
                val densityChanged = composer.f(density)
                var sizeUpdater = composer.Q()
                if (densityChanged || sizeUpdater === emptyMarker) {
                    sizeUpdater = PointerHandler2(density, magnifierSize, 1)
                    composer.m0(sizeUpdater)
                }
                val onSizeChanged = sizeUpdater as Function1<Any?, Any?>
                // The two callbacks are combined by f3.a_2 of kind 13 and attached to the receiver
                // through k1.a_2.a.
                val magnified = k1.a_2.a(receiver, f3.a_2(13, sourceCenter, onSizeChanged))
                composer.p(false)
                return magnified
            }
            14 -> {
                val mutex = target as xb.c_2
                // The field reached through xb.c_2.g is set to null on the mutex before f(null)
                // runs, every time this callback is invoked.
                xb.c_2.g.set(mutex, null)
                mutex.f(null)
                return unit
            }
            else -> {
                val semaphore = target as xb.g_2
                semaphore.b()
                return unit
            }
        }
    }
}
