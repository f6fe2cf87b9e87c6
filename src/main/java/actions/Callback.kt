package actions

import androidx.compose.runtime.MutableState

/** The tap on BoxWithConstraintsPager's only card (kind 20): there is no page to move to, so the pager just
 *  settles where it is ([settled] counts it). */
class Callback(val settled: MutableState<Int>, val kind: Int) : () -> Unit {
    override fun invoke() {
        settled.value += 1
    }
}
