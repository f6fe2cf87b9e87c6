package app.ui

import tools.lexi.ModelFetchService

// The other names callers use for FileResultRegistry (the fetch service's results, waiters and
// progress) and for ModelDownloadUtil's files, prefs and engine.
typealias FetchState = FileResultRegistry
typealias FetchProgress = FileResultRegistry
typealias DownloadWorker = FileResultRegistry
typealias DownloadProgress = FileResultRegistry
typealias ModelDownloads = ModelDownloadUtil

/** The file the progress listener belongs to. */
var FileResultRegistry.progressFile: String?
    get() = currentFile
    set(value) {
        currentFile = value
    }

/** The file the fetch service is working on. */
val FileResultRegistry.activeFile get() = lastTag

/** The file whose download the user cancelled. */
var FileResultRegistry.cancelledFile: String?
    get() = lastFileTag
    set(value) {
        lastFileTag = value
    }

val FileResultRegistry.cancelledModelId get() = lastFileTag

val FileResultRegistry.received get() = lastProgress

fun FileResultRegistry.reportProgress(progress: Long, path: String?, done: Boolean) = notifyProgress(progress, path, done)

fun FileResultRegistry.report(progress: Long, path: String?, done: Boolean) = notifyProgress(progress, path, done)

fun FileResultRegistry.complete(progress: Long, path: String?, done: Boolean) = notifyProgress(progress, path, done)

fun FileResultRegistry.complete(path: String?, value: Unit) = complete(path, Result.success(value))

fun FileResultRegistry.complete(path: String, error: Exception) = completeWithError(path, error)

fun FileResultRegistry.downloadedBytes(file: String, size: Long) = app.ui.downloadedBytes(file, size)

/** Bytes of [file] on disk: [size] once it is complete, else the blocks its part map marks. */
fun downloadedBytes(file: String, size: Long): Long {
    if (ModelDownloadUtil.getModelFile(file).length() == size) return size
    val map = ModelDownloadUtil.getPartMapFile(file)
    if (!map.exists()) return 0L
    val bitmap = map.readBytes()
    val blocks = ((size + 8388607) / 8388608).toInt()
    return (0 until minOf(blocks, bitmap.size * 8))
        .filter { RangeDownloader.isBitSet(bitmap, it) }
        .sumOf { RangeDownloader.blockLength(size, it) }
}

fun ModelFetchService.reportProgress(downloadedBytes: Long, totalBytes: Long) = updateProgress(downloadedBytes, totalBytes)

fun ModelDownloadUtil.isOnWifi() = isOnWifi
val ModelDownloadUtil.preferences get() = getPreferences()
fun ModelDownloadUtil.preferences() = getPreferences()
fun ModelDownloadUtil.prefs() = getPreferences()
fun ModelDownloadUtil.pendingDownload() = getPendingModelFile()
fun ModelDownloadUtil.modelFile(file: String) = getModelFile(file)
fun ModelDownloadUtil.partFile(file: String) = getPartFile(file)
fun ModelDownloadUtil.tempFile(file: String) = getPartFile(file)
fun ModelDownloadUtil.bitmapFile(file: String) = getPartMapFile(file)
suspend fun ModelDownloadUtil.downloadModel(file: String) = loadEngine(file)
