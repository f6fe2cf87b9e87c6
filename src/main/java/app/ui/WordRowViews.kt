package app.ui

import app.AudioLocals
import app.ChipDimens
import app.ChipText
import app.FontSizes
import app.Surfaces
import app.TestRecord
import app.WordEntry
import app.WordRecorder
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

/** A word row: the word, its subtitle and tag, and a listen button when a speak action is provided (g0.h2's kind 5, moved here from g0/h2.kt, which the build leaves out). */
class WordRowContent(@JvmField val captured: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val emptyMarker = w0.l_2.a
        val baseModifier = k1.n_2.a
        val unit = a8.d0_2.a
        val target = captured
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
}

/** A level's word pairs as tag chips (g0.h2's kind 7, moved here from g0/h2.kt, which the build leaves out). */
class LevelTagChips(@JvmField val captured: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val baseModifier = k1.n_2.a
        val unit = a8.d0_2.a
        val target = captured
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
}

/** The empty state under a word list whose dictionary has no entries (g0.h2's kind 8, moved here from g0/h2.kt, which the build leaves out). */
class ReportEmptyContent(@JvmField val captured: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val unit = a8.d0_2.a
        val target = captured
        val report = target as Dictionary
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
}

/** A past test's row in a padded column (g0.h2's kind 9, moved here from g0/h2.kt, which the build leaves out). */
class TestRecordContent(@JvmField val captured: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val baseModifier = k1.n_2.a
        val unit = a8.d0_2.a
        val target = captured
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
}

/** An attempt's expected answer under its label (g0.h2's kind 10, moved here from g0/h2.kt, which the build leaves out). */
class ExpectedAnswerContent(@JvmField val captured: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val baseModifier = k1.n_2.a
        val unit = a8.d0_2.a
        val target = captured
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
}
