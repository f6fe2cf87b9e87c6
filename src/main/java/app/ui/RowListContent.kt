/*
 * Composes one row of cells. For each string it picks a color, animates toward it, and optionally
 * attaches a press handler. It then emits a node holding the cell's text followed by an underline
 * of that color. The index i ties together the color callback, the click callback and the keyed
 * modifiers. Both branches of the click choice make a matching c0 and p(false) pair, with
 * different numbers.
 */
package app.ui

import java.util.ArrayList
import w0.*
import r1.a
import a3.o

/**
 * One table row: each cell is drawn as text in an animated color, with an underline of the
 * same color. Non-empty cells become clickable when [onCellClick] is set.
 */
class RowListContent(
    private val rows: ArrayList<String?>,
    private val cellContent: p8.m_2,
    private val onCellClick: p8.j_2?,
    private val onDismiss: () -> Unit,
    private val key: Any?,
) : p8.m_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as w0.q_2
        val changed = p2 as Int
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            rows.forEachIndexed { i, cell ->
                val cellColor = if (cell == null) {
                    MarkdownColors.default
                } else {
                    (cellContent.invoke(i, cell) as r1.t_2?)?.a ?: MarkdownColors.fallback
                }
                val color = q.y0_2.a(cellColor, EasingPresets.colorSpec(), composer, 0, 12)
                val base = k1.n_2.a
                val click = onCellClick
                val clickMod: k1.q_2
                // Only a non-null cell with onCellClick set becomes pressable; null cells never
                // do.
                if (cell != null && click != null) {
                    composer.c0(-237087431)
                    val shape = f0.h_2.a(CornerSizes.cell)
                    // A new IndexCallback is built and passed to composer.m0 only when click or i
                    // changed, or when composer.Q() returned w0.l_2.a. Otherwise the value from
                    // composer.Q() is reused.
                    val keysChanged = composer.f(click) or composer.d(i)
                    var onClick = composer.Q()
                    if (keysChanged || onClick === w0.l_2.a) {
                        onClick = IndexCallback(i, 2, click)
                        composer.m0(onClick)
                    }
                    clickMod = Components.pressable(base, shape, false, onClick as () -> Unit, 2)
                    composer.p(false)
                } else {
                    composer.c0(-237085557)
                    composer.p(false)
                    clickMod = base
                }

                // Row node: cell text followed by its underline
                val rowModifier = z.r1_2.o(base, TableDimens.cellSize).then(clickMod)
                // The same gap spaces the node's children and, halved, sizes the underline
                // modifier.
                val gap = TableDimens.cellGap
                val measurePolicy = z.t_2.a(z.i_2.g(gap), k1.d_2.u, composer, 54)
                val compositeKey = composer.T.hashCode()
                val locals = composer.l()
                val materialized = k1.a_2.c(rowModifier, composer)
                val factory = l2.g_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.p0()
                }
                w0.r_2.H(measurePolicy, l2.g_2.f, composer)
                w0.r_2.H(locals, l2.g_2.e, composer)
                w0.r_2.w(composer, compositeKey, l2.g_2.g)
                w0.r_2.D(l2.g_2.h, composer)
                w0.r_2.H(materialized, l2.g_2.d, composer)

                // A null cell is drawn as a single space rather than skipped.
                val content = cell ?: " "
                // Text and underline both read the animated color's current value, so they change
                // together.
                val textColor = (color.value as r1.t_2).a
                // The raw cell, possibly null, goes into these modifiers; only the displayed text
                // falls back to a space.
                val cellModifier = k1.a_2.a(
                    k1.a_2.a(k1.a_2.a(base, f3.a_2(9, cell, onDismiss)), TextBlock(1, cell)),
                    IndexedKeyBlock(i, key),
                )
                t0.h0_2.a(
                    content, cellModifier, textColor, FontSizes.body, a3.y_2.o, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 1597440, 0, 262056,
                )
                val underline = z.r1_2.f(z.r1_2.d(base, 1.0f), gap / 2)
                z.o_2.a(t.n_2.f((color.value as r1.t_2).a, underline, f0.h_2.a), composer, 0)
                composer.p(true)
            }
        } else {
            composer.W()
        }
        return Unit
    }
}
