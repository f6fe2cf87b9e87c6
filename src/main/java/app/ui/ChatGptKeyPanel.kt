/*
 * Shows a key editor for the AI service only when the key source is "own" and the enabled set
 * holds "own"; otherwise nothing is drawn.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import w0.*

class ChatGptKeyPanel(
    val model: String,
    val keyName: String,
    val onSave: (String) -> Unit,
    val onDismiss: () -> Unit,
    val keyState: w0.u0_2,
    val ownKeyEnabled: MutableState<Set<String>>,
) {
    @Composable
    operator fun invoke() {
        if (AiSettings.keySource() == "own" && ownKeyEnabled.value.contains("own")) {
            // The waiting note appears above the editor only while the model is missing from the
            // available models; the editor itself is shown either way.
            if (!AiSettings.availableModels().contains(model)) {
                Text(localized("chatgpt_wait"), color = bodyTextColor, fontSize = noteFontSize)
            }
            ApiKeyEditor(formatKeyName(keyName), onSave, onDismiss, keyState)
        }
    }
}

/** The key panel's note: its colour and size. */
private val bodyTextColor get() = AppTheme.grayColor
private val noteFontSize get() = FontSizes.caption
