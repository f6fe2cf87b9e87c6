@file:Suppress("ClassName")

package c

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/** R8's disposer group b_2 (class id first); id 5, what app.chat.ui.StateUpdater's kind 2 returns: disposing clears
 *  the [state] it holds. */
class b_2(val id: Int, val state: MutableState<Any?>) : DisposableEffectResult {
    override fun dispose() {
        state.value = null
    }
}
