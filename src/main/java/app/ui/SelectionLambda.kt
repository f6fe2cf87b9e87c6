/*
 * Depending on mode, provides either a selection toggle that replaces the state's set with a new
 * one, or a boolean check over a day's UI state.
 */
package app.ui

import androidx.compose.runtime.MutableState

public class SelectionLambda(
    @JvmField public val mode: Int,
    @JvmField public val target: Any?,
    @JvmField public val state: Any?,
    @JvmField public val flag: Boolean
) : Function0<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val target = target as String
                val state = state as MutableState<Set<String>>
                val set: Set<String>
                // When flag is set, every entry that matches target via isSameItem is removed;
                // otherwise target is added, which changes nothing if it is already present.
                if (flag) {
                    set = state.value.filter { !isSameItem(it, target) }.toSet()
                } else {
                    set = state.value + target
                }
                state.value = set
                return Unit
            }
            else -> {
                val dayUiState = target as DayUiState
                val dayState = state as DayState
                return flag || dayUiState.metrics().fraction < 0.249f || dayUiState.key() != dayState.key
            }
        }
    }
}
