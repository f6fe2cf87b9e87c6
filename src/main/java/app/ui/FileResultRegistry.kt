/*
 * Keeps results and suspended waiters for each path under one lock, and reports progress with
 * throttling. complete stores a path's result and removes its waiters inside the lock, then
 * resumes them outside it, skipping any waiter whose Job is no longer active. notifyProgress
 * records the progress and calls progressListener only for currentFile, at most once per 250 ms
 * unless isListenerDone is set.
 */
package app.ui

import android.os.SystemClock
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation

object FileResultRegistry {
    val results = LinkedHashMap<String?, Result<Any?>>()
    val waiters = LinkedHashMap<String?, MutableList<Continuation<Any?>>>()
    val lock = Any()

    var job: Job? = null

    @Volatile
    var lastProgress = 0L

    @Volatile
    var lastFileTag: String? = null

    @Volatile
    var lastTag: String? = null

    var progressListener: ((Long) -> Unit)? = null

    var currentFile: String? = null

    var lastNotifyTime = 0L

    fun notifyProgress(progress: Long, path: String?, isListenerDone: Boolean) {
        lastProgress = progress
        val now = SystemClock.elapsedRealtime()
        // Progress for the current file is throttled to one callback per 250 ms unless forced
        val cb = synchronized(lock) {
            if (currentFile == path && (isListenerDone || now - lastNotifyTime >= 250L)) {
                lastNotifyTime = now
                progressListener
            } else {
                null
            }
        }
        cb?.invoke(progress)
    }

    fun complete(path: String?, result: Result<Any?>) {
        val ws = synchronized(lock) {
            results.put(path, result)
            // Waiters are taken out here, so a second complete for the same path overwrites the
            // result but resumes nobody.
            waiters.remove(path) ?: emptyList()
        }
        for (w in ws) {
            val parent = w.context[Job]
            if (parent != null && !parent.isActive) continue
            w.resumeWith(result)
        }
    }

    fun completeWithError(file: String, ex: Exception) {
        complete(file, Result.failure(ex))
    }

}
