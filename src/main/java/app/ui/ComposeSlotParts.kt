package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState

/** A pressable's remembered state (ComposeSlot's kind 1): the interaction source its clicks and glow share. */
class PressState {
    val interactionSource = MutableInteractionSource()
}

/** The chat input's value change (ComposeSlot's kind 0, kind 1 here): the typed text goes to [input] unless [compact]. */
class InputChangeHandler(private val compact: Boolean, private val input: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(text: Any?): Any? {
        if (!compact) input.value = text
        return Unit
    }
}
