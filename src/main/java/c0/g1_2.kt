package c0

import androidx.compose.runtime.MutableState
import app.ui.ChatThread

/**
 * R8's merged group of app lambdas that take two captured values; kind picks the body. Kind 14
 * starts a chat's rename: the draft takes the chat's title. Kind 19 speaks a word row's entry (g0.h2).
 */
class g1_2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            14 -> (second as MutableState<Any?>).value = (first as ChatThread).title
            19 -> (first as (Any?) -> Any?)(second)
        }
    }
}
