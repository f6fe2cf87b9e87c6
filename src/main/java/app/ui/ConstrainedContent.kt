/*
 * Shows a set of titled counts in a grid. Mode 0 wraps a mode-1 instance as the content of
 * z.c_2.a. Mode 1 measures every title and count and chooses between one row and rows of two. It
 * then emits a column of rows in which each cell holds an animated count followed by its title.
 * Every emitted node follows the same open, set, iterate and close sequence on c, and those calls
 * must stay balanced in this nesting order.
 */
package app.ui

import w0.*
import e1.*

import a3.o
import i3.a
import i3.x0
import r1.a
import w2.c
import z.b
class ConstrainedContent(
    val items: List<Triple<String, Int, r1.t_2>>,
    val textMeasurer: w2.n0_2,
    val density: i3.c_2,
    val mode: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Mode 0 is the outer entry and passes items, textMeasurer and density on unchanged; any mode
     * other than 0 runs the inner layout.
     */
    override fun invoke(o: Any?, o0: Any?, o1: Any?): Any? = when (mode) {
        0 -> {
            o as z.v_2
            val c = o0 as w0.q_2
            val i = o1 as Int

            // Emission happens only when c.T accepts the flag bits; otherwise c.W() is called.
            if (c.T(i and 1, (i and 0x11) != 16)) {
                z.c_2.a(
                    null,
                    null,
                    e1.n_2.c(
                        -2075618070,
                        ConstrainedContent(items, textMeasurer, density, 1),
                        c,
                    ),
                    c,
                    3072,
                    7,
                )
            } else {
                c.W()
            }

            Unit
        }

        else -> {
            val scope = o as z.s_2
            val c = o0 as w0.q_2
            var mask = o1 as Int
            // When bits 1 and 2 (mask 6) are clear, they are filled from c.f(scope): 4 if true and
            // 2 if false, so 0 becomes 4. Only then is mask and 0x13 tested against 18.
            if ((mask and 6) == 0) {
                mask = mask or (if (c.f(scope)) 4 else 2)
            }
            if (c.T(mask and 1, (mask and 0x13) != 18)) {
                // Each item's share of the available width, e.g. 300 over 4 items gives 75.
                val itemWidth = scope.b() / items.size
                // Two items per row when any cell is too narrow for its texts
                val rows = if (items.any { item ->
                        val title = item.first
                        val count = item.second
                        val titleStyle = w2.p0_2(0L, FontSizes.label, null, null, 0L, null, 0, 0L, 16777213)
                        // The upper 32 bits of each measured result's c field are taken as the
                        // width, and the wider of title and count is used.
                        val maxWidth = Math.max(
                            (textMeasurer.measure(title, titleStyle).c shr 32).toInt(),
                            (textMeasurer.measure(
                                count.toString(),
                                w2.p0_2(0L, FontSizes.count, a3.y_2.o, null, 0L, null, 0, 0L, 16777209)
                            ).c shr 32).toInt(),
                        )
                        // density.x0 converts that width before cellPadding is added; a positive
                        // i3.f_2.a result for any single item switches every row to pairs.
                        i3.f_2.a(density.x0(maxWidth) + NumberConstants.cellPadding, itemWidth) > 0
                    }
                ) {
                    // An odd count leaves one item alone in the last row, e.g. 5 items give rows
                    // of 2, 2 and 1.
                    items.chunked(2)
                } else {
                    listOf(items)
                }

                val columnPolicy = z.t_2.a(AppTheme.itemSpacing, k1.d_2.t, c, 6)
                val hashCode = c.T.hashCode()
                val compositionLocalMap = c.l()
                val columnModifier = k1.a_2.c(k1.n_2.a, c)
                val constructor = l2.g_2.b

                // When c.S is true the node is created with c.k(constructor), otherwise c.p0() is
                // called; the H, w and D calls then apply policy, local map, hash and update block
                // in that order.
                c.f0()
                if (c.S) {
                    c.k(constructor)
                } else {
                    c.p0()
                }

                w0.r_2.H(columnPolicy, l2.g_2.f, c)
                w0.r_2.H(compositionLocalMap, l2.g_2.e, c)
                w0.r_2.w(c, hashCode, l2.g_2.g)
                w0.r_2.D(l2.g_2.h, c)
                // Rows are iterated through ab.a_2.q under the key -1492994343, and the c.p(false)
                // and c.p(true) after the loop close this column.
                val iterator = ab.a_2.q(c, columnModifier, l2.g_2.d, -1492994343, rows)
                while (iterator.hasNext()) {
                    val row = iterator.next() as List<Triple<String, Int, r1.t_2>>
                    val rowContent = z.m1_2.a(AppTheme.itemSpacing, k1.d_2.q, c, 6)
                    val rowHashCode = c.T.hashCode()
                    val rowCompositionLocalMap = c.l()
                    val rowModifier = k1.a_2.c(k1.n_2.a, c)
                    val rowConstructor = l2.g_2.b

                    c.f0()
                    if (c.S) {
                        c.k(rowConstructor)
                    } else {
                        c.p0()
                    }

                    w0.r_2.H(rowContent, l2.g_2.f, c)
                    w0.r_2.H(rowCompositionLocalMap, l2.g_2.e, c)
                    w0.r_2.w(c, rowHashCode, l2.g_2.g)
                    w0.r_2.D(l2.g_2.h, c)
                    // Cells follow the same pattern under their own key, and each cell's group
                    // closes with c.p(true) at the end of its loop body.
                    val cellIterator = ab.a_2.q(c, rowModifier, l2.g_2.d, -574138220, row)
                    while (cellIterator.hasNext()) {
                        val item = cellIterator.next() as Triple<String, Int, r1.t_2>
                        val title = item.first
                        val count = item.second
                        val color = item.third.a
                        // The check can't fire for the constant 1.0f, the value handed to z.a1_2
                        // for every cell.
                        if (!(1.0f > 0.0)) {
                            a0.a_2.a("invalid weight; must be greater than zero")
                        }
                        val cellScope = z.a1_2(1.0f, true)

                        val column = z.t_2.a(z.i_2.b, k1.d_2.u, c, 48)
                        val cellHashCode = c.T.hashCode()
                        val cellCompositionLocalMap = c.l()
                        val cellModifier = k1.a_2.c(cellScope, c)
                        val cellConstructor = l2.g_2.b

                        c.f0()
                        if (c.S) {
                            c.k(cellConstructor)
                        } else {
                            c.p0()
                        }

                        w0.r_2.H(column, l2.g_2.f, c)
                        w0.r_2.H(cellCompositionLocalMap, l2.g_2.e, c)
                        w0.r_2.w(c, cellHashCode, l2.g_2.g)
                        w0.r_2.D(l2.g_2.h, c)
                        w0.r_2.H(cellModifier, l2.g_2.d, c)

                        val text = count.toString()
                        // SwitchLambda(6) is stored with c.m0 on first use and reused while c.Q()
                        // returns anything other than w0.l_2.a.
                        var transitionSpec = c.Q()
                        if (transitionSpec === w0.l_2.a) {
                            transitionSpec = SwitchLambda(6)
                            c.m0(transitionSpec)
                        }
                        // The count text gets SwitchLambda(6) as its transition and a HeaderStyle
                        // built from the a value of the item's third element.
                        q.j_2.a(
                            text,
                            null,
                            transitionSpec as Function1<*, *>,
                            null,
                            null,
                            null,
                            e1.n_2.c(2085038872, HeaderStyle(color), c),
                            c,
                            1573248,
                            58,
                        )

                        // The title uses FontSizes.label, the same size used when measuring it for
                        // the row decision.
                        t0.h0_2.a(
                            title,
                            null,
                            AppTheme.labelColor,
                            FontSizes.label,
                            null,
                            0L,
                            null,
                            h3.k_2(3),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            c,
                            24960,
                            0,
                            261098,
                        )

                        c.p(true)
                    }

                    c.p(false)
                    c.p(true)
                }

                c.p(false)
                c.p(true)
            } else {
                c.W()
            }

            Unit
        }
    }
}
