/*
 * Composable page item that sizes a selectable card from the tile config. It marks the card
 * selected when its page equals index and gives it a remembered callback that passes the page to
 * onClick.
 */
package app.ui

import w0.*
import e1.*

class ConditionalContent(val visible: Boolean, val config: TileSize, val index: Int, val onClick: Function1<Int?, Unit>, val items: List<Any?>?) : p8.o_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val page = p1 as Int
        val modifier = p2 as k1.q_2
        val composer = p3 as w0.m_2
        val changed = p4 as Int
        // This is Compose changed-bit bookkeeping. When the caller supplied no bits for page or
        // modifier, the composer compares them and records 4 or 2, and 32 or 16, in dirty.
        var dirty = if ((changed and 6) == 0) {
            (if ((composer as w0.q_2).d(page)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as w0.q_2).f(modifier)) 32 else 16)
        }
        val composerImpl = composer as w0.q_2
        if (composerImpl.T(dirty and 1, (dirty and 0x93) != 146)) {
            val itemModifier = if (visible) {
                z.r1_2.f(modifier, config.dp)
            } else {
                z.c_2.w(z.r1_2.h(modifier, config.dp, 0.0f, 2), Spacing.gutter, 0.0f, 2)
            }
            val selected = page == index
            // The stored select action is rebuilt only when onClick changed or page was flagged as
            // changed, so recompositions with the same inputs reuse one instance.
            val callbackChanged = composerImpl.f(onClick) or ((dirty and 0xe) == 4)
            var onSelect = composerImpl.Q()
            if (callbackChanged || onSelect == w0.l_2.a) {
                onSelect = SelectPageAction(page, 3, onClick)
                composerImpl.m0(onSelect)
            }
            Components.SelectableCard(
                selected,
                onSelect as Function0<*>,
                itemModifier,
                e1.n_2.c(871489593, ItemCardContent(items, page, visible, config), composerImpl),
                composerImpl,
                3072,
            )
        } else {
            composerImpl.W()
        }
        return Unit
    }
}
