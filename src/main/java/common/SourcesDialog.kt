package common

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** Asks to allow installs from this app before the update's installer can open. */
@Composable
fun SourcesDialog(allow: () -> Unit, close: () -> Unit) {
    AlertDialog(
        onDismissRequest = close,
        confirmButton = { TextButton(onClick = allow) { Text(text("allow")) } },
        dismissButton = { TextButton(onClick = close) { Text(text("close")) } },
        text = { Text(text("update_sources")) },
    )
}
