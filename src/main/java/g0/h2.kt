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
     * The two-argument form always selects body 14 and keeps only the mutex; the owner argument is
     * accepted but not stored.
     */
    constructor(mutex: xb.c_2, owner: xb.b_2?) : this(14, mutex)

    /**
     * Every branch casts [captured] and the arguments to the types it expects, so a [kind] paired
     * with the wrong captured value fails with a ClassCastException here rather than at
     * construction.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val noAlignmentLines = b8.x_2.h
        val emptyMarker = w0.l_2.a
        val baseModifier = k1.n_2.a
        val unit = a8.d0_2.a
        val target = captured
        when (kind) {
            0 -> {
                val style = target as w2.p0_2
                val composer = second as w0.q_2
                composer.c0(1582736677)
                val density = composer.j(m2.m1_2.h) as i3.c_2
                val fontResolver = composer.j(m2.m1_2.k) as a3.i_2
                val layoutDirection = composer.j(m2.m1_2.n) as i3.m_2
                val styleChanged = composer.f(style) or composer.d(layoutDirection.ordinal)
                var resolvedHolder = composer.Q()
                // The resolved style is recomputed only when the input style or the layout
                // direction ordinal changed, or on first composition when the slot still holds the
                // empty marker.
                if (styleChanged || resolvedHolder === emptyMarker) {
                    resolvedHolder = w2.f0_2.j(style, layoutDirection)
                    composer.m0(resolvedHolder)
                }
                val resolved = resolvedHolder as w2.p0_2
                val typefaceChanged = composer.f(fontResolver) or composer.f(resolved)
                var typefaceHolder = composer.Q()
                // Missing font attributes fall back before resolving: no weight uses a3.y_2.l, no
                // style uses 0, and no synthesis uses 65535.
                if (typefaceChanged || typefaceHolder === emptyMarker) {
                    val spanStyle = resolved.a
                    val family = spanStyle.f
                    val weight = spanStyle.c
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
                // The size holder is created once per slot and then mutated in place below, so the
                // same object identity survives recompositions.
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
                // Any change in direction, density, font resolver, resolved style or loaded
                // typeface refreshes every cached field and recomputes f, keeping f consistent
                // with the other five.
                if (layoutDirection != size.a || density != size.b || fontResolver != size.c
                        || resolved != size.d || typefaceValue != size.e) {
                    size.a = layoutDirection
                    size.b = density
                    size.c = fontResolver
                    size.d = resolved
                    size.e = typefaceValue
                    size.f = v1_2.b(resolved, density, fontResolver)
                }
                // A new measure block is made only when the size holder changed, so the layout
                // modifier is not rebuilt on every recomposition.
                val sizeChanged = composer.h(size)
                var measureBlock = composer.Q()
                if (sizeChanged || measureBlock === emptyMarker) {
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
                // f packs two 32-bit values: the high half bounds the width and the low half
                // bounds the height. For example 0x0000006400000032 gives 100 and 50.
                val minSize = size.f
                val value = constraints.a
                val minWidth = i3.a_2.j(value)
                val bounds = constraints.a
                // Each packed minimum is clamped into the incoming constraint range, so it can
                // raise the minimum but never exceed the maximum.
                val placeable = measurable.e(i3.a_2.a(value, q7.h_2.j((minSize shr 32).toInt(), minWidth, i3.a_2.h(bounds)), 0,
                        q7.h_2.j((minSize and 0xffffffffL).toInt(), i3.a_2.i(bounds), i3.a_2.g(bounds)), 0, 10))
                return scope.W(placeable.h, placeable.i, noAlignmentLines, c0.r_2(placeable, 1))
            }
            2 -> {
                val handler = target as m2.x0_2
                val buttonModifier = first as k1.q_2
                val composer = second as w0.q_2
                var flags = third as Int
                // When the caller left bits 1 and 2 clear, the modifier is checked for change and
                // bit 4 (changed) or bit 2 (same) is recorded before deciding whether to skip.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.f(buttonModifier)) 4 else 2
                }
                // The body is skipped only when the masked flags equal 18, meaning nothing
                // relevant changed and no forced recomposition bit is set.
                val changedParams = (flags and 0x13) != 18
                val forced = flags and 1
                if (composer.T(forced, changedParams)) {
                    val label = I18n.get("chatgpt_go_upgrade")
                    val handlerChanged = composer.h(handler)
                    var onClick = composer.Q()
                    // The click lambda is cached per handler so the button does not see a new
                    // callback on each recomposition.
                    if (handlerChanged || onClick === emptyMarker) {
                        onClick = Function0Lambda(handler, 0)
                        composer.m0(onClick)
                    }
                    Components.actionButton(label, onClick as () -> Unit, buttonModifier, false, Icons.upgrade, 0L, false, r1.t_2.c, null,
                            false, false, composer, flags shl 6 and 0x380 or 0xc06000, 3944)
                } else {
                    composer.W()
                }
                return unit
            }
            3 -> {
                val session = target as ChatSession
                val composer = second as w0.q_2
                val message = session.message.getValue() as String
                val sessionChanged = composer.f(session)
                var onDismiss = composer.Q()
                // The dismiss callback is rebuilt only when the session instance changes.
                if (sessionChanged || onDismiss === emptyMarker) {
                    onDismiss = ChatSessionLambda(session, 0)
                    composer.m0(onDismiss)
                }
                ChatComponents2.banner(message, onDismiss as () -> Unit, z.r1_2.d(baseModifier, 1.0f), composer, 384)
                return unit
            }
            4 -> {
                val query = target as androidx.compose.runtime.MutableState<*>
                val inner = first as Function2<Any?, Any?, Any?>
                val composer = second as w0.q_2
                var flags = third as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.h(inner)) 4 else 2
                }
                val changedParams = (flags and 0x13) != 18
                val forced = flags and 1
                if (composer.T(forced, changedParams)) {
                    val boxPolicy = z.o_2.d(k1.d_2.k, false)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = k1.a_2.c(baseModifier, composer)
                    val factory = l2.g_2.b
                    composer.f0()
                    // S is true while inserting new nodes, so the node is created from the
                    // factory; otherwise the existing node is reused.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    // These setters must run in this order against the current node: measure
                    // policy, locals, key hash, then modifier.
                    w0.r_2.H(boxPolicy, l2.g_2.f, composer)
                    w0.r_2.H(locals, l2.g_2.e, composer)
                    w0.r_2.w(composer, keyHash, l2.g_2.g)
                    w0.r_2.D(l2.g_2.h, composer)
                    w0.r_2.H(materialized, l2.g_2.d, composer)
                    // The placeholder text appears only while the query is empty; either branch
                    // opens its own group so the slot layout stays stable.
                    if ((query.getValue() as String).length == 0) {
                        composer.c0(1162217964)
                        t0.h0_2.a(I18n.get("ask_lexi"), null, AppTheme.textSecondary, FontSizes.body, null, 0L, null, null, 0L, 2, false, 1, 0,
                                null, null, composer, 24960, 24960, 241642)
                    } else {
                        composer.c0(1162328479)
                    }
                    composer.p(false)
                    // The inner content is drawn after the placeholder, inside the same box, so it
                    // stacks on top of it.
                    inner.invoke(composer, flags and 0xe)
                    composer.p(true)
                } else {
                    composer.W()
                }
                return unit
            }
            5 -> {
                val entry = target as WordEntry
                val subtitle = entry.subtitle
                val speakLocal = AudioLocals.speak
                val composer = second as w0.q_2
                val speak = composer.j(speakLocal) as Function1<Any?, Any?>?
                val rowModifier = z.r1_2.h(Components.panelBackground(baseModifier, Surfaces.panel, r1.t_2.c), AppTheme.rowMinHeight, 0.0f, 2)
                val startPadding = Dimensions.medium
                // The end padding shrinks to the small size only when a speak action is present,
                // leaving room for the icon button.
                val paddedRow = z.c_2.y(rowModifier, startPadding, 0.0f, if (speak == null) startPadding else Dimensions.small, 0.0f, 10)
                val rowPolicy = z.m1_2.a(AppTheme.rowArrangement, k1.d_2.r, composer, 54)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = k1.a_2.c(paddedRow, composer)
                val factory = l2.g_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.p0()
                }
                val setMeasurePolicy = l2.g_2.f
                w0.r_2.H(rowPolicy, setMeasurePolicy, composer)
                val setLocals = l2.g_2.e
                w0.r_2.H(locals, setLocals, composer)
                val setKeyHash = l2.g_2.g
                w0.r_2.w(composer, keyHash, setKeyHash)
                val applyKeyHash = l2.g_2.h
                w0.r_2.D(applyKeyHash, composer)
                val setModifier = l2.g_2.d
                w0.r_2.H(materialized, setModifier, composer)
                val word = entry.word
                val tag = entry.tag
                t0.h0_2.a(word, null, AppTheme.textPrimary, FontSizes.body, a3.y_2.n, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        1597824, 0, 262058)
                val columnPolicy = z.t_2.a(z.i_2.b, k1.d_2.t, composer, 0)
                val columnKeyHash = composer.T.hashCode()
                val columnLocals = composer.l()
                val columnModifier = k1.a_2.c(baseModifier, composer)
                composer.f0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.p0()
                }
                w0.r_2.H(columnPolicy, setMeasurePolicy, composer)
                w0.r_2.H(columnLocals, setLocals, composer)
                l1.a_2.t(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                w0.r_2.H(columnModifier, setModifier, composer)
                // Empty subtitle and tag strings are not shown, and each branch uses a distinct
                // group key.
                if (subtitle.length > 0) {
                    composer.c0(1796655630)
                    t0.h0_2.a(subtitle, null, AppTheme.textSecondary, FontSizes.small, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960,
                            0, 262122)
                } else {
                    composer.c0(-138193617)
                }
                composer.p(false)
                if (tag.length > 0) {
                    composer.c0(1796659089)
                    t0.h0_2.a("[$tag]", null, AppTheme.textSecondary, FontSizes.small, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 24960, 0, 262122)
                } else {
                    composer.c0(-138083505)
                }
                composer.p(false)
                composer.p(true)
                // Without a speak function in the composition locals, the listen button is left
                // out entirely.
                if (speak != null) {
                    composer.c0(1827770583)
                    val buttonModifier = z.r1_2.l(baseModifier, Dimensions.iconButton)
                    val shape = f0.h_2.a
                    val speakChanged = composer.f(speak) or composer.f(entry)
                    var onClick = composer.Q()
                    if (speakChanged || onClick === emptyMarker) {
                        // The click lambda captures both the speak function and the entry, so it
                        // is rebuilt when either changes.
                        onClick = c0.g1_2(19, speak, entry)
                        composer.m0(onClick)
                    }
                    val clickable = Components.clickableShape(buttonModifier, shape, false, onClick as () -> Unit, 2)
                    val boxPolicy = z.o_2.d(k1.d_2.l, false)
                    val boxKeyHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxModifier = k1.a_2.c(clickable, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    w0.r_2.H(boxPolicy, setMeasurePolicy, composer)
                    w0.r_2.H(boxLocals, setLocals, composer)
                    l1.a_2.t(boxKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    w0.r_2.H(boxModifier, setModifier, composer)
                    val icon = Icons.speaker
                    val description = I18n.get("listen")
                    val tint = AppTheme.iconTint()
                    t0.i_2.b(icon, description, z.r1_2.l(baseModifier, startPadding), tint, composer, 390)
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.c0(826541945)
                    composer.p(false)
                }
                composer.p(true)
                return unit
            }
            6 -> {
                val bounds = target as q1.c_2
                val scope = first as j2.p0_2
                val measurable = second as j2.m0_2
                // Each side is rounded to whole pixels and forced up to at least 1, so an empty or
                // inverted rectangle still measures as 1 by 1.
                var width = r8.b_2.M(bounds.c - bounds.a)
                if (width < 1) {
                    width = 1
                }
                var height = r8.b_2.M(bounds.d - bounds.b)
                if (height < 1) {
                    height = 1
                }
                if (!(height >= 0 && width >= 0)) {
                    i3.i_2.a("width and height must be >= 0")
                }
                // The child is measured with fixed constraints, so it takes exactly the rounded
                // bounds.
                val placeable = measurable.e(i3.b_2.h(width, width, height, height))
                return scope.W(width, height, noAlignmentLines, c0.r_2(placeable, 2))
            }
            7 -> {
                val level = target as DayLevel
                val composer = second as w0.q_2
                val flags = third as Int
                // These bodies take no changeable parameter slot, so the skip test masks with 0x11
                // and compares against 16.
                val changedParams = (flags and 0x11) != 16
                val forced = flags and 1
                if (composer.T(forced, changedParams)) {
                    // Each tag pair contributes one chip that shows its first element as a string;
                    // an empty list draws nothing.
                    for (pair in level.tags as ArrayList<Pair<*, *>>) {
                        val label = pair.h as String
                        val clipped = o1.i_2.c(z.r1_2.f(baseModifier, ChipDimens.height), f0.h_2.a(Surfaces.chipRadius))
                        val chipModifier = z.c_2.w(t.n_2.f(AppTheme.chipBackground(), clipped, r1.b0_2.b), Dimensions.tiny, 0.0f, 2)
                        val boxPolicy = z.o_2.d(k1.d_2.l, false)
                        val keyHash = composer.T.hashCode()
                        val locals = composer.l()
                        val materialized = k1.a_2.c(chipModifier, composer)
                        val factory = l2.g_2.b
                        composer.f0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.p0()
                        }
                        w0.r_2.H(boxPolicy, l2.g_2.f, composer)
                        w0.r_2.H(locals, l2.g_2.e, composer)
                        w0.r_2.w(composer, keyHash, l2.g_2.g)
                        w0.r_2.D(l2.g_2.h, composer)
                        w0.r_2.H(materialized, l2.g_2.d, composer)
                        t0.h0_2.a(label, null, AppTheme.textPrimary, ChipText.fontSize, a3.y_2.o, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                                composer, 1597824, 24576, 245674)
                        composer.p(true)
                    }
                } else {
                    composer.W()
                }
                return unit
            }
            8 -> {
                val report = target as StudyReport
                val composer = second as w0.q_2
                val flags = third as Int
                val changedParams = (flags and 0x11) != 16
                val forced = flags and 1
                if (composer.T(forced, changedParams)) {
                    // The empty-state view is shown only when the report has no entries.
                    if (report.entries.isEmpty()) {
                        composer.c0(1679442084)
                        WordScreens.emptyState(composer, 0)
                    } else {
                        composer.c0(523108586)
                    }
                    composer.p(false)
                } else {
                    composer.W()
                }
                return unit
            }
            9 -> {
                val record = target as TestRecord
                val composer = second as w0.m_2
                val filled = z.r1_2.d(baseModifier, 1.0f)
                val horizontalPadding = Dimensions.large
                val spacing = Dimensions.tiny
                val padded = z.c_2.y(filled, horizontalPadding, 0.0f, horizontalPadding, spacing, 2)
                val columnPolicy = z.t_2.a(z.i_2.g(spacing), k1.d_2.t, composer, 6)
                val impl = composer as w0.q_2
                val keyHash = impl.T.hashCode()
                val locals = impl.l()
                val materialized = k1.a_2.c(padded, composer)
                val factory = l2.g_2.b
                impl.f0()
                if (impl.S) {
                    impl.k(factory)
                } else {
                    impl.p0()
                }
                w0.r_2.H(columnPolicy, l2.g_2.f, composer)
                w0.r_2.H(locals, l2.g_2.e, composer)
                w0.r_2.w(composer, keyHash, l2.g_2.g)
                w0.r_2.D(l2.g_2.h, composer)
                w0.r_2.H(materialized, l2.g_2.d, composer)
                WordRecorder.recordContent(record, composer, 0)
                impl.p(true)
                return unit
            }
            10 -> {
                val line = target as AttemptLine
                val composer = second as w0.m_2
                val filled = z.r1_2.d(baseModifier, 1.0f)
                val columnPolicy = z.t_2.a(z.i_2.g(Dimensions.small), k1.d_2.t, composer, 6)
                val impl = composer as w0.q_2
                val keyHash = impl.T.hashCode()
                val locals = impl.l()
                val materialized = k1.a_2.c(filled, composer)
                val factory = l2.g_2.b
                impl.f0()
                if (impl.S) {
                    impl.k(factory)
                } else {
                    impl.p0()
                }
                w0.r_2.H(columnPolicy, l2.g_2.f, composer)
                w0.r_2.H(locals, l2.g_2.e, composer)
                w0.r_2.w(composer, keyHash, l2.g_2.g)
                w0.r_2.D(l2.g_2.h, composer)
                w0.r_2.H(materialized, l2.g_2.d, composer)
                val label = I18n.get("expected")
                val colors: Any = AppTheme.answerColors
                // The same colour lookup serves the label and the expected text, so both always
                // share one colour.
                Components.sectionLabel(label, (b8.c0_2.s0(true, colors as Map<*, *>) as r1.t_2).a, composer, 0)
                t0.h0_2.a(line.expectedText, null, (b8.c0_2.s0(true, colors as Map<*, *>) as r1.t_2).a, FontSizes.body, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 24576, 0, 262122)
                impl.p(true)
                return unit
            }
            11 -> {
                val spec = target as r.s0_2
                val receiver = first as k1.q_2
                val composer = second as w0.q_2
                composer.c0(-1037037288)
                var alphaHolder = composer.Q()
                // The animatable starts at 0 and is kept for the life of the slot; only the
                // launching effect is re-keyed.
                if (alphaHolder === emptyMarker) {
                    alphaHolder = r.d_2.a(0.0f)
                    composer.m0(alphaHolder)
                }
                val alpha = alphaHolder as r.c_2
                // The effect restarts when either the animatable or the animation spec changes.
                val keysChanged = composer.h(alpha) or composer.f(spec)
                var effect = composer.Q()
                if (keysChanged || effect === emptyMarker) {
                    effect = AnimatedFloatLambda(alpha, spec, null, 1)
                    composer.m0(effect)
                }
                w0.r_2.h(unit, effect as Function2<Any?, Any?, Any?>, composer)
                val alphaChanged = composer.h(alpha)
                var layerBlock = composer.Q()
                if (alphaChanged || layerBlock === emptyMarker) {
                    layerBlock = GraphicsLayerBlock(alpha, 5)
                    composer.m0(layerBlock)
                }
                val layered = r1.b0_2.q(receiver, layerBlock as Function1<Any?, Any?>)
                composer.p(false)
                return layered
            }
            12 -> {
                val fieldState = target as p0.f_2
                val start = first as Int
                val end = second as Int
                val relativeToOriginal = third as Boolean
                var selected = true
                // When positions are not relative to the original text, both offsets are passed
                // through B.b before use. The repeated condition performs two separate mappings,
                // not one.
                if (!relativeToOriginal) {
                    fieldState.B.b(start)
                }
                if (!relativeToOriginal) {
                    fieldState.B.b(end)
                }
                // The method returns false without touching the selection when A is false.
                if (fieldState.A) {
                    val selection = fieldState.y.b
                    // Selecting the range that is already current returns false and sends no value
                    // change.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // The range counts as valid only if both ends lie within 0 and the text
                        // length; reversed ranges are allowed because min and max are used.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= fieldState.y.a.i.length) {
                            // A non-empty range in mapped coordinates switches the manager's state
                            // on. A collapsed or relative range turns it off and clears the handle
                            // state before the change is reported.
                            if (!relativeToOriginal && start != end) {
                                fieldState.C.h(true)
                            } else {
                                val manager = fieldState.C
                                manager.t(false)
                                manager.q(u0_2.None)
                            }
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
                    // The magnifier size starts at zero and is updated by the size callback once a
                    // size is reported.
                    sizeHolder = w0.r_2.y(i3.l_2(0L))
                    composer.m0(sizeHolder)
                }
                val magnifierSize = sizeHolder as androidx.compose.runtime.MutableState<*>
                val managerChanged = composer.h(manager)
                var centerHolder = composer.Q()
                // The centre function depends on the manager and on the shared size state, so it
                // is rebuilt when the manager changes.
                if (managerChanged || centerHolder === emptyMarker) {
                    centerHolder = ChatViewModelFn(16, manager, magnifierSize)
                    composer.m0(centerHolder)
                }
                val sourceCenter = centerHolder as Function0<*>
                val densityChanged = composer.f(density)
                var sizeUpdater = composer.Q()
                // Converting the reported size needs density, so the updater is rebuilt when
                // density changes.
                if (densityChanged || sizeUpdater === emptyMarker) {
                    sizeUpdater = PointerHandler2(density, magnifierSize, 1)
                    composer.m0(sizeUpdater)
                }
                val onSizeChanged = sizeUpdater as Function1<Any?, Any?>
                val magnified = k1.a_2.a(receiver, f3.a_2(13, sourceCenter, onSizeChanged))
                composer.p(false)
                return magnified
            }
            14 -> {
                val mutex = target as xb.c_2
                // The owner field is cleared before the unlock call, so the mutex shows no owner
                // by the time it is released.
                xb.c_2.g.set(mutex, null)
                mutex.f(null)
                return unit
            }
            else -> {
                // Any kind outside 0 to 14 is treated as a semaphore release.
                val semaphore = target as xb.g_2
                semaphore.b()
                return unit
            }
        }
    }
}
