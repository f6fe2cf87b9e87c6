/*
 * Runs after DownloadCheckTask posts it through runOnMainThread. It deletes the cache copy,
 * deletes the downloaded file when r_2.q0 accepts its path against the cache dir path, and then
 * acts on the result. On success it keeps the download and may start the install, and on an error
 * key it removes the download and shows the translated message.
 */
package app.update

import android.app.DownloadManager

import java.io.File

import app.ui.AppContextHolder
import app.ui.I18n

import mb.r_2

class UpdateFinishTask(
    val updater: UpdateManager,
    val staleFile: File,
    val apkFile: File,
    val resultState: String,
    private val downloadId: Long
) : () -> Unit {

    override fun invoke() {
        staleFile.delete()

        val absolutePath = apkFile.absolutePath
        val cacheDir = updater.appContext.cacheDir.absolutePath

        if (r_2.q0(absolutePath, cacheDir, false)) {
            apkFile.delete()
        }

        // An empty resultState means the hash and signature checks passed. The id is saved as
        // "kept", downloading is cleared, and the install starts only while the updater is
        // resumed.
        if (resultState.length <= 0) {
            updater.prefs.edit().putLong("kept", downloadId).apply()
            updater.downloading = false
            updater.postStatus(I18n.translate("update_ready"))

            if (updater.resumed) {
                updater.installDownloadedUpdate()
            }
        } else {
            // A negative id is never passed to DownloadManager.remove.
            if (downloadId >= 0) {
                val dm = AppContextHolder.stored
                    .getSystemService(DownloadManager::class.java)
                dm.remove(downloadId)
            }
            updater.setErrorStatus(I18n.translate(resultState))
        }
    }
}
