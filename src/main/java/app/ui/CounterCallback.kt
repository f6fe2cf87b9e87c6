/*
 * Updates shared Compose state from a single argument. Kind 0 stores the argument as a string and
 * increments the counter. Any other kind reads the argument as an IntSize and copies a positive
 * height into the counter, but only while state is still null.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

class CounterCallback(
    private val kind: Int,
    private val state: MutableState<Any?>,
    private val counter: MutableIntState,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val url = p1 as String
                state.value = url
                counter.intValue = counter.intValue + 1
            }
            else -> {
                val header = p1 as IntSize
                if (state.value != null) return
                val count = header.height
                if (count > 0) counter.intValue = count
            }
        }
    }
}
