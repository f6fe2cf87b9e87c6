package app.update

import android.app.DownloadManager
import app.ui.AppContextHolder
import app.ui.I18n
import app.ui.ProgressState
import app.ui.RunningProgress

/**
 * Runs on the main thread for a download that has not finished: a running one shows its percent
 * and is looked at again in a second; a failed or missing one is dropped with "update_failed".
 */
class UpdateFailureTask(val updater: UpdateManager, private val downloadId: Long, val state: ProgressState) : () -> Unit {
    override fun invoke() {
        if (state is RunningProgress) {
            // Unknown totals (-1) show 0 percent.
            val percent = if (state.total > 0L) (state.done * 100 / state.total).toInt() else 0
            updater.postStatus(I18n.translate("update_downloading", percent))
            updater.mainHandler.postDelayed({ updater.retryFetch() }, 1000L)
            return
        }
        updater.prefs.edit().remove("fetch").apply()
        if (downloadId >= 0L) AppContextHolder.stored.getSystemService(DownloadManager::class.java).remove(downloadId)
        updater.setErrorStatus(I18n.translate("update_failed"))
    }
}
