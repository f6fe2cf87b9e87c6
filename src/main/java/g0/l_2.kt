package g0

import androidx.compose.runtime.MutableState
import app.ui.AskComponents
import app.ui.ChatViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * R8's lambda group g0.l_2 (three captured values, kind last). Kind 13 (ComposeSlot's chat input):
 * the keyboard's send action sends the input through AskComponents.handleSubmit.
 */
class l_2(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? {
        AskComponents.handleSubmit(first as ChatViewModel, second as CoroutineScope, third as MutableState<String>)
        return Unit
    }
}
