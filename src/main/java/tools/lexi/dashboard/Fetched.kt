/*
 * Handles download-complete broadcasts by creating the shared UpdateManager if it does not exist
 * yet and queuing a DownloadCheckTask for the finished download id on that manager's main handler.
 */
package tools.lexi.dashboard

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.update.DownloadCheckTask
import app.update.UpdateManager

class Fetched : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return

        // Defaults to -1 when the broadcast carries no id.
        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        // Lazily creates the shared manager under its lock
        val manager = UpdateManager.instance ?: synchronized(UpdateManager.lock) {
            UpdateManager.instance
                ?: UpdateManager(context.applicationContext).also { UpdateManager.instance = it }
        }
        // The check runs later on the handler rather than inside onReceive.
        manager.mainHandler.post(DownloadCheckTask(manager, downloadId))
    }
}
