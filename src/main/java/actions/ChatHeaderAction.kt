package actions

import androidx.compose.runtime.MutableState
import kotlinx.serialization.json.JsonObject

/** The session header's toggle (SessionScreenLambda's): keeps the value in [header]. */
class ChatHeaderAction(
    private val info: JsonObject,
    private val header: MutableState<Any?>,
    private val filter: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        header.value = value
        return Unit
    }
}
