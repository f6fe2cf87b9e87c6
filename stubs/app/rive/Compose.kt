// Stand-in for rive-android's Compose API (app.rive), which draws through native code the JVM host
// cannot load: a file is taken from its bytes when they hold a Rive file's header, its artboards are
// named only, and Rive draws nothing, so the project's code runs.
package app.rive

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** A file's load: done with its value, or failed. */
sealed interface Result<out T> {
    class Success<T>(val value: T) : Result<T>
    class Error(val message: String) : Result<Nothing>
}

/** Where a Rive file comes from. */
sealed interface RiveFileSource {
    class Bytes(val bytes: ByteArray) : RiveFileSource
}

/** How pointer events reach the animation. */
enum class RivePointerInputMode { PassThrough }

/** The worker that loads files and runs animations (here it only loads). */
class RiveWorker

class RiveFile(val bytes: ByteArray)

class Artboard(val file: RiveFile, val name: String)

@Composable
fun rememberRiveWorker(): RiveWorker = remember { RiveWorker() }

@Composable
fun rememberRiveFile(source: RiveFileSource, worker: RiveWorker): Result<RiveFile> = remember(source, worker) {
    val bytes = (source as RiveFileSource.Bytes).bytes
    if (bytes.size >= 4 && String(bytes, 0, 4, Charsets.US_ASCII) == "RIVE") Result.Success(RiveFile(bytes))
    else Result.Error("not a Rive file")
}

@Composable
fun rememberArtboard(file: RiveFile, name: String): Artboard = remember(file, name) { Artboard(file, name) }

@Suppress("UNUSED_PARAMETER")
@Composable
fun Rive(file: RiveFile, modifier: Modifier, artboard: Artboard, pointerInputMode: RivePointerInputMode) = Box(modifier)
