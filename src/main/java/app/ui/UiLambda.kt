/*
 * Function object holding four composable bodies selected by mode. Mode 0 draws the day screen
 * content in a scaled node, and mode 1 builds a remembered ContentMeasurePolicy for a wrapped
 * modifier. Mode 2 draws one ChoiceButton for a word, and any other mode shows LanguagePicker. The
 * five untyped fields carry each body's inputs and are cast back in invoke, so what a caller
 * stores must match the mode it sets. Lambda objects are kept in composer slots and rebuilt only
 * when their keys change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection as ScrollConnection
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.ui.DayScaffold.Companion.renderCardContent as ScreenContent
import app.ui.DayScreen as ScreenStyle
import app.ui.DayState as ScreenState
import app.ui.DayUiState as ScreenLayout
import app.ui.MapController as ScreenActions
import w0.*
import e1.*
import i3.g
import i3.R
import u8.h
import u8.i
import z.b

// Composable body shared by several call sites; [mode] selects which one runs.
class UiLambda : (Any?, Any?, Any?) -> Any? {

    /**
     * Set to 1 by the typed constructor and supplied by the caller otherwise; any value other than
     * 0, 1 or 2 reaches the LanguagePicker branch.
     */
    val mode: Int
    /**
     * Meaning depends on mode. For mode 0, for example, the fields must be ScreenState,
     * ScreenLayout, ScreenActions, ScreenStyle and an e1.h_2 in that order.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, mode: Int) {
        this.mode = mode

        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Typed entry for mode 1: topSlot is stored in fourth and onToggle in fifth, which matches how
     * mode 1 reads them back.
     */
    constructor(
        roundsL1: ScrollConnection,
        roundsL2: t.r1_2,
        showAnswer: MutableState<*>,
        onToggle: e1.h_2,
        topSlot: e1.h_2
    ) {
        this.mode = 1

        this.first = roundsL1
        this.second = roundsL2
        this.third = showAnswer
        this.fifth = onToggle
        this.fourth = topSlot
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val state = first as ScreenState
                val layout = second as ScreenLayout
                val actions = third as ScreenActions
                val style = fourth as ScreenStyle
                val trailing = fifth as e1.h_2

                val scopeParam = p1 as z.s_2
                val composer = p2 as Composer
                var changedParams = p3 as Int

                // If bits 1 and 2 hold no record of the scope, the composer is asked directly: 0x4
                // if the scope changed, 0x2 if it is the same.
                if ((changedParams and 0x6) == 0) {
                    val mask = if (composer.changed(scopeParam)) 0x4 else 0x2

                    changedParams = changedParams or mask
                }

                // 0x13 covers bits 0, 1 and 4. Flags 0x12 make this false so the composer may
                // skip, while 0x14 masks to 0x10 and gives true.
                val shouldRedraw =
                    (changedParams and 0x13) != 0x12

                val changedBits =
                    changedParams and 0x1

                if (composer.shouldExecute(shouldRedraw, changedBits)) {

                    // The content is laid out for a 1200 wide canvas and scaled to the available width.
                    val scale = scopeParam.b() / 1200.0f

                    val center = k1.d_2.h

                    val wrapper =
                        z.r1_2.r(Modifier, center, true)

                    // ScaleBlock is rebuilt only when scale changes or the slot is empty; for
                    // example, a width of 600 gives scale 0.5. Remembered slots are read in
                    // sequence, so this read must stay before the handler read below.
                    val scaleChanged = composer.changed(scale)

                    var layer = composer.rememberedValue()

                    if (scaleChanged || layer === Composer.Empty) {
                        layer = ScaleBlock(10, scale)
                        composer.updateRememberedValue(layer)
                    }

                    val scaled = r1.b0_2.q(wrapper, layer as (Any?) -> Any?)

                    // Second remembered slot: PointerHandlers.ignore is stored once and never
                    // replaced, since it has no keys.
                    var handler = composer.rememberedValue()

                    if (handler === Composer.Empty) {
                        handler = PointerHandlers.ignore
                        composer.updateRememberedValue(handler)
                    }

                    val withInput = f2.p0_2.a(scaled, Unit, handler as PointerInputEventHandler)

                    val measurePolicy = z.o_2.d(center, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = k1.a_2.c(withInput, composer)
                    val factory = l2.g_2.b

                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    w0.r_2.H(measurePolicy, l2.g_2.f, composer)
                    w0.r_2.H(localMap, l2.g_2.e, composer)
                    w0.r_2.w(composer, keyHash, l2.g_2.g)
                    w0.r_2.D(l2.g_2.h, composer)
                    w0.r_2.H(materialized, l2.g_2.d, composer)

                    // Passes state, layout, actions, style and the trailing slot through
                    // unchanged, plus a ScreenSlot built from layout and actions under a fixed
                    // key.
                    ScreenContent(
                        state,
                        layout,
                        actions,
                        style,
                        trailing,
                        true,
                        true,
                        e1.n_2.c(968944863, ScreenSlot(layout, actions, 0), composer),
                        composer,
                        14352384,
                        0
                    )

                    // Closes the node opened above; without it the composer's nodes would be
                    // unbalanced.
                    composer.endNode()

                } else {

                    composer.skipToGroupEnd()

                }

                return Unit
            }

            1 -> {
                val roundsL1 = first as ScrollConnection
                val roundsL2 = second as t.r1_2
                val showAnswer = third as MutableState<*>
                val onToggle = fifth as e1.h_2
                val topSlot = fourth as e1.h_2

                val columnScopeL1 = p1 as z.s_2
                val columnScopeL2 = p2 as Composer
                var flagsIn = p3 as Int

                // The same scope check as mode 0, here applied to the column scope.
                if ((flagsIn and 0x6) == 0) {
                    flagsIn = flagsIn or if (columnScopeL2.changed(columnScopeL1)) 0x4 else 0x2
                }

                if (columnScopeL2.shouldExecute((flagsIn and 0x13) != 0x12, flagsIn and 0x1)) {
                    val pxTotal = i3.a_2.g(columnScopeL1.b)
                    val d = columnScopeL2.consume(m2.m1_2.h) as i3.c_2
                    val gap = Dimensions.medium
                    // For example, if d.R gives 40 for medium and 20 for small, rows = 40 * 2 - 20
                    // + 3 = 63. Any result below 1 is clamped to 1.
                    var rows = d.R(gap) * 2 - d.R(Dimensions.small) + 3
                    if (rows < 1) rows = 1

                    // roundsL2 is passed both to scrollbar and to t.n_2.t, and gap goes to
                    // scrollbar.
                    val wrapped = t.n_2.t(
                        scrollbar(e2.f_2.a(roundsL1, null), roundsL2, gap, 26),
                        roundsL2,
                        false,
                        14
                    )

                    // Uses a non-short-circuit or so every changed call runs and uses its slot.
                    // With ||, a true early key would skip the later checks and shift the slots
                    // that follow.
                    val keysChanged = columnScopeL2.changed(d) or
                            columnScopeL2.changed(showAnswer) or
                            columnScopeL2.changed(onToggle) or
                            columnScopeL2.changed(pxTotal) or
                            columnScopeL2.changed(rows) or
                            columnScopeL2.changed(topSlot)

                    // ContentMeasurePolicy is rebuilt when any of the six keys changes, so it
                    // never holds a stale row count or pixel total.
                    var lam = columnScopeL2.rememberedValue()
                    if (keysChanged || lam === Composer.Empty) {
                        lam = ContentMeasurePolicy(pxTotal, rows, d, showAnswer, onToggle, topSlot)
                        columnScopeL2.updateRememberedValue(lam)
                    }

                    j2.y_2.b(wrapped, lam as (Any?, Any?) -> Any?, columnScopeL2, 0)
                } else {
                    columnScopeL2.skipToGroupEnd()
                }

                return Unit
            }

            2 -> {
                // values must hold a Map keyed by word, and hidden must hold a Boolean, or the
                // casts below throw.
                val scope = first as mc.y_2
                val word = second as String
                val label = third as String
                val values = fourth as MutableState<*>
                val hidden = fifth as State<*>
                val modifier = p1 as Modifier
                val c2 = p2 as Composer
                var flags2 = p3 as Int

                if ((flags2 and 0x6) == 0) {
                    flags2 = flags2 or if (c2.changed(modifier)) 0x4 else 0x2
                }

                if (c2.shouldExecute((flags2 and 0x13) != 0x12, flags2 and 0x1)) {
                    val entry = searchRange(scope, word, values.value as Map<*, *>)
                    // A word missing from the map shows as empty text; for example, a map holding
                    // only "cat" gives "" for the word "dog".
                    var text = (values.value as Map<*, *>)[word] as String?
                    if (text == null) {
                        text = ""
                    }

                    val enabled = !(hidden.value as Boolean)
                    val l0 = entry.h
                    val l1 = entry.i

                    // Only scope (by instance) and word key the click object; changes to label,
                    // values or hidden do not rebuild it.
                    val keysChanged = c2.changedInstance(scope) or c2.changed(word)
                    var click = c2.rememberedValue()

                    if (keysChanged || click === Composer.Empty) {
                        click = g0.l_2(scope, word, values, 21)
                        c2.updateRememberedValue(click)
                    }

                    // (flags2 shl 15) and 0x70000 moves the modifier's bits 1-3 into bits 16-18;
                    // for example, flags2 0x4 becomes 0x20000.
                    ChoiceButton(
                        label,
                        text,
                        enabled,
                        l0,
                        l1,
                        modifier,
                        click as (Any?) -> Any?,
                        c2,
                        (flags2 shl 15) and 0x70000
                    )
                } else {
                    c2.skipToGroupEnd()
                }

                return Unit
            }

            else -> {
                // p1 is ignored in this mode. dialog is a three-argument function passed to
                // LanguagePicker unchanged.
                val selectedModel = first as PickerModel
                val entries = second as List<*>
                val title = third as String
                val subtitle = fourth as String
                val dialog = fifth as (Any?, Any?, Any?) -> Any?
                val composer = p2 as Composer
                val mask = p3 as Int

                // There is no scope parameter to check here, so only mask bits 0 and 4 decide
                // whether the body runs.
                val needsUpdate = (mask and 0x11) != 0x10
                val flags = mask and 0x1

                if (composer.shouldExecute(needsUpdate, flags)) {
                    LanguagePicker(
                        selectedModel,
                        entries,
                        title,
                        subtitle,
                        dialog,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
        }
    }
}
