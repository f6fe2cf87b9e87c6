/*
 * Handles each pair of a yb.r_2 and a flag from a flow, ignoring a null value and any value while
 * enabled is false. A value that CallbackServer.matches to target, with text unlike lastText, goes
 * to onMismatch with CallbackServer.resolve's result. Any other value, unless its flag is set,
 * scrolls the list to the last item that matches target.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class AnswerCollector(
    private val target: yb.r_2,
    private val scrollState: LazyListState,
    private val items: ArrayList<yb.r_2>,
    private val onMismatch: (String, Any?) -> Unit,
    private val enabled: MutableState<Boolean>,
    private val lastText: MutableState<String?>
) : FlowCollector<Pair<yb.r_2?, Boolean>> {

    override suspend fun emit(value: Pair<yb.r_2?, Boolean>) {
        val t = value.first
        val noMatch = value.second
        if (t == null || !enabled.value) return
        if (CallbackServer.matches(t, target)) {
            val s = t.toString()
            if (s != lastText.value) {
                onMismatch(s, CallbackServer.resolve(s, target))
            }
        } else if (!noMatch) {
            enabled.value = false
            var match = -1
            for (i in items.indices.reversed()) {
                if (CallbackServer.matches(items[i], target)) {
                    match = i
                    break
                }
            }
            // match stays -1 when no item matches, and -1 is then passed to scrollTo.
            CallbackServer.scrollTo(scrollState, match, true)
            enabled.value = true
        }
    }
}
