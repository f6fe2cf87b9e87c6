/*
 * Checks one DownloadManager entry for an update package and carries a finished download through
 * copy and verification, then posts the outcome to the main thread. The constructor used picks the
 * mode: the primary one (mode 0) queries and verifies on the thread that runs it, and the
 * secondary one (mode 1) only starts a new mode-0 task on its own thread. State is shared through
 * UpdateManager. Its prefs "fetch" value holds the id being tracked, and its downloading flag
 * keeps a second checker from starting.
 */
package app.update

import android.app.DownloadManager

import java.io.File

import app.ui.AnswerViews
import app.ui.AppContextHolder
import app.ui.DoneState
import app.ui.FailedState
import app.ui.MissingState
import app.ui.ProgressState
import app.ui.RunningProgress

class DownloadCheckTask(private val downloadId: Long, val updater: UpdateManager) : Runnable {

    /**
     * Mode 0 queries and verifies, and mode 1 spawns a checker thread. Only the secondary
     * constructor sets 1.
     */
    private var mode = 0

    constructor(updater: UpdateManager, downloadId: Long) : this(downloadId, updater) {
        mode = 1
    }

    override fun run() {
        if (mode == 0) {
            // With these starting values, a missing row yields MissingState and a failed status
            // yields FailedState. A successful row whose file cannot be resolved also stays
            // FailedState.
            var downloadState: ProgressState = FailedState
            var doneState: ProgressState = MissingState
            val dm = AppContextHolder.stored
                .getSystemService(DownloadManager::class.java)
            val cursor = dm.query(
                DownloadManager.Query().setFilterById(downloadId)
            )
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        val downloaded = cursor.getLong(
                            cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                        )
                        val total = cursor.getLong(
                            cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                        )
                        val columnIndex = cursor.getInt(
                            cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)
                        )
                        // Any status other than successful or failed, such as pending, running or
                        // paused, is reported as progress from the two byte counts, e.g. 400 of
                        // 1000 bytes.
                        when (columnIndex) {
                            DownloadManager.STATUS_SUCCESSFUL -> {
                                val uri = AnswerViews.resolveDownloadedFile(cursor)
                                val path = uri
                                if (path != null) {
                                    downloadState = DoneState(path)
                                }
                            }
                            DownloadManager.STATUS_FAILED -> {
                                // a failed download keeps the failed state
                            }
                            else -> {
                                downloadState = RunningProgress(downloaded, total)
                            }
                        }
                        doneState = downloadState
                    }
                } catch (e: Throwable) {
                    // On an exception the cursor and the exception are passed to xc.l_2.g, then
                    // the exception is rethrown, so the close() below runs only on the normal
                    // path.
                    xc.l_2.g(cursor, e)
                    throw e
                }
                cursor.close()
            }

            // Only a DoneState goes on to copy and verify. Every other state, including progress,
            // goes to UpdateFailureTask.
            if (doneState is DoneState) {
                val sourceFile = doneState.file
                // Checking and removing "fetch" under the updater lock lets only one checker claim
                // a given download. A checker whose id no longer matches returns without posting
                // anything.
                synchronized(updater) {
                    if (updater.prefs.getLong("fetch", -1L) != downloadId) {
                        return
                    }
                    updater.prefs.edit().remove("fetch").apply()
                }
                updater.loadPrefs()

                // The APK is copied into the app's cache dir under a name built from the version.
                // The copy is skipped when the downloaded file already has that path.
                val destFile = File(
                    updater.appContext.cacheDir,
                    l1.a_2.y("lexi-", updater.latestVersion, ".apk")
                )
                var errorKey = "update_failed"
                try {
                    if (sourceFile.absolutePath != destFile.absolutePath) {
                        l8.c_2.n0(sourceFile, destFile)
                    }
                    // An empty key means both checks passed. The hash is checked first, so a file
                    // failing both reports update_hash. Any exception during the copy or the
                    // checks yields update_failed.
                    errorKey = when {
                        !updater.verifySha256(destFile) -> "update_hash"
                        !updater.signaturesMatch(destFile) -> "update_signer"
                        else -> ""
                    }
                } catch (_: Exception) {
                    errorKey = "update_failed"
                }
                // UpdateFinishTask takes the cache copy as staleFile and the downloaded file as
                // apkFile, in that order.
                updater.runOnMainThread(UpdateFinishTask(updater, destFile, sourceFile, errorKey, downloadId))
            } else {
                updater.runOnMainThread(UpdateFailureTask(updater, downloadId, doneState))
            }
        } else {
            // The checker starts only when "fetch" still equals this id and nothing is
            // downloading, so repeated calls do not start parallel checkers. The downloading flag
            // is set before the thread starts.
            if (updater.prefs.getLong("fetch", -1L) == downloadId && !updater.downloading) {
                updater.loadPrefs()
                updater.downloading = true
                Thread(DownloadCheckTask(downloadId, updater)).start()
            }
        }
    }
}
