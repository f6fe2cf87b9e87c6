/*
 * Plays an artboard from the effects.riv asset. The asset bytes are read once and remembered,
 * loaded into a Rive file on a remembered worker, and drawn with pointer input passed through.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.rive.Result
import app.rive.Rive
import app.rive.RiveFileSource
import app.rive.RivePointerInputMode
import app.rive.rememberArtboard
import app.rive.rememberRiveFile
import app.rive.rememberRiveWorker

@Composable
fun RiveEffectScreen(
    artboardName: String,
    modifier: Modifier,
) {
    val context = LocalContext.current
    // If the asset cannot be read, nothing is drawn.
    val bytes = remember {
        runCatching {
            context.assets.open("effects.riv").use { it.readBytes() }
        }.getOrNull()
    } ?: return
    val worker = rememberRiveWorker()
    val fileResult = rememberRiveFile(RiveFileSource.Bytes(bytes), worker)

    // Draws nothing unless the file result is a success.
    if (fileResult !is Result.Success) return

    Rive(
        file = fileResult.value,
        modifier = modifier,
        artboard = rememberArtboard(fileResult.value, artboardName),
        pointerInputMode = RivePointerInputMode.PassThrough,
    )
}
