package c0

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import app.ui.ChatButtonPlace
import app.ui.ChatController
import app.ui.ChatThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * R8's merged group of app lambdas that take two captured values; kind picks the body. Kind 14
 * starts a chat's rename: the draft takes the chat's title. Kind 8: the ChatGPT disconnect runs its callback in
 * the screen's scope; 17: a chat button opens its place; 18: a chat button opens its link. Kind 19 speaks a word
 * row's entry (g0.h2).
 */
class g1_2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            8 -> (first as CoroutineScope).launch { (second as () -> Unit)() }
            14 -> (second as MutableState<Any?>).value = (first as ChatThread).title
            17 -> (first as ChatController).open(second as ChatButtonPlace)
            18 -> (first as UriHandler).openUri(second as String)
            19 -> (first as (Any?) -> Any?)(second)
        }
    }
}
