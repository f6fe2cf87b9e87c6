package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The entry a host row stands for (ActionCall's subject); its callers read no member of it. */
class ActionEntry

/** A holder of the host row, called as HostCall.host. */
object HostCall {
    /**
     * [text] in a row, with its place ([index] of [count]) when there are several: a tap calls
     * [onClick], a long press hands [entry] to [onLongPress], the close button calls [onRemove].
     */
    @JvmStatic
    @Composable
    fun host(
        entry: ActionEntry, index: Int, text: String, count: Int, modifier: Modifier,
        onLongPress: (ActionEntry) -> Unit, onClick: () -> Unit, onRemove: () -> Unit,
    ) {
        Row(modifier.combinedClickable(onClick, { onLongPress(entry) }), verticalAlignment = Alignment.CenterVertically) {
            Text(if (count > 1) "$text (${index + 1}/$count)" else text, Modifier.weight(1f))
            closeButton(onRemove)
        }
    }
}
