@file:JvmName("Panels")

package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.ui.mcpProviderPicker

/**
 * The connect-AI provider panel: the provider picker ([id] over [title], [onPick] by index, the picked
 * one is [choices]' value, a tap [onOpen]s the list while [visible]), then its [content].
 */
@Composable
fun providerPanel(
    id: String, title: String, onPick: (Int) -> Unit, choices: IntState, onOpen: () -> Unit, onGuide: () -> Unit,
    visible: Boolean, onDismiss: () -> Unit, content: ComposableLambda,
) {
    mcpProviderPicker(id, title, onPick, onOpen, {}, onGuide, onDismiss, visible, choices.intValue)
    content.invoke(currentComposer, 0)
}
