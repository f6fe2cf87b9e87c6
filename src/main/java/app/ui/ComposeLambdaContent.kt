/*
 * Runs one of several UI bodies behind a single Function3, chosen by tag. invoke casts the three
 * captured fields and the three call arguments to the types that branch expects, runs it, and in
 * most branches returns the a8.d0_2.a value. Tag 10 returns an Int instead, and the else branch
 * returns a modifier built from text-layout marks. Each node is opened with composer.f0, then
 * created with composer.k and the l2.g_2.b factory when composer.S is true, or entered with
 * composer.p0 otherwise. It is then configured through the l2.g_2 setters, given its children and
 * closed with composer.p(true). A callback or derived value is taken from composer.Q and rebuilt
 * and passed to composer.m0 only when that value is the w0.l_2.a sentinel or one of its inputs
 * reports a change.
 */
package app.ui

import kotlin.jvm.internal.Ref
import w0.*
import a8.*
import e1.*
import r1.a
import r1.c
import a3.n
import i3.a
import i3.x0
import z.a
import z.b
import w2.a
import w2.c
import w2.i
import w2.d
import w2.f
import w2.g
import i3.j0
import u8.j
import q1.c
import w2.a_3
import w2.b
import q1.a

/**
 * Composable lambda bodies sharing one class; [tag] selects which body [invoke] runs.
 */
class ComposeLambdaContent(
    @JvmField val capturedA: Any?,
    @JvmField val capturedB: Any?,
    @JvmField val capturedC: Any?,
    @JvmField val tag: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Takes the captured values in the order (B, C, A) and forwards them by name, so the third
     * parameter becomes capturedA. The explicit tag is kept unchanged.
     */
    constructor(capturedB: Any?, capturedC: Any?, capturedA: Function0<*>, tag: Int) :
        this(capturedA, capturedB, capturedC, tag)

    /**
     * Fixes tag to 0. Branch 0 reads capturedA and capturedB as the two Function0 callbacks and
     * capturedC as the pb.w_2 value. The parameter order (A, C, B) differs from the field order,
     * so callers must pass the pb.w_2 value second.
     */
    constructor(capturedA: Function0<*>, capturedC: pb.w_2, capturedB: Function0<*>) :
        this(capturedA, capturedB, capturedC, 0)

    /**
     * Body for tag 4: a column whose upper box takes the remaining weight and holds the header
     * lambda, and whose lower box is capped in height, scrolls and holds content. capturedA must
     * be a t.r1_2, and capturedB and capturedC must be e1.h_2 values, or the casts throw.
     */
    private fun renderWeightedBox(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scrollState = capturedA as t.r1_2
        val header = capturedB as e1.h_2
        val content = capturedC as e1.h_2
        val scope = p1 as z.s_2
        val composer = p2 as w0.q_2
        var changed = p3 as Int
        // Fills in the 4 or 2 flag only when neither bit of mask 6 is set by the caller. For
        // example, changed 0 becomes 4 when composer.f(scope) is true and 2 when it is false,
        // while changed 6 is left as is.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.f(scope)) 4 else 2
        }
        // The second argument is false only when the masked bits equal exactly 18. For example,
        // changed 18 gives 18 and 0x13 = 18, so the argument is false, while changed 20 gives 16,
        // so it is true. When composer.T returns false, nothing is emitted and composer.W runs
        // instead.
        if (composer.T(changed and 1, (changed and 0x13) != 18)) {
            val contentScroll = t.n_2.p(composer)
            // The content area may take at most the golden-ratio share of the height.
            val maxContentHeight = scope.a() * 0.618f
            val fill = z.r1_2.c
            val column = z.t_2.a(Palette.spaceBetween, k1.d_2.t, composer, 6)
            val hash = composer.T.hashCode()
            val locals = composer.l()
            val materialized = k1.a_2.c(fill, composer)
            val nodeFactory = l2.g_2.b
            // Opens the outer column node. It is closed by the second composer.p(true) at the end,
            // after the header box and the content box.
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            val setPolicy = l2.g_2.f
            w0.r_2.H(column, setPolicy, composer)
            val setLocals = l2.g_2.e
            w0.r_2.H(locals, setLocals, composer)
            val setHash = l2.g_2.g
            w0.r_2.w(composer, hash, setHash)
            val updateNode = l2.g_2.h
            w0.r_2.D(updateNode, composer)
            val setModifier = l2.g_2.d
            w0.r_2.H(materialized, setModifier, composer)
            if (!(1.0f > 0.0)) {
                a0.a_2.a("invalid weight; must be greater than zero")
            }
            // Header box: the modifier gets weight 1 and factor 1.0, and its content is
            // HeaderContent over the scroll state and the header lambda, wrapped with a fixed key
            // by e1.n_2.c. The box is emitted before the content area, so it appears first in the
            // column.
            z.c_2.a(
                z.r1_2.d(z.a1_2(1.0f, true), 1.0f), k1.d_2.l,
                e1.n_2.c(1511207574, HeaderContent(scrollState, header, 0), composer), composer,
                3120, 4
            )
            // The content modifier chains a height limit between 0 and maxContentHeight, the
            // scrollbar drawn from contentScroll, and t.n_2.t with the same contentScroll. The
            // same state object feeds both the scrollbar and the scroll modifier, so they stay in
            // step.
            val contentModifier = t.n_2.t(
                UiExtensions.scrollbar(z.r1_2.h(k1.n_2.a, 0.0f, maxContentHeight, 1), contentScroll, 0.0f, 30),
                contentScroll, false, 14
            )
            val box = z.o_2.d(k1.d_2.h, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxMaterialized = k1.a_2.c(contentModifier, composer)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            w0.r_2.H(box, setPolicy, composer)
            w0.r_2.H(boxLocals, setLocals, composer)
            // Nested nodes pass the same hash and the same two setters to l1.a_2.t, where the
            // outer node uses separate w0.r_2.w and w0.r_2.D calls.
            l1.a_2.t(boxHash, composer, setHash, composer, updateNode)
            w0.r_2.H(boxMaterialized, setModifier, composer)
            // The content lambda is invoked inside the content box, with the composer and the
            // fixed value 6.
            content.invoke(composer, 6)
            // The first close ends the content box and the second ends the outer column. Their
            // order matches the two composer.f0 opens.
            composer.p(true)
            composer.p(true)
        } else {
            composer.W()
        }
        return a8.d0_2.a
    }

    /**
     * Body for tag 5. It picks the most recent entry other than the current one and hands today's
     * summary, plus an optional derived previous summary, to Timeline.skyDay.
     */
    private fun renderTodayEntries(p1: Any?, p2: Any?, p3: Any?): Any? {
        val today = capturedA as TodaySummary
        val controller = capturedB as TodayController
        val history = capturedC as ChatSession
        p1 as z.q_2
        val composer = p2 as w0.q_2
        val changed = p3 as Int
        // Same flag test as the other bodies, but with mask 0x11 and value 16. For example,
        // changed 16 skips, while 17 or 0 draw.
        if (composer.T(changed and 1, (changed and 0x11) != 16)) {
            val others = ArrayList<Any?>()
            // Keeps, in their original order, every entry whose key differs from today.currentKey.
            // If every entry has the current key, others is empty and previous stays null.
            for (entry in today.entries) {
                if ((entry as DayEntry).key != today.currentKey) {
                    others.add(entry)
                }
            }
            // Entry with the greatest key among the other days.
            val iterator = others.iterator()
            // Only a strictly greater key replaces the candidate, so among equal maximum keys the
            // earliest wins. For example, with others keys [3, 7, 7], the first 7 is chosen. A
            // single entry is taken without any comparison.
            var latest: Any? = null
            if (iterator.hasNext()) {
                latest = iterator.next()
                if (iterator.hasNext()) {
                    var latestKey = (latest as DayEntry).key
                    do {
                        val candidate = iterator.next()
                        val candidateKey = (candidate as DayEntry).key
                        if (latestKey < candidateKey) {
                            latest = candidate
                            latestKey = candidateKey
                        }
                    } while (iterator.hasNext())
                }
            }
            val latestEntry = latest as DayEntry?
            var previous: TodaySummary? = null
            if (latestEntry != null) {
                // Builds the previous summary from today, the chosen key and the fixed value 3. It
                // is not built when no other day exists.
                previous = TodaySummary.withPrevious(today, latestEntry.key, 3)
            }
            // onSelect is rebuilt as a3.l_2 with code 21 over controller and today only when
            // either input changes or nothing has been stored yet.
            val selectChanged = composer.h(controller) or composer.h(today)
            var onSelect = composer.Q()
            if (selectChanged || onSelect === w0.l_2.a) {
                onSelect = a3.l_2(21, controller, today)
                composer.m0(onSelect)
            }
            // skyDay receives the summary, the optional previous summary, the remembered select
            // callback, the z.r1_2.c modifier, and a keyed lambda built from today and history.
            @Suppress("UNCHECKED_CAST")
            Timeline.skyDay(
                today, previous, onSelect as Function1<Any?, Unit>, z.r1_2.c,
                e1.n_2.c(136074468, f3.a_2(6, today, history), composer), composer, 27648
            )
        } else {
            composer.W()
        }
        return a8.d0_2.a
    }

    /**
     * Body for tag 6: one pressable, padded box per number in capturedA. Each box shows the
     * matching label from options.labels.
     */
    private fun renderNumberChips(p1: Any?, p2: Any?, p3: Any?): Any? {
        val numbers = capturedA as ArrayList<*>
        @Suppress("UNCHECKED_CAST")
        val onPick = capturedB as Function1<Any?, Any?>
        val options = capturedC as OptionSet
        p1 as z.l0_2
        val composer = p2 as w0.q_2
        val changed = p3 as Int
        if (composer.T(changed and 1, (changed and 0x11) != 16)) {
            for (number in numbers) {
                // Each element must be a Number. Its Int value is used both as the key of the
                // click action and as the index into options.labels, so it must be a valid index
                // there or get throws.
                val index = (number as Number).toInt()
                val shape = f0.h_2.a(Corners.chip)
                // The click callback depends on onPick and on the index. A chip whose index
                // changes gets a new IndexedAction(index, 5, onPick), while an unchanged chip
                // keeps the stored one.
                val clickChanged = composer.f(onPick) or composer.d(index)
                var onClick = composer.Q()
                if (clickChanged || onClick === w0.l_2.a) {
                    onClick = IndexedAction(index, 5, onPick)
                    composer.m0(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val clickable = Components.pressable(k1.n_2.a, shape, false, onClick as Function0<Unit>, 2)
                val padding = Spacing.small
                val padded = z.c_2.v(clickable, padding, padding)
                val box = z.o_2.d(k1.d_2.h, false)
                val hash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = k1.a_2.c(padded, composer)
                val nodeFactory = l2.g_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.p0()
                }
                w0.r_2.H(box, l2.g_2.f, composer)
                w0.r_2.H(locals, l2.g_2.e, composer)
                w0.r_2.w(composer, hash, l2.g_2.g)
                w0.r_2.D(l2.g_2.h, composer)
                w0.r_2.H(materialized, l2.g_2.d, composer)
                // The label lookup happens after the box node is set up, so the text is emitted as
                // the box's child. The cast requires labels to hold Strings.
                val label = options.labels.get(index) as String
                val bodySize = FontSizes.body
                val weight = a3.y_2.n
                t0.h0_2.a(
                    label, null, Palette.secondaryTextColor(), bodySize, weight, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 1597440, 0, 262058
                )
                // Closes the per-number box. Each loop pass opens and closes exactly one node.
                composer.p(true)
            }
        } else {
            composer.W()
        }
        return a8.d0_2.a
    }

    /**
     * Body for tag 8: shows pair.first and pair.second either side by side in a full-width row, or
     * stacked in a column when the measured text would not fit in the width reported by scope.b().
     */
    private fun renderLabelPair(p1: Any?, p2: Any?, p3: Any?): Any? {
        val measurer = capturedA as w2.n0_2
        val pair = capturedB as LabelPair
        val density = capturedC as i3.c_2
        val scope = p1 as z.s_2
        val composer = p2 as w0.q_2
        var changed = p3 as Int
        // Same flag completion as renderWeightedBox: when bits 1 and 2 are clear, it ORs in 4 or 2
        // depending on composer.f(scope).
        if ((changed and 6) == 0) {
            changed = changed or if (composer.f(scope)) 4 else 2
        }
        if (composer.T(changed and 1, (changed and 0x13) != 18)) {
            val bodySize = FontSizes.body
            // The width used is the upper 32 bits of the c value from measuring the text at the
            // body size. For example, a packed value of (120 shl 32) or 18 yields 120. The same
            // measure style is rebuilt for each label.
            val firstWidth = (measurer.measure(
                pair.first,
                w2.p0_2(0L, bodySize, null, null, 0L, null, 0, 0L, 16777213)
            ).c shr 32).toInt()
            val secondWidth = (measurer.measure(
                pair.second,
                w2.p0_2(0L, bodySize, null, null, 0L, null, 0, 0L, 16777213)
            ).c shr 32).toInt()
            // Both widths go through density.x0, and the results are summed into total.
            val firstDp = density.x0(firstWidth)
            val total = density.x0(secondWidth) + firstDp
            // Stack the labels when they do not fit side by side.
            val overflow = i3.f_2.a(Spacing.medium * 3 + total, scope.b())
            val emptyModifier = k1.n_2.a
            if (overflow > 0) {
                // Each branch opens its own group key with composer.c0 and ends with
                // composer.p(false) after the node's composer.p(true). Keep that pairing the same
                // in both branches.
                composer.c0(1687600214)
                val column = z.t_2.a(z.i_2.g(Spacing.small), k1.d_2.t, composer, 6)
                val hash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = k1.a_2.c(emptyModifier, composer)
                val nodeFactory = l2.g_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.p0()
                }
                w0.r_2.H(column, l2.g_2.f, composer)
                w0.r_2.H(locals, l2.g_2.e, composer)
                w0.r_2.w(composer, hash, l2.g_2.g)
                w0.r_2.D(l2.g_2.h, composer)
                w0.r_2.H(materialized, l2.g_2.d, composer)
                // When stacked, the first label uses the secondary text color and the second uses
                // the primary color, both at the body size and with small spacing between them.
                t0.h0_2.a(
                    pair.first, null, Palette.secondaryText, bodySize, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 24960, 0, 262122
                )
                t0.h0_2.a(
                    pair.second, null, Palette.primaryText, bodySize, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 24960, 0, 262122
                )
                composer.p(true)
                composer.p(false)
            } else {
                composer.c0(1687908137)
                // The side-by-side row fills the full width. Both texts get weight 1 below, so
                // they share the row equally, with space-between arrangement.
                val rowModifier = z.r1_2.d(emptyModifier, 1.0f)
                val row = z.m1_2.a(Palette.spaceBetween, k1.d_2.r, composer, 54)
                val hash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = k1.a_2.c(rowModifier, composer)
                val nodeFactory = l2.g_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.p0()
                }
                w0.r_2.H(row, l2.g_2.f, composer)
                w0.r_2.H(locals, l2.g_2.e, composer)
                w0.r_2.w(composer, hash, l2.g_2.g)
                w0.r_2.D(l2.g_2.h, composer)
                w0.r_2.H(materialized, l2.g_2.d, composer)
                val first = pair.first
                val firstColor = Palette.secondaryText
                if (!(1.0f > 0.0)) {
                    a0.a_2.a("invalid weight; must be greater than zero")
                }
                t0.h0_2.a(
                    first, z.a1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), firstColor, bodySize,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262120
                )
                val second = pair.second
                val secondColor = Palette.primaryText
                if (!(1.0f > 0.0)) {
                    a0.a_2.a("invalid weight; must be greater than zero")
                }
                t0.h0_2.a(
                    second, z.a1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), secondColor, bodySize,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262120
                )
                composer.p(true)
                composer.p(false)
            }
        } else {
            composer.W()
        }
        return a8.d0_2.a
    }

    /**
     * Body for tag 9: one Widgets.chip per NameOption. isSelected decides the selected flag and
     * onSelect handles clicks.
     */
    private fun renderNameChips(p1: Any?, p2: Any?, p3: Any?): Any? {
        val options = capturedA as List<*>
        @Suppress("UNCHECKED_CAST")
        val isSelected = capturedB as Function1<Any?, Any?>
        @Suppress("UNCHECKED_CAST")
        val onSelect = capturedC as Function1<Any?, Any?>
        p1 as z.l0_2
        val composer = p2 as w0.q_2
        val changed = p3 as Int
        if (composer.T(changed and 1, (changed and 0x11) != 16)) {
            for (item in options) {
                val option = item as NameOption
                val label = option.label
                // The selection test is called again on every pass and is not remembered, so it
                // reflects the predicate's current answer. It must return a Boolean or the cast
                // throws.
                val selected = isSelected.invoke(option) as Boolean
                val key = option.key
                // The click callback is keyed on onSelect and on the option itself. It is rebuilt
                // as OptionAction(onSelect, option, 1) when either changes.
                val clickChanged = composer.f(onSelect) or composer.f(option)
                var onClick = composer.Q()
                if (clickChanged || onClick === w0.l_2.a) {
                    onClick = OptionAction(onSelect, option, 1)
                    composer.m0(onClick)
                }
                // Passes the option's key to the chip, along with the label, the selected flag and
                // the remembered click action.
                @Suppress("UNCHECKED_CAST")
                Widgets.chip(label, selected, null, key, onClick as Function0<Unit>, composer, 0, 4)
            }
        } else {
            composer.W()
        }
        return a8.d0_2.a
    }

    /**
     * Body for tag 11: forwards the two strings and the change callback to Panes.editor with the
     * flag false. Nothing else is emitted.
     */
    private fun renderPane(p1: Any?, p2: Any?, p3: Any?): Any? {
        val first = capturedA as String
        val second = capturedB as String
        @Suppress("UNCHECKED_CAST")
        val onChange = capturedC as Function2<Any?, Any?, Any?>
        p1 as z.v_2
        val composer = p2 as w0.q_2
        val changed = p3 as Int
        if (composer.T(changed and 1, (changed and 0x11) != 16)) {
            Panes.editor(first, second, onChange, false, composer, 0, 24)
        } else {
            composer.W()
        }
        return a8.d0_2.a
    }

    /**
     * Returns the result of the branch picked by tag. Composable branches return the a8.d0_2.a
     * value, tag 10 returns the counter's previous Int, and the else branch returns a modifier.
     * Callers must therefore treat the return type per tag.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These three values are read once per call and shared by the inline branches below.
        val emptyModifier = k1.n_2.a
        val unit = a8.d0_2.a
        val empty = w0.l_2.a
        return when (tag) {
            // Tag 0: a full-width row holding a column with the plan title, an optional account
            // line and a status badge. It is followed by a second row with the usage and
            // disconnect buttons.
            0 -> {
                val onUsage = capturedA as Function0<Unit>
                val scope = capturedC as pb.w_2
                val onDisconnected = capturedB as Function0<Unit>
                p1 as z.v_2
                val composer = p2 as w0.q_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // The outer row fills the full width and is arranged space-between. The column
                    // inside it gets weight 1, so the badge after it keeps only its own size.
                    val rowModifier = z.r1_2.d(emptyModifier, 1.0f)
                    val spaceBetween = Palette.spaceBetween
                    val row = z.m1_2.a(spaceBetween, k1.d_2.r, composer, 54)
                    val hash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = k1.a_2.c(rowModifier, composer)
                    val nodeFactory = l2.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    val setPolicy = l2.g_2.f
                    w0.r_2.H(row, setPolicy, composer)
                    val setLocals = l2.g_2.e
                    w0.r_2.H(locals, setLocals, composer)
                    val setHash = l2.g_2.g
                    w0.r_2.w(composer, hash, setHash)
                    val updateNode = l2.g_2.h
                    w0.r_2.D(updateNode, composer)
                    val setModifier = l2.g_2.d
                    w0.r_2.H(materialized, setModifier, composer)
                    if (!(1.0f > 0.0)) {
                        a0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE
                    val weighted = z.a1_2(weight, true)
                    // This column stacks the plan title and the optional account line with small
                    // spacing. It is closed at the composer.p(true) just before the badge.
                    val column = z.t_2.a(z.i_2.g(Spacing.small), k1.d_2.t, composer, 6)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = k1.a_2.c(weighted, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    w0.r_2.H(column, setPolicy, composer)
                    w0.r_2.H(columnLocals, setLocals, composer)
                    l1.a_2.t(columnHash, composer, setHash, composer, updateNode)
                    w0.r_2.H(columnMaterialized, setModifier, composer)
                    // The title's font weight is read from Widgets.LocalFontWeights through
                    // composer.j and cast to FontWeights. The cast throws if that local holds
                    // another type.
                    t0.h0_2.a(
                        Strings.get("chatgpt_plan"), null, Palette.primaryText, FontSizes.body,
                        (composer.j(Widgets.LocalFontWeights) as FontWeights).medium, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 24960, 0, 262058
                    )
                    // A value that TextChecks.isPresent rejects is turned into null, so both a
                    // missing address and a rejected one skip the caption line.
                    var account: String? = AuthClient.getEmail()
                    if (!TextChecks.isPresent(account)) {
                        account = null
                    }
                    // The two group keys differ by one, so the emitted and the empty case are told
                    // apart. Both are closed by the single composer.p(false) below.
                    if (account == null) {
                        composer.c0(831177402)
                    } else {
                        composer.c0(831177403)
                        t0.h0_2.a(
                            account, null, Palette.secondaryText, FontSizes.caption, null, 0L, null, null, 0L, 2, false,
                            1, 0, null, null, composer, 24960, 24960, 241642
                        )
                    }
                    composer.p(false)
                    composer.p(true)
                    // The status badge is drawn from ChatGptStatus.state() with
                    // SharedContent.statusBadge as its content. It is placed after the column
                    // closes, so it sits at the end of the first row.
                    q.z_2.e(ChatGptStatus.state(), null, null, null, null, SharedContent.statusBadge, composer, 1572870, 30)
                    // Closes the first row, so the actions row that follows is a separate sibling
                    // node, not a child.
                    composer.p(true)
                    val actionsModifier = z.r1_2.d(emptyModifier, 1.0f)
                    val actions = z.m1_2.a(spaceBetween, k1.d_2.q, composer, 6)
                    val actionsHash = composer.T.hashCode()
                    val actionsLocals = composer.l()
                    val actionsMaterialized = k1.a_2.c(actionsModifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    w0.r_2.H(actions, setPolicy, composer)
                    w0.r_2.H(actionsLocals, setLocals, composer)
                    l1.a_2.t(actionsHash, composer, setHash, composer, updateNode)
                    w0.r_2.H(actionsMaterialized, setModifier, composer)
                    val usageLabel = Strings.get("chatgpt_usage")
                    val usageIcon = AppIcons.usage
                    val transparent = r1.t_2.c
                    // The usage button calls onUsage directly, shows AppIcons.usage and uses the
                    // r1.t_2.c value as its color.
                    Components.ActionButton(
                        usageLabel, onUsage, null, false, usageIcon, 0L, false, transparent, null, true, false, composer,
                        819486720, 3372
                    )
                    val disconnectLabel = Strings.get("chatgpt_disconnect")
                    val disconnectColor = Palette.secondaryText.a
                    // The disconnect action is built as c0.g1_2(8, scope, onDisconnected). It is
                    // rebuilt only when scope or onDisconnected changes, or when no callback is
                    // stored yet.
                    val disconnectChanged = composer.h(scope) or composer.f(onDisconnected)
                    var onDisconnect = composer.Q()
                    if (disconnectChanged || onDisconnect === empty) {
                        onDisconnect = c0.g1_2(8, scope, onDisconnected)
                        composer.m0(onDisconnect)
                    }
                    Components.ActionButton(
                        disconnectLabel, onDisconnect as Function0<Unit>, null, false, null, disconnectColor, false,
                        transparent, null, true, false, composer, 819658752, 3356
                    )
                    // Closes the actions row. Branch 0 opens four nodes with composer.f0 and
                    // closes four with composer.p(true).
                    composer.p(true)
                } else {
                    composer.W()
                }
                unit
            }
            // Tag 1: a title plus a legend of label and color pairs. It is laid out in one row
            // when the measured widths fit in scope.b(), and otherwise stacked with the legend in
            // its own row under the title.
            1 -> {
                val measurer = capturedA as w2.n0_2
                val title = capturedB as String
                val legend = capturedC as List<*>
                val scope = p1 as z.s_2
                val composer = p2 as w0.q_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(scope)) 4 else 2
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    val titleWidth = (measurer.measure(
                        title,
                        w2.p0_2(0L, FontSizes.body, null, null, 0L, null, 0, 0L, 16777213)
                    ).c shr 32).toInt()
                    // The legend width is the sum, over every pair, of the upper 32 bits of its
                    // label's measure result. It uses the small font with a3.y_2.n as the weight,
                    // so it differs from the title's style. An empty legend contributes 0.
                    val iterator = legend.iterator()
                    var legendWidth = 0
                    while (iterator.hasNext()) {
                        legendWidth += (measurer.measure(
                            (iterator.next() as Pair<*, *>).h as String,
                            w2.p0_2(0L, FontSizes.small, a3.y_2.n, null, 0L, null, 0, 0L, 16777209)
                        ).c shr 32).toInt()
                    }
                    // Unlike renderLabelPair, which receives density as a captured value, this
                    // branch reads it from the composer through m2.m1_2.h.
                    val density = composer.j(m2.m1_2.h) as i3.c_2
                    val titleDp = density.x0(titleWidth)
                    val total = density.x0(legendWidth) + titleDp
                    // Put the legend under the title when both do not fit on one line.
                    if (i3.f_2.a(Spacing.medium * legend.size + total, scope.b()) > 0) {
                        composer.c0(-1660719796)
                        val column = z.t_2.a(z.i_2.g(Spacing.small), k1.d_2.t, composer, 6)
                        val hash = composer.T.hashCode()
                        val locals = composer.l()
                        val materialized = k1.a_2.c(emptyModifier, composer)
                        val nodeFactory = l2.g_2.b
                        composer.f0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.p0()
                        }
                        val setPolicy = l2.g_2.f
                        w0.r_2.H(column, setPolicy, composer)
                        val setLocals = l2.g_2.e
                        w0.r_2.H(locals, setLocals, composer)
                        val setHash = l2.g_2.g
                        w0.r_2.w(composer, hash, setHash)
                        val updateNode = l2.g_2.h
                        w0.r_2.D(updateNode, composer)
                        val setModifier = l2.g_2.d
                        w0.r_2.H(materialized, setModifier, composer)
                        t0.h0_2.a(
                            title, null, Palette.primaryText, FontSizes.body, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 24960, 0, 262122
                        )
                        // In the stacked case, the legend row sits under the title inside the
                        // column.
                        val row = z.m1_2.a(Palette.spaceBetween, k1.d_2.q, composer, 6)
                        val rowHash = composer.T.hashCode()
                        val rowLocals = composer.l()
                        val rowMaterialized = k1.a_2.c(emptyModifier, composer)
                        composer.f0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.p0()
                        }
                        w0.r_2.H(row, setPolicy, composer)
                        w0.r_2.H(rowLocals, setLocals, composer)
                        l1.a_2.t(rowHash, composer, setHash, composer, updateNode)
                        // ab.a_2.q receives the row's materialized modifier, its setter, a group
                        // key and the legend, and returns an iterator over the legend. Each item
                        // must be a Pair whose h is a String and whose i is an r1.t_2.
                        val legendIterator = ab.a_2.q(composer, rowMaterialized, setModifier, -1422781876, legend)
                        while (legendIterator.hasNext()) {
                            val entry = legendIterator.next() as Pair<*, *>
                            Widgets.legendItem(entry.h as String, (entry.i as r1.t_2).a, composer, 0)
                        }
                        // The four closes end, in order, the group opened inside ab.a_2.q, the
                        // legend row, the column and the branch group from composer.c0.
                        composer.p(false)
                        composer.p(true)
                        composer.p(true)
                        composer.p(false)
                    } else {
                        composer.c0(-1660387011)
                        val row = z.m1_2.a(Palette.spaceBetween, k1.d_2.r, composer, 54)
                        val hash = composer.T.hashCode()
                        val locals = composer.l()
                        val materialized = k1.a_2.c(emptyModifier, composer)
                        val nodeFactory = l2.g_2.b
                        composer.f0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.p0()
                        }
                        w0.r_2.H(row, l2.g_2.f, composer)
                        w0.r_2.H(locals, l2.g_2.e, composer)
                        w0.r_2.w(composer, hash, l2.g_2.g)
                        w0.r_2.D(l2.g_2.h, composer)
                        w0.r_2.H(materialized, l2.g_2.d, composer)
                        val titleColor = Palette.primaryText
                        val titleSize = FontSizes.body
                        if (!(1.0f > 0.0)) {
                            a0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // In the single-row case, the title gets weight 1, so it takes the space
                        // the legend items leave over.
                        t0.h0_2.a(
                            title, z.a1_2(1.0f, true), titleColor, titleSize, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 24960, 0, 262120
                        )
                        // The legend loop runs inside its own keyed group. It is closed by the
                        // composer.p(false) after the loop, before the row closes.
                        composer.c0(-851910849)
                        for (item in legend) {
                            val entry = item as Pair<*, *>
                            Widgets.legendItem(entry.h as String, (entry.i as r1.t_2).a, composer, 0)
                        }
                        composer.p(false)
                        composer.p(true)
                        composer.p(false)
                    }
                } else {
                    composer.W()
                }
                unit
            }
            // Tag 2: a chat-history panel with a header row (title and close button), a search
            // bar, a new-chat button and a list that takes the remaining height. The change flags
            // in p3 are not read, so this branch always emits.
            2 -> {
                val history = capturedB as ChatSession
                val onOpen = capturedC as Function1<Any?, Any?>
                val onClose = capturedA as Function0<Unit>
                p1 as q.a0_2
                val composer = p2 as w0.q_2
                p3 as Int
                // The panel modifier applies the factors 1.0 and 0.84 through z.r1_2, draws with
                // r1.t_2.c and the r1.b0_2.b shape, and is padded by Spacing.large.
                val panelSize = z.r1_2.d(z.r1_2.a(emptyModifier, 1.0f), 0.84f)
                val panel = z.c_2.u(t.n_2.f(r1.t_2.c, panelSize, r1.b0_2.b), Spacing.large)
                val column = z.t_2.a(z.i_2.g(Spacing.medium), k1.d_2.t, composer, 6)
                val hash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = k1.a_2.c(panel, composer)
                val nodeFactory = l2.g_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.p0()
                }
                val setPolicy = l2.g_2.f
                w0.r_2.H(column, setPolicy, composer)
                val setLocals = l2.g_2.e
                w0.r_2.H(locals, setLocals, composer)
                val setHash = l2.g_2.g
                w0.r_2.w(composer, hash, setHash)
                val updateNode = l2.g_2.h
                w0.r_2.D(updateNode, composer)
                val setModifier = l2.g_2.d
                w0.r_2.H(materialized, setModifier, composer)
                val headerModifier = z.r1_2.d(emptyModifier, 1.0f)
                val header = z.m1_2.a(Palette.spaceBetween, k1.d_2.r, composer, 54)
                val headerHash = composer.T.hashCode()
                val headerLocals = composer.l()
                val headerMaterialized = k1.a_2.c(headerModifier, composer)
                composer.f0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.p0()
                }
                w0.r_2.H(header, setPolicy, composer)
                w0.r_2.H(headerLocals, setLocals, composer)
                w0.r_2.w(composer, headerHash, setHash)
                w0.r_2.D(updateNode, composer)
                w0.r_2.H(headerMaterialized, setModifier, composer)
                val title = Strings.get("chat_history")
                val titleColor = Palette.primaryText
                val titleSize = FontSizes.title
                val weight = 1.0
                if (!(weight > 0.0)) {
                    a0.a_2.a("invalid weight; must be greater than zero")
                }
                val titleWeight = z.a1_2(1.0f, true)
                val gap = Spacing.small
                // The title is weighted 1 and padded by Spacing.small, which keeps it apart from
                // the close button at the end of the row.
                t0.h0_2.a(
                    title, z.c_2.y(titleWeight, gap, 0.0f, 0.0f, 0.0f, 14), titleColor, titleSize, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262120
                )
                Widgets.closeButton(onClose, composer, 0)
                // Closes the header row, so SearchBar and the items after it are children of the
                // panel column.
                composer.p(true)
                SearchBar(history, composer, 0)
                val newChatLabel = Strings.get("chat_new")
                // The new-chat action is ListenerAction(4, onOpen), rebuilt only when onOpen
                // changes.
                val newChanged = composer.f(onOpen)
                var onNewChat = composer.Q()
                if (newChanged || onNewChat === empty) {
                    onNewChat = ListenerAction(4, onOpen)
                    composer.m0(onNewChat)
                }
                Components.ActionButton(
                    newChatLabel, onNewChat as Function0<Unit>, null, false, AppIcons.add, 0L, false, 0L, null, false,
                    false, composer, 24576, 4076
                )
                // The list state is created here with initial value 0. It is shared by the
                // fading-scroll modifier and the list call, so both see the same state.
                val listState = b0.h0_2.a(0, composer, 3)
                if (!(weight > 0.0)) {
                    a0.a_2.a("invalid weight; must be greater than zero")
                }
                val listModifier = Widgets.fadingScroll(z.r1_2.d(z.a1_2(1.0f, true), 1.0f), listState, 14)
                val listArrangement = z.i_2.g(gap)
                // The item content lambda a3.l_2(14, history, onOpen) is rebuilt when either the
                // history or the open callback changes, so the list follows a new history object.
                val listChanged = composer.f(history) or composer.f(onOpen)
                var listContent = composer.Q()
                if (listChanged || listContent === empty) {
                    listContent = a3.l_2(14, history, onOpen)
                    composer.m0(listContent)
                }
                w8.c_2.a(
                    listModifier, listState, null, false, listArrangement, null, null, false, null,
                    listContent as Function1<Any?, Unit>, composer, 24576, 492
                )
                // Closes the panel column. The header row was closed earlier, so the opens and
                // closes balance.
                composer.p(true)
                unit
            }
            // Tag 3: one chip per ChatButton. A button with a place runs a controller action, one
            // with only a url opens it through the uri handler, and one with neither emits
            // nothing.
            3 -> {
                val suggestions = capturedA as List<*>
                val controller = capturedB as ChatController
                val uriHandler = capturedC as m2.x0_2
                p1 as z.l0_2
                val composer = p2 as w0.q_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    for (item in suggestions) {
                        val suggestion = item as ChatButton
                        val action = suggestion.place
                        val label = suggestion.label
                        val link = suggestion.url
                        // place is checked before url, so a button with both set uses the
                        // controller action and its url is ignored.
                        if (action != null) {
                            composer.c0(-820082499)
                            // The callback is keyed on the controller and on the action's ordinal,
                            // and is built as c0.g1_2(17, controller, action).
                            val actionChanged = composer.f(controller) or composer.d(action.ordinal)
                            var onClick = composer.Q()
                            if (actionChanged || onClick === empty) {
                                onClick = c0.g1_2(17, controller, action)
                                composer.m0(onClick)
                            }
                            SuggestionChips.chip(label, onClick as Function0<Unit>, composer, 0)
                            composer.p(false)
                            continue
                        }
                        if (link != null) {
                            composer.c0(-820080004)
                            // The link callback c0.g1_2(18, uriHandler, link) is rebuilt when the
                            // handler or the url changes.
                            val linkChanged = composer.h(uriHandler) or composer.f(link)
                            var onClick = composer.Q()
                            if (linkChanged || onClick === empty) {
                                onClick = c0.g1_2(18, uriHandler, link)
                                composer.m0(onClick)
                            }
                            SuggestionChips.chip(label, onClick as Function0<Unit>, composer, 0)
                            composer.p(false)
                            continue
                        }
                        // A button with neither target still opens and closes an empty group, so
                        // every suggestion contributes exactly one group whatever its kind.
                        composer.c0(347380787)
                        composer.p(false)
                    }
                } else {
                    composer.W()
                }
                unit
            }
            // Tags 4, 5, 6, 8, 9 and 11 delegate to the private bodies above, with the same three
            // arguments.
            4 -> renderWeightedBox(p1, p2, p3)
            5 -> renderTodayEntries(p1, p2, p3)
            6 -> renderNumberChips(p1, p2, p3)
            // Tag 7: turns the two state holders into one of four state strings and passes it with
            // a keyed content lambda to q.j_2.a. The transition spec is built once.
            7 -> {
                val failed = capturedA as androidx.compose.runtime.MutableState<Any?>
                val page = capturedB as androidx.compose.runtime.MutableState<Any?>
                val query = capturedC as String
                p1 as q.a0_2
                val composer = p2 as w0.q_2
                p3 as Int
                val state: String
                // The order of the checks matters. A failure wins even when a page is loaded, and
                // a null page shows "load". Only a loaded page yields "empty" or "list", depending
                // on whether its items are empty.
                if (failed.value as Boolean) {
                    state = "fail"
                } else if ((page.value as HistoryPage?) == null) {
                    state = "load"
                } else {
                    val value = page.value as HistoryPage?
                    state = if (value!!.items.isEmpty()) "empty" else "list"
                }
                val alignment = k1.d_2.i
                // The transition spec has no inputs, so TransitionSpecs(21) is built only the
                // first time, when the sentinel is found, and is then reused.
                var transitionSpec = composer.Q()
                if (transitionSpec === empty) {
                    transitionSpec = TransitionSpecs(21)
                    composer.m0(transitionSpec)
                }
                // The content lambda HistoryContent(1, query, page) receives the page holder
                // itself, not its current value.
                q.j_2.a(
                    state, null, transitionSpec as Function1<Any?, Any?>, alignment, null, null,
                    e1.n_2.c(859599942, HistoryContent(1, query, page), composer), composer, 1576320, 50
                )
                unit
            }
            8 -> renderLabelPair(p1, p2, p3)
            9 -> renderNameChips(p1, p2, p3)
            // Tag 10 emits no UI. It forwards the first two strings to onVoice, stores the third
            // in slotState, and increments the counter.
            10 -> {
                val onVoice = capturedA as Function2<Any?, Any?, Any?>
                val slotState = capturedB as androidx.compose.runtime.MutableState<Any?>
                val counter = capturedC as androidx.compose.runtime.MutableState<Any?>
                val nextAccent = p1 as String
                val nextGender = p2 as String
                val slot = p3 as String
                onVoice.invoke(nextAccent, nextGender)
                slotState.value = slot
                // Returns the count as it was before the increment. For example, a counter holding
                // 4 stores 5 and returns 4. counter.value must be a Number or the cast throws.
                val count = (counter.value as Number).toInt()
                counter.value = count + 1
                count
            }
            11 -> renderPane(p1, p2, p3)
            else -> {
                // Else branch: from the text layout and the list of TextMarks, it builds underline
                // strokes and a timed pen animation, both kept by the composer. It returns the
                // modifier chained with a MarkDrawing over them.
                val layoutResult = capturedB as w2.l0_2?
                val marks = capturedC as List<*>
                val onFinished = capturedA as Function0<*>
                val modifier = p1 as k1.q_2
                val composer = p2 as w0.q_2
                p3 as Int
                // The whole branch runs inside this keyed group, which is closed by
                // composer.p(false) just before the result is returned.
                composer.c0(-871726725)
                val measurer = w2.f0_2.i(composer)
                val density = composer.j(m2.m1_2.h) as i3.c_2
                val font = HandwritingFont.state.resolve()
                // The layout is recomputed when the layout result, the marks, the density or the
                // resolved font changes. A null layout result stores null.
                val inputsChanged = composer.f(layoutResult) or composer.f(marks) or composer.f(density)
                val layoutChanged = composer.f(font) or inputsChanged
                var layoutSlot = composer.Q()
                if (layoutChanged || layoutSlot === empty) {
                    if (layoutResult != null) {
                        val multiParagraph = layoutResult.b
                        val layoutInput = layoutResult.a_3
                        val fontSize = layoutInput.b.a.b
                        var restPoint = 0L
                        val lineHeight: Float
                        // Unspecified font size: derive it from the first line's height.
                        if ((fontSize and 0xff00000000L) == 0L) {
                            lineHeight = (multiParagraph.b(0) - multiParagraph.f(0)) / 1.25f
                        } else {
                            lineHeight = layoutInput.g.j0(fontSize)
                        }
                        // Produces one pair per mark, in mark order, holding the mark and its
                        // runs. A mark whose lines contain no letters or digits gets an empty run
                        // list but still keeps its slot.
                        val markRuns = ArrayList<Any?>(b8.q_2.V(marks, 10))
                        for (item in marks) {
                            val mark = item as TextMark
                            var start = mark.start
                            var end = mark.end
                            val text = layoutInput.a.i
                            // Clamps the mark to the text, with start at 0 or more and end at the
                            // text length or less. For example, start -3 and end 500 on a
                            // 40-character text become 0 and 40.
                            if (start < 0) {
                                start = 0
                            }
                            val length = text.length
                            if (end > length) {
                                end = length
                            }
                            val range = q7.h_2.C(start, end)
                            val glyphs = ArrayList<Any?>(b8.q_2.V(range, 10))
                            val rangeIterator = range.iterator() as u8.f_2
                            while (rangeIterator.j) {
                                val offset = rangeIterator.nextInt()
                                // Every offset gets its line and its horizontal edges. min and max
                                // keep left at or below right even when the bounds report the
                                // edges the other way round.
                                val bounds = layoutResult.b(offset)
                                val right = bounds.c
                                val left = bounds.a
                                val line = multiParagraph.d(offset)
                                val minX = Math.min(left, right)
                                val maxX = Math.max(left, right)
                                val ch = text[offset]
                                glyphs.add(GlyphBox(line, minX, maxX, ch))
                            }
                            // Wraps the layout result's getLineBaseline as a callable. Below it is
                            // invoked with a line index and its result cast to Number.
                            val baselineOf = ab.g_2(
                                1, layoutResult, w2.l0_2::class.java, "getLineBaseline", "getLineBaseline(I)F",
                                0, 14
                            )
                            val runs = ArrayList<Any?>()
                            var lineEnd: Int
                            var lineStart = 0
                            // Splits the glyphs into runs of consecutive glyphs on the same line.
                            // lineEnd advances at least once, so each pass uses up at least one
                            // glyph. For example, lines [0, 0, 1, 1, 1] give the groups [0, 2) and
                            // [2, 5). A line that shows up again later starts a new group.
                            while (lineStart < glyphs.size) {
                                lineEnd = lineStart
                                do {
                                    lineEnd++
                                } while (lineEnd < glyphs.size &&
                                    (glyphs[lineEnd] as GlyphBox).line == (glyphs[lineStart] as GlyphBox).line)
                                val lineGlyphs = glyphs.subList(lineStart, lineEnd)
                                // Trim the line to its first and last letter or digit.
                                val forward = lineGlyphs.iterator()
                                var first = 0
                                var last = -1
                                // first counts the leading glyphs that are not letters or digits,
                                // and becomes -1 when there is none at all. The backward scan sets
                                // last to the index of the final letter or digit. For example, "
                                // ab. " gives first 1 and last 2.
                                while (true) {
                                    if (!forward.hasNext()) {
                                        first = -1
                                        break
                                    }
                                    if (Character.isLetterOrDigit((forward.next() as GlyphBox).ch)) {
                                        break
                                    }
                                    first++
                                }
                                val backward = lineGlyphs.listIterator(lineGlyphs.size)
                                while (backward.hasPrevious()) {
                                    if (Character.isLetterOrDigit((backward.previous() as GlyphBox).ch)) {
                                        last = backward.nextIndex()
                                        break
                                    }
                                }
                                // A line with no letter or digit yields no run. Otherwise, visible
                                // spans from first to last inclusive, and its left and right are
                                // the smallest left edge and the largest right edge.
                                if (first >= 0) {
                                    val visible = lineGlyphs.subList(first, last + 1)
                                    val minIterator = visible.iterator()
                                    if (!minIterator.hasNext()) {
                                        throw NoSuchElementException()
                                    }
                                    var left = (minIterator.next() as GlyphBox).left
                                    while (minIterator.hasNext()) {
                                        left = Math.min(left, (minIterator.next() as GlyphBox).left)
                                    }
                                    val maxIterator = visible.iterator()
                                    if (!maxIterator.hasNext()) {
                                        throw NoSuchElementException()
                                    }
                                    var right = (maxIterator.next() as GlyphBox).right
                                    while (maxIterator.hasNext()) {
                                        right = Math.max(right, (maxIterator.next() as GlyphBox).right)
                                    }
                                    // The baseline is taken from the line of the group's first
                                    // glyph. All glyphs in a group share that line.
                                    val baseline = (baselineOf.invoke((lineGlyphs[0] as GlyphBox).line) as Number).toFloat()
                                    // The flag is set when any visible glyph passes the check
                                    // against the literal string. It only moves the underline
                                    // lower, by 0.23 instead of 0.05 of the line height.
                                    var hasDescender = false
                                    if (!visible.isEmpty()) {
                                        for (glyph in visible) {
                                            if (mb.k_2.u0(
                                                    "gjpqy\u00e7\u0440\u0443\u0434\u0444\u0446\u0449",
                                                    (glyph as GlyphBox).ch
                                                )
                                            ) {
                                                hasDescender = true
                                                break
                                            }
                                        }
                                    }
                                    // The run stores lineHeight as its size, so every later offset
                                    // is proportional to the line height.
                                    runs.add(MarkRun(left, right, baseline, lineHeight, hasDescender))
                                }
                                lineStart = lineEnd
                            }
                            markRuns.add(a8.l_2(mark, runs))
                        }
                        val strokes = ArrayList<Any?>()
                        val extras = ArrayList<Any?>()
                        val steps = ArrayList<Any?>()
                        var markIndex = 0
                        // Second pass: turns each run into strokes and steps. markIndex and
                        // runIndex count positions, so the first stroke of each run can be
                        // classified.
                        for (item in markRuns) {
                            val nextMarkIndex = markIndex + 1
                            val entry = item as Pair<*, *>
                            val mark = entry.h as TextMark
                            val runs = entry.i as List<*>
                            val runIterator = runs.iterator()
                            var runIndex = 0
                            while (runIterator.hasNext()) {
                                val nextRunIndex = runIndex + 1
                                val run = runIterator.next() as MarkRun
                                val curve = SharedContent.underlineCurve
                                val size = run.size
                                val left = run.left
                                val right = run.right
                                // The underline extends past the text by 4% of the size on the
                                // left and 18% on the right. For example, size 20, left 100 and
                                // right 200 give startX 99.2 and endX 203.6.
                                val startX = left - 0.04f * size
                                val endX = 0.18f * size + right
                                val baseline = run.baseline
                                // For example, size 20 and baseline 50 give baseY 51 without the
                                // descender flag and 54.6 with it. The amplitude is 3.2.
                                val baseY = (if (run.hasDescender) 0.23f else 0.05f) * size + baseline
                                val amplitude = 0.16f * size
                                // The curve's x control points are spread from 0 to 100. The y
                                // control points come from SharedContent.underlineCurve, whose
                                // first four values are read.
                                val curveX = floatArrayOf(0.0f, 30.0f, 70.0f, 100.0f)
                                val samples: u8.e_2 = u8.g_2(0, 24, 1)
                                val points = ArrayList<Any?>(b8.q_2.V(samples, 10))
                                val sampleIterator = samples.iterator() as u8.f_2
                                // Sample the cubic Bezier underline at 25 points.
                                while (sampleIterator.j) {
                                    val t = sampleIterator.nextInt() / 24.0f
                                    val u = 1.0f - t
                                    val u3 = 3.0f * u
                                    // These are the four cubic Bernstein weights for t. At t = 0
                                    // they are [1, 0, 0, 0], and at t = 0.5 they are [0.125,
                                    // 0.375, 0.375, 0.125], so x is 50 there.
                                    val weights = floatArrayOf(u * u * u, u * u3 * t, u3 * t * t, t * t * t)
                                    var x = 0.0f
                                    var y = 0.0f
                                    for (n in 0 until 4) {
                                        val w = weights[n]
                                        x = curveX[n] * w + x
                                        y = w * curve[n] + y
                                    }
                                    // Maps curve x from 0..100 onto startX..endX and scales y by
                                    // amplitude / 10 above baseY. The x float bits go in the upper
                                    // 32 bits and the y bits in the lower 32 bits. Using the
                                    // example numbers, t = 0 puts x at 99.2.
                                    val packed = (java.lang.Float.floatToRawIntBits((endX - startX) * x / 100.0f + startX)
                                        .toLong() shl 32) or
                                        (java.lang.Float.floatToRawIntBits(amplitude * y / 10.0f + baseY).toLong() and
                                            0xffffffffL)
                                    points.add(q1.b_2(packed))
                                }
                                // The stroke width is an eighth of the size, for example 2.5 for
                                // size 20. a.a_2.F returns the PenStrokes iterated below for this
                                // run.
                                val strokeIterator = a.a_2.F(PenStroke(points, size * 0.125f)).iterator()
                                var strokeIndex = 0
                                while (strokeIterator.hasNext()) {
                                    val nextStrokeIndex = strokeIndex + 1
                                    val stroke = strokeIterator.next() as PenStroke
                                    // For example, mark 0, run 0, stroke 0 gives First, and mark
                                    // 0, run 1, stroke 0 gives Line. Mark 1, run 0, stroke 0 and
                                    // any later stroke within a run give Lift.
                                    val start = if (runIndex > 0 && strokeIndex == 0) StrokeStart.Line
                                    else if (markIndex == 0 && runIndex == 0 && strokeIndex == 0) StrokeStart.First
                                    else StrokeStart.Lift
                                    // Each stroke records its mark and the index its step will
                                    // have, because steps.size is read before the step is added.
                                    strokes.add(a8.r_2(stroke, mark, steps.size))
                                    val from = (b8.p_2.m0(stroke.points) as q1.b_2).a
                                    val to = (b8.p_2.u0(stroke.points) as q1.b_2).a
                                    // A step runs from the stroke's first packed point to its
                                    // last, with duration 500 and the Underline style.
                                    steps.add(StrokeStep(from, to, 500, start, MarkStyle.Underline, stroke))
                                    strokeIndex = nextStrokeIndex
                                }
                                runIndex = nextRunIndex
                            }
                            markIndex = nextMarkIndex
                        }
                        // The rest point is derived only from the last run of the last mark. With
                        // no marks, or a last mark with no runs, it stays 0.
                        val lastEntry = b8.p_2.v0(markRuns) as Pair<*, *>?
                        val lastRuns = lastEntry?.i as List<*>?
                        val lastRun: MarkRun? = if (lastRuns != null) b8.p_2.v0(lastRuns) as MarkRun? else null
                        if (lastRun != null) {
                            val left = lastRun.left
                            val restX = l1.a_2.b(lastRun.right, left, 1.5f, left)
                            // The rest point lies 2.358 line heights below the last run's
                            // baseline. For example, baseline 50 and line height 20 give 97.16. It
                            // is packed the same way as the curve points.
                            val restY = 2.358f * lineHeight + lastRun.baseline
                            restPoint = (java.lang.Float.floatToRawIntBits(restX).toLong() shl 32) or
                                (java.lang.Float.floatToRawIntBits(restY).toLong() and 0xffffffffL)
                        }
                        // The extras list is passed empty and the end point is null. The animation
                        // therefore falls back to restPoint wherever it would use the end point.
                        layoutSlot = MarkLayout(strokes, extras, steps, lineHeight, restPoint, null)
                    } else {
                        layoutSlot = null
                    }
                    composer.m0(layoutSlot)
                }
                val layout = layoutSlot as MarkLayout?
                val animationChanged = composer.f(layout)
                var animationSlot = composer.Q()
                if (animationChanged || animationSlot === empty) {
                    val animation: MarkAnimation?
                    if (layout != null) {
                        val steps = layout.steps
                        val restPoint = layout.restPoint
                        val endPoint = layout.endPoint
                        val lineHeight = layout.lineHeight
                        val frames = ArrayList<Any?>()
                        val stepStarts = ArrayList<Any?>()
                        // clock and pen are mutable refs shared with the Timeline helpers. Each
                        // helper call reads and advances them, so the order of the calls below
                        // sets the timing.
                        val clock = Ref.IntRef()
                        val pen = Ref.LongRef()
                        pen.element = restPoint
                        var index = 0
                        for (item in steps) {
                            val next = index + 1
                            val step = item as StrokeStep
                            // Looks ahead one step, because a first step that is followed by a
                            // Line step gets its own lead-in.
                            val following = b8.p_2.p0(next, steps) as StrokeStep?
                            val followingStart = following?.start
                            val continuesLine = followingStart == StrokeStart.Line
                            val start = step.start
                            // The Line case is checked before the first-step cases, so a first
                            // step whose start is Line also takes this path.
                            if (start == StrokeStart.Line) {
                                Timeline.hold(pen, frames, clock, 100)
                                frames.add(TimelineGap())
                                clock.element += 10
                                Timeline.jumpTo(pen, frames, clock, step.from, 130, 150)
                            } else if (index == 0 && continuesLine) {
                                // The first step, when followed by a Line step, jumps straight to
                                // the stroke start with 590 and 400.
                                Timeline.jumpTo(pen, frames, clock, step.from, 590, 400)
                            } else if (index == 0) {
                                // Any other first step waits: a gap, then 250 added to the clock,
                                // then a hold of 150 before drawing to the stroke start. Wave and
                                // Strike steps use 560 instead of 600.
                                frames.add(TimelineGap())
                                clock.element += 250
                                Timeline.hold(pen, frames, clock, 150)
                                val style = step.style
                                val sharp = style == MarkStyle.Wave || style == MarkStyle.Strike
                                Timeline.drawTo(pen, lineHeight, frames, clock, step.from, if (sharp) 560 else 600, 0.6f)
                                Timeline.hold(pen, frames, clock, 150)
                            } else if (start == StrokeStart.Chalk) {
                                // A Chalk start slides to the stroke start over 650 and holds for
                                // 50.
                                Timeline.slideTo(pen, frames, clock, 650, step.from)
                                Timeline.hold(pen, frames, clock, 50)
                            } else {
                                // The default start, used for Lift and First steps after index 0,
                                // draws a short move of 176 at 0.17, with holds of 50 before and
                                // 40 after.
                                Timeline.hold(pen, frames, clock, 50)
                                Timeline.drawTo(pen, lineHeight, frames, clock, step.from, 176, 0.17f)
                                Timeline.hold(pen, frames, clock, 40)
                            }
                            // The start time is recorded after the lead-in and before the stroke's
                            // own duration is added. stepStarts therefore lines up with steps by
                            // index.
                            stepStarts.add(clock.element)
                            val duration = step.duration
                            frames.add(TimelineGap())
                            clock.element += duration
                            // After the step, the pen sits at the stroke's end point, which is
                            // where the next lead-in begins.
                            pen.element = step.to
                            index = next
                        }
                        // The tail depends on how the last step starts: a long hold for Line, two
                        // slides back toward the rest point for Chalk, or a short hold and a draw
                        // back to the rest point for any other start.
                        val lastStep = b8.p_2.v0(steps) as StrokeStep?
                        if (lastStep == null) {
                            Timeline.hold(pen, frames, clock, 0)
                        } else {
                            val start = lastStep.start
                            if (start == StrokeStart.Line) {
                                Timeline.hold(pen, frames, clock, 2200)
                                frames.add(TimelineGap())
                                clock.element += 10
                            } else if (start == StrokeStart.Chalk) {
                                // With a null endPoint, as built above, the first slide already
                                // targets restPoint.
                                Timeline.slideTo(pen, frames, clock, 250, if (endPoint != null) endPoint.a else restPoint)
                                Timeline.slideTo(pen, frames, clock, 650, restPoint)
                            } else {
                                Timeline.hold(pen, frames, clock, if (lastStep.style == MarkStyle.Wave) 250 else 200)
                                Timeline.drawTo(pen, lineHeight, frames, clock, restPoint, 560, 0.6f)
                            }
                        }
                        // The total length is at least 6400, with 2000 of slack after the clock.
                        // For example, a clock of 3000 gives 6400 and a clock of 5000 gives 7000.
                        // It is computed before the final hold of 0.
                        val total = Math.max(6400, clock.element + 2000)
                        Timeline.hold(pen, frames, clock, 0)
                        animation = MarkAnimation(frames, steps, stepStarts, total)
                    } else {
                        animation = null
                    }
                    composer.m0(animation)
                    animationSlot = animation
                }
                val animation = animationSlot as MarkAnimation?
                val result = k1.a_2.a(modifier, MarkDrawing(layout, animation, onFinished, measurer))
                // Closes the group opened at the start of this branch. The keyed group therefore
                // covers every value kept in it.
                composer.p(false)
                result
            }
        }
    }
}
