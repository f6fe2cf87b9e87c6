package g0

import androidx.compose.runtime.MutableState
import app.ui.AskComponents
import app.ui.ChatViewModel
import app.ui.applyLimits
import kotlinx.serialization.json.JsonObject
import kotlinx.coroutines.CoroutineScope

/**
 * R8's lambda group g0.l_2 (three captured values, kind last). Kind 13 (ComposeSlot's chat input):
 * the keyboard's send action sends the input through AskComponents.handleSubmit. Kind 21 (UiLambda's
 * practice-setting row): the typed value goes into the values (third) under its key (second), capped
 * by the settings (first) as PracticeSettings does (applyLimits).
 */
class l_2(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? {
        if (kind == 21) {
            val values = third as MutableState<Map<String, String>>
            values.value = applyLimits(first as JsonObject, values.value + (second as String to scope as String))
            return Unit
        }
        AskComponents.handleSubmit(first as ChatViewModel, second as CoroutineScope, third as MutableState<String>)
        return Unit
    }
}
