package app.ui

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.io.InputStream

/** The application context, set once by LexiApp (and MainActivity), and the asset readers built on it. */
object AppContextHolder {
    lateinit var application: Context

    val stored: Context get() = application

    var riveInitialized = false

    fun isStoredInitialized() = ::application.isInitialized

    @JvmStatic
    fun assetPath(name: String) = name

    @JvmStatic
    fun openAsset(path: String): InputStream = application.assets.open(path)

    @JvmStatic
    fun readAssetBytes(path: String) = openAsset(path).use { it.readBytes() }

    @JvmStatic
    fun readAssetText(path: String) = String(readAssetBytes(path), Charsets.UTF_8)

    @JvmStatic
    fun readLines(input: InputStream) = input.bufferedReader().use { it.readLines() }

    @JvmStatic
    fun readAsset(path: String): ImageBitmap = BitmapFactory.decodeStream(openAsset(path)).asImageBitmap()
}

fun readAssetText(path: String) = AppContextHolder.readAssetText(path)

// The other names callers use for the application context; all read AppContextHolder.
object AppContext {
    val stored get() = AppContextHolder.stored
}

object AppGlobals {
    val appContext get() = if (AppContextHolder.isStoredInitialized()) AppContextHolder.application else null
}

object CallbackServer {
    val appContext get() = AppGlobals.appContext

    /** Opens a web address; Root sets it to MainActivity's launcher. */
    var opener: ((String) -> Unit)? = null

    fun openUrl(url: String) {
        opener?.invoke(url)
    }
}

interface ScreenMarker {
    companion object {
        val stored get() = AppContextHolder.stored
    }
}

val stored get() = AppContextHolder.stored
