/*
 * Builds the chip list in three passes inside invoke. First, a width scan over items sets one
 * flag. Next, settingGroups is turned into ordered sections, and empty ones are dropped. Last,
 * nested nodes are emitted: an outer scrolling column, then each section, each row and each cell.
 * The flag from the first pass fixes the row size for every section at once, so one wide label
 * changes the whole list.
 */
package app.ui

import w0.*
import a8.*

import a3.n
import i3.a
import i3.x0
import i3.minus
import w2.c
import z.b
/**
 * Lays out [items] under the section headers of [settingGroups], one chip per row when
 * some chip label is too wide for half of the available width, otherwise two chips per row.
 */
class ChipGroupContent(
    @JvmField val items: ArrayList<SettingItem>,
    @JvmField val spacing: Float,
    @JvmField val modifier: t.r1_2,
    @JvmField val density: i3.c_2,
    @JvmField val textMeasurer: w2.n0_2,
    @JvmField val itemContent: p8.n_2,
) : p8.n_2 {
    /**
     * When composer.T does not let the body run, only W is called and nothing is emitted; both
     * paths return a8.d0_2.a.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val scope = scopeArg as z.s_2
        val composerHandle = composerArg as w0.m_2
        var flags = flagsArg as Int
        val horizontalAlignment = k1.d_2.t
        // Only when neither bit of 6 is set is composer.f(scope) consulted, adding 4 when it
        // returns true and 2 otherwise.
        if ((flags and 6) == 0) {
            flags = flags or if ((composerHandle as w0.q_2).f(scope)) 4 else 2
        }
        // shouldRender is false only when the bits under 0x13 are exactly 18: flags of 2 give
        // true, flags of 18 give false.
        val shouldRender = (flags and 0x13) != 18
        val changedBit = flags and 1
        val composer = composerHandle as w0.q_2
        if (composer.T(changedBit, shouldRender)) {
            val chipStyle = composer.j(UiExtensions.LocalChipStyle) as ChipStyle
            val contentSpacing = chipStyle.contentSpacing
            val horizontalPadding = chipStyle.horizontalPadding
            val two = 2f
            val gridSpacing = ChipDimens.gridSpacing
            // Width of a chip beyond its label: with paddings of 12, content spacing 8 and grid
            // spacing 8, this is 12 * 2 + 8 + 8 = 40.
            val chipOverhead = horizontalPadding * two + contentSpacing + gridSpacing
            // If scope.b() gives 360 and gridSpacing is 8, halfWidth is (360 - 8) / 2 = 176.
            val halfWidth = (scope.b() - gridSpacing) / two

            // A chip whose label does not fit into half of the width forces one chip per row.
            var anyLabelOverflows = false
            // With no items the flag stays false, and no section can hold an item, so only the
            // outer column is emitted.
            if (!items.isEmpty()) {
                for (item in items) {
                    // Items for which b8.p_2.o0 on their options yields null are skipped and
                    // cannot set the flag.
                    val option = b8.p_2.o0(item.options) as KeyValue? ?: continue
                    val label = option.name
                    val style = w2.p0_2(0L, FontSizes.chipLabel, chipStyle.labelFontWeight, null, 0L, null, 0, 0L, 16777209)
                    // The label width is the upper 32 bits of field c of the measured result,
                    // styled only with the chip label size and weight.
                    val labelWidth = (textMeasurer.measure(label, style).c shr 32).toInt()
                    // A badge from resolveBadge adds iconSize plus iconSpacing to the estimate;
                    // otherwise zero is added.
                    val iconWidth = if (resolveBadge(option.value) != null) ChipDimens.iconSize + ChipDimens.iconSpacing else i3.f_2(0f)
                    // The estimate is half of density.x0 of the label width, plus icon width and
                    // overhead. The loop stops at the first positive i3.f_2.a result, since one
                    // overflow already decides the layout.
                    if (i3.f_2.a(density.x0(labelWidth) / 2.0f + (iconWidth + chipOverhead), halfWidth) > 0) {
                        anyLabelOverflows = true
                        break
                    }
                }
            }

            val groups: Iterable<*> = settingGroups
            // Sections keep the order of settingGroups, and within a section the order of
            // its ids, not the order of items.
            val sections = ArrayList<a8.l_2>(b8.q_2.V(groups, 10))
            for (group in groups) {
                group as a8.l_2
                val header = group.h as String
                val ids = group.i as List<*>
                val sectionItems = ArrayList<SettingItem>()
                for (id in ids) {
                    id as String
                    // Matching uses firstOrNull. An id with no item is dropped, only the first of
                    // several same-named items is used, and an id listed twice shows its item
                    // twice.
                    val match = items.firstOrNull { it.name == id }
                    if (match != null) {
                        sectionItems.add(match)
                    }
                }
                sections.add(a8.l_2(header, sectionItems))
            }
            // Sections that came out empty are dropped so no header is drawn without chips under
            // it.
            val nonEmptySections = ArrayList<a8.l_2>()
            for (section in sections) {
                if (!(section.i as Collection<*>).isEmpty()) {
                    nonEmptySections.add(section)
                }
            }

            val modifierCompanion = k1.n_2.a
            val fillWidth = z.r1_2.d(modifierCompanion, 1.0f)
            val spacing = this.spacing
            val spacingChanged = composer.c(spacing)
            var block: Any? = composer.Q()
            // ChipLambda is rebuilt only when composer.c reports a spacing change or Q returns
            // w0.l_2.a; otherwise the block stored earlier by m0 is reused.
            if (spacingChanged || block === w0.l_2.a) {
                block = ChipLambda(12, spacing)
                composer.m0(block)
            }
            val withBlock = r1.b0_2.q(fillWidth, block as p8.j_2)
            val scrollState = this.modifier
            // The modifier field is passed both to UiExtensions.scrollbar and to t.n_2.t.
            val scrolled = t.n_2.t(UiExtensions.scrollbar(withBlock, scrollState, 0.0f, 30), scrollState, false, 14)

            // Composition group keys and node emission follow the compiled layout calls.
            val columnPolicy = z.t_2.a(AppTheme.chipArrangement, horizontalAlignment, composer, 6)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = k1.a_2.c(scrolled, composer)
            val columnConstructor = l2.g_2.b
            // Each node follows the same order: f0, then k with the constructor when composer.S is
            // set or p0 otherwise, then the policy, locals, hash and modifier setters. Each node
            // is later closed by p(true), and reordering these steps unbalances the composer.
            composer.f0()
            if (composer.S) {
                composer.k(columnConstructor)
            } else {
                composer.p0()
            }
            w0.r_2.H(columnPolicy, l2.g_2.f, composer)
            w0.r_2.H(columnLocals, l2.g_2.e, composer)
            w0.r_2.w(composer, columnHash, l2.g_2.g)
            w0.r_2.D(l2.g_2.h, composer)
            w0.r_2.H(columnModifier, l2.g_2.d, composer)
            composer.c0(-151606149)
            for (section in nonEmptySections) {
                val header = section.h as String
                val sectionItems = section.i as List<*>
                // The section column separates the header from its rows by
                // ChipDimens.sectionSpacing.
                val sectionPolicy = z.t_2.a(z.i_2.g(ChipDimens.sectionSpacing), horizontalAlignment, composer, 6)
                val sectionHash = composer.T.hashCode()
                val sectionLocals = composer.l()
                val sectionModifier = k1.a_2.c(modifierCompanion, composer)
                val nodeConstructor = l2.g_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.p0()
                }
                val setMeasurePolicy = l2.g_2.f
                w0.r_2.H(sectionPolicy, setMeasurePolicy, composer)
                val setLocals = l2.g_2.e
                w0.r_2.H(sectionLocals, setLocals, composer)
                val setHash = l2.g_2.g
                w0.r_2.w(composer, sectionHash, setHash)
                val setInitialized = l2.g_2.h
                w0.r_2.D(setInitialized, composer)
                val setModifier = l2.g_2.d
                w0.r_2.H(sectionModifier, setModifier, composer)
                t0.h0_2.a(
                    AppStrings.get(header), null, AppTheme.headerColor, FontSizes.sectionHeader, a3.y_2.n,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    1597824, 0, 262058,
                )
                val rowsPolicy = z.t_2.a(AppTheme.chipArrangement, horizontalAlignment, composer, 6)
                val rowsHash = composer.T.hashCode()
                val rowsLocals = composer.l()
                val rowsModifier = k1.a_2.c(modifierCompanion, composer)
                composer.f0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.p0()
                }
                w0.r_2.H(rowsPolicy, setMeasurePolicy, composer)
                w0.r_2.H(rowsLocals, setLocals, composer)
                // For the rows column, l1.a_2.t takes the place of the separate w and D calls used
                // on the other nodes.
                l1.a_2.t(rowsHash, composer, setHash, composer, setInitialized)
                w0.r_2.H(rowsModifier, setModifier, composer)
                composer.c0(-275919966)
                // The row size passed to b8.p_2.g0 is 1 after any overflow and 2 otherwise, the
                // same for every section.
                for (row in b8.p_2.g0(sectionItems, if (anyLabelOverflows) 1 else 2) as ArrayList<*>) {
                    row as List<*>
                    val rowWidth = z.r1_2.d(modifierCompanion, 1.0f)
                    val rowHeight = z.c_2.m(rowWidth)
                    val rowPolicy = z.m1_2.a(AppTheme.chipArrangement, k1.d_2.q, composer, 6)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowModifier = k1.a_2.c(rowHeight, composer)
                    val rowConstructor = l2.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(rowConstructor)
                    } else {
                        composer.p0()
                    }
                    w0.r_2.H(rowPolicy, l2.g_2.f, composer)
                    w0.r_2.H(rowLocals, l2.g_2.e, composer)
                    w0.r_2.w(composer, rowHash, l2.g_2.g)
                    w0.r_2.D(l2.g_2.h, composer)
                    val iterator = ab.a_2.q(composer, rowModifier, l2.g_2.d, -2114426908, row) as Iterator<*>
                    var maxWeight: Float
                    while (true) {
                        val hasNext = iterator.hasNext()
                        maxWeight = Float.MAX_VALUE
                        if (!hasNext) {
                            break
                        }
                        val item = iterator.next() as SettingItem
                        if (!(1.0f > 0.0)) {
                            a0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // maxWeight was just reset to Float.MAX_VALUE, so this picks 1.0f and
                        // every cell gets the same weight.
                        maxWeight = if (!(1.0f > maxWeight)) 1.0f else maxWeight
                        val cellWidth = z.r1_2.a(z.a1_2(maxWeight, true), 1.0f)
                        val cellPolicy = z.o_2.d(k1.d_2.h, false)
                        val cellHash = composer.T.hashCode()
                        val cellLocals = composer.l()
                        val cellModifier = k1.a_2.c(cellWidth, composer)
                        val cellConstructor = l2.g_2.b
                        composer.f0()
                        if (composer.S) {
                            composer.k(cellConstructor)
                        } else {
                            composer.p0()
                        }
                        w0.r_2.H(cellPolicy, l2.g_2.f, composer)
                        w0.r_2.H(cellLocals, l2.g_2.e, composer)
                        w0.r_2.w(composer, cellHash, l2.g_2.g)
                        w0.r_2.D(l2.g_2.h, composer)
                        w0.r_2.H(cellModifier, l2.g_2.d, composer)
                        // itemContent draws this item's chip in the cell, and p(true) closes the
                        // cell node before the next item.
                        itemContent.invoke(item, composer, 0)
                        composer.p(true)
                    }
                    composer.p(false)
                    // A lone chip in a two-column row gets an equally weighted spacer beside it.
                    if (!anyLabelOverflows && row.size == 1) {
                        // Each branch opens its own c0 group with a distinct key, and the single
                        // p(false) after the if closes whichever was opened.
                        composer.c0(-2114422189)
                        if (!(1.0f > 0.0)) {
                            a0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // After the loop maxWeight is Float.MAX_VALUE again, so the spacer also
                        // gets 1.0f, matching the chip beside it.
                        maxWeight = if (!(1.0f > maxWeight)) 1.0f else maxWeight
                        z.c_2.e(z.a1_2(maxWeight, true), composer)
                    } else {
                        composer.c0(-1122552470)
                    }
                    composer.p(false)
                    composer.p(true)
                }
                // These three calls end the group keyed -275919966, the rows column and the
                // section node, in that order.
                composer.p(false)
                composer.p(true)
                composer.p(true)
            }
            // These end the group keyed -151606149 and then the outer column.
            composer.p(false)
            composer.p(true)
        } else {
            composer.W()
        }
        return a8.d0_2.a
    }
}
