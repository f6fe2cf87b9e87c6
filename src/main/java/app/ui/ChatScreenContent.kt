/*
 * Draws the tests section: a header wired to throttle, then either a single status line or one
 * toggle per entry of ExampleComponents.listTags followed by the block size field. Toggle and
 * field changes go to onFormatToggled and onBlockSizeChanged, which share the pending map,
 * sessionId, isActive, processScope and launcher with this view. All controls are disabled while
 * isActive is true.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/**
 * Tests section: a header, then a status line while loading or offline, otherwise one toggle
 * per format and the block size field (1 to 50).
 */
class ChatScreenContent(private val throttle: () -> Unit, private val timeoutFlag: MutableState<Boolean>, private val proceed: MutableState<Boolean>, private val processScope: CoroutineScope, private val launcher: ApiService, private val taskThrottle: (String) -> Unit, private val pending: MutableState<Map<String, Boolean>>, private val isActive: MutableState<Boolean>, private val sessionId: MutableState<String>) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        SectionHeader(Translation.translate("tests"), throttle)
        if (timeoutFlag.value || proceed.value) {
            // If both flags are set, timeoutFlag wins and the loading text shows.
            Text(
                if (timeoutFlag.value) Translation.translate("loading_dots") else Translation.translate("offline"),
                Modifier.padding(top = Spacing.statusTop),
                color = AppTheme.hintColor,
                fontSize = TextSizes.hint,
            )
        } else {
            Column(Modifier.fillMaxWidth().padding(top = Spacing.sectionTop), verticalArrangement = AppTheme.listArrangement) {
                for (id in ExampleComponents.listTags) {
                    val label = Translation.translate("format_" + id)
                    // An id absent from the pending map shows as off.
                    val isPending = pending.value[id] ?: false
                    val enabled = !isActive.value
                    // The callback is rebuilt only when scope, service, throttle or id change; the
                    // state holders are read when it fires, so it sees their current values.
                    val onToggle = remember(processScope, launcher, taskThrottle, id) {
                        { checked: Boolean -> onFormatToggled(id, checked, pending, sessionId, processScope, isActive, launcher, taskThrottle) }
                    }
                    ExampleComponents.drawRow(label, isPending, enabled, onToggle)
                }
                val sizeLabel = Translation.translate("block_size")
                // The field's text is sessionId's current string.
                val sizeValue = sessionId.value
                val enabled = !isActive.value
                // Keyed without an id, since one callback serves the single size field.
                val onBlockSize = remember(processScope, launcher, taskThrottle) {
                    { value: String -> onBlockSizeChanged(value, sessionId, pending, processScope, isActive, launcher, taskThrottle) }
                }
                NumberInputRow(sizeLabel, sizeValue, enabled, 1, 50, Modifier.fillMaxWidth(), onBlockSize)
            }
        }
    }
}
