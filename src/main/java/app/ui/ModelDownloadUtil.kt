/*
 * Keeps one on-device LiteRT-LM engine and its conversation, stores model files under the app's
 * files directory in "llm", and runs model downloads through ModelFetchService. startDownload
 * saves the request in preferences and returns at once when the model file already has the
 * expected length. Otherwise it puts the file and progress listener in FetchState, starts the
 * service and suspends until a result for that file is found in FetchState.results or its
 * continuation is resumed from FetchState.waiters. Engine loading goes through recordModelUrl,
 * which runs on the IO dispatcher under lock. closeEngine always closes the conversation before
 * the engine.
 */
package app.ui

import android.app.DownloadManager
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import com.google.ai.edge.litertlm.Backend
import com.google.ai.edge.litertlm.Conversation
import com.google.ai.edge.litertlm.Engine
import com.google.ai.edge.litertlm.EngineConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import tools.lexi.ModelFetchService
import java.io.File
import java.util.ArrayList

object ModelDownloadUtil {
    /**
     * The model path paired with the engine built from it; getOrCreateEngine returns this engine
     * only when the stored path equals the requested one exactly.
     */
    var engineHolder: kotlin.Pair<String?, Engine>? = null

    /**
     * Closed and cleared by closeConversation, which closeEngine calls before closing the engine.
     */
    var conversationHolder: kotlin.Pair<String?, Conversation>? = null

    /**
     * Held by recordModelUrl around getOrCreateEngine, so two loads through that path run one
     * after another.
     */
    val lock = Mutex()

    fun getOrCreateEngine(file: String): Engine {
        val holder = engineHolder
        val isSame = holder != null && holder.first == file
        var secondsOrNull: Engine? = null
        if (isSame && holder != null) {
            secondsOrNull = holder.second
        }
        if (secondsOrNull != null) {
            return secondsOrNull
        }
        // A different path means the old engine and conversation are closed first, so the single
        // holder never drops an engine without closing it.
        closeEngine()
        val strings = listOf(
            "/vendor/lib64/libOpenCL.so",
            "/system/vendor/lib64/libOpenCL.so"
        )
        // The GPU backend is used only when an OpenCL driver is present
        val backend: Backend =
            if (strings.any { File(it).exists() }) {
                Backend.GPU()
            } else {
                Backend.CPU(4)
            }
        val dir = getModelDir()
        // The engine cache sits in llm/cache; mkdirs does nothing when the directory already
        // exists.
        val cacheDir = File(dir, "cache")
        cacheDir.mkdirs()
        val path = cacheDir.path
        val config = EngineConfig(file, backend, cacheDir = path)
        val engine = Engine(config)
        // If initialize throws, the half-built engine is closed and the error rethrown;
        // engineHolder stays null because closeEngine already cleared it.
        try {
            engine.initialize()
        } catch (e: Throwable) {
            engine.close()
            throw e
        }
        // The holder is set only after initialize succeeds, so a failed load is retried on the
        // next call.
        engineHolder = kotlin.Pair(file, engine)
        return engine
    }

    fun closeEngine() {
        closeConversation()
        var second: Engine? = null
        if (engineHolder != null) {
            second = engineHolder!!.second
        }
        second?.close()
        engineHolder = null
    }

    fun closeConversation() {
        if (conversationHolder != null) {
            conversationHolder!!.second?.close()
        }
        conversationHolder = null
    }

    fun getPreferences(): SharedPreferences {
        val context = AppContext.stored
        return context.getSharedPreferences("lexi_fetch", 0)
    }

    fun getModelDir(): File {
        val context = AppContext.stored
        val dir =
            context.filesDir
        return File(dir, "llm")
    }

    suspend fun startDownload(url: String?, file: String, size: Long, onProgress: (Long) -> Unit) {
        getModelDir().mkdirs()
        val preferences =
            getPreferences()
        // -1 means no id is stored; any non-negative id left from an earlier DownloadManager
        // request is removed before the new download.
        val downloadId = preferences.getLong("model_id", -1L)
        if (downloadId >= 0L) {
            val context = AppContext.stored
            context.getSystemService(DownloadManager::class.java)!!.remove(downloadId)
        }
        // The request is saved before the size check, so getPendingModelFile sees it even when the
        // download finishes or the process stops.
        preferences.edit().putString("model_url", url).putString("model_file", file).putLong("model_size", size)
            .remove("model_id").apply()
        val modelFile =
            getModelFile(file)
        // An exact length match counts as complete: with size 2000000 and a 2000000-byte file, the
        // .part and .part.map files are deleted and onProgress(2000000) is called without starting
        // the service. A missing file has length 0, so a size of 0 also returns here.
        if (modelFile.length() == size) {
            getPartFile(file).delete()
            getPartMapFile(file).delete()
            onProgress.invoke(size)
            return
        }
        val progress = FetchProgress.downloadedBytes(file, size)
        onProgress.invoke(progress)
        val monitor = FetchState.lock
        synchronized(monitor) {
            FetchState.progressFile = file
            FetchState.progressListener = onProgress
        }
        synchronized(monitor) {
            // A stored result for this file is dropped unless the file is FetchState.activeFile,
            // so an old outcome cannot end the new wait at once.
            if (FetchState.activeFile != file) {
                FetchState.results.remove(file)
            }
        }
        val context2 =
            AppContext.stored
        val intent = Intent(context2, ModelFetchService::class.java).putExtra("model_url", url)
            .putExtra("model_file", file).putExtra("model_size", size)
        context2.startForegroundService(intent)
        // Wait until the service reports the result for this file
        suspendCancellableCoroutine<Any?> { continuation ->
            synchronized(monitor) {
                // The check and the waiter registration happen in one block on the monitor, so a
                // result stored under the same monitor is seen either here or by the waiter.
                val result = FetchState.results.remove(file)
                if (result != null) {
                    continuation.resumeWith(result)
                    return@suspendCancellableCoroutine
                }
                FetchState.waiters.getOrPut(file) { ArrayList() }.add(continuation)
            }
            // The continuation is removed on cancellation, so it is not resumed after its caller
            // has gone.
            continuation.invokeOnCancellation { synchronized(monitor) { FetchState.waiters[file]?.remove(continuation) } }
        }
    }

    fun getPartMapFile(file: String): File {
        val modelDir =
            getModelDir()
        return File(modelDir, file + ".part.map")
    }

    fun getModelFile(file: String): File {
        val modelDir = getModelDir()
        return File(modelDir, file)
    }

    fun getPartFile(file: String): File {
        val modelDir =
            getModelDir()
        return File(modelDir, file + ".part")
    }

    /**
     * Returns the saved file name while a requested download is incomplete. It returns null when
     * no name is saved, the size is 0 or less, or the file already has that length.
     */
    fun getPendingModelFile(): String? {
        val preferences =
            getPreferences()
        var string = preferences.getString("model_file", "")
        if (string == null) {
            string = ""
        }
        val modelSize = preferences.getLong("model_size", 0L)
        if (string.isEmpty() || modelSize <= 0L || getModelFile(string).length() == modelSize) {
            return null
        }
        return string
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun recordModelUrl(firstField: String) {
        // Resolves the name to a file under llm and loads its engine on the IO dispatcher while
        // holding lock.
        withContext(Dispatchers.IO) { lock.withLock { getOrCreateEngine(getModelFile(firstField).path) } }
    }

    val isOnWifi: Boolean
        get() {
            // Reading AppContext.stored before it is set throws
            // UninitializedPropertyAccessException, so the property returns false in that case.
            val context = try {
                AppContext.stored
            } catch (e: UninitializedPropertyAccessException) {
                return false
            }
            val manager =
                context.getSystemService("connectivity") as ConnectivityManager
            val activeNetwork = manager.activeNetwork
            if (activeNetwork != null) {
                val networkCapabilities =
                    manager.getNetworkCapabilities(activeNetwork)
                if (networkCapabilities != null) {
                    // The result is false when there is no active network or it has no
                    // capabilities.
                    return networkCapabilities.hasTransport(1)
                }
            }
            return false
        }

    /** Builds the engine for the model [file] ahead of the first reply. */
    suspend fun loadEngine(file: String) = recordModelUrl(file)

    fun resetEngine() = closeEngine()

    /**
     * The model counts as downloaded only when its length exactly equals size.
     */
    fun isDownloaded(file: String, size: Long) = getModelFile(file).length() == size

    /**
     * Deletes the model and both partial files; a missing file is skipped without error.
     */
    fun deleteFiles(file: String) {
        getModelFile(file).delete()
        getPartFile(file).delete()
        getPartMapFile(file).delete()
    }
}
