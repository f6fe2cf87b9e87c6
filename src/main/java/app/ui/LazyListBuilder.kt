/*
 * Calls a on the b0.h_2 scope with items.size, a key built by a3.k_2 from items, and a
 * LazyItemContent wrapped in e1.h_2 that gets all the constructor state.
 */
package app.ui

import androidx.compose.runtime.MutableState
import java.util.LinkedHashMap
import w0.*
import e1.*
import b0.a

class LazyListBuilder(
    private val items: i1.u_2,
    private val session: ChatSession,
    private val itemSizes: LinkedHashMap<*, *>,
    private val handle: ba.h_2,
    private val animations: HashMap<*, *>,
    private val dragState: w0.u0_2,
    private val selection: MutableState<*>,
    private val enabled: Boolean
) : (b0.h_2) -> Unit {

    override fun invoke(scope: b0.h_2) {
        val size = items.size
        val key = a3.k_2(20, items)
        val itemContent = LazyItemContent(items, session, itemSizes, handle, animations, dragState, selection, enabled)
        val content = e1.h_2(1198136272, true, itemContent)
        scope.a(size, key, b0.u_2.h, content)
    }
}
