/*
 * Runs a model file download as a foreground service and shows its progress in a notification.
 * Each start reads the URL, file name and size from the intent, falling back to saved preferences,
 * then posts the progress notification before checking the inputs. FileResultRegistry holds the
 * running job and the file it is for, so a repeated start for the same file leaves that job alone,
 * while a different file cancels it. ModelFetchJob does the download on the IO scope and receives
 * this service.
 */
package tools.lexi

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import app.ui.downloadedBytes
import app.ui.preferences
import app.ui.FileResultRegistry
import app.ui.I18n
import app.ui.ModelDownloadUtil
import app.ui.ModelFetchJob

class ModelFetchService : Service() {
    /**
     * The scope uses a plain Job, so a child that fails cancels the scope and any other jobs in
     * it.
     */
    val scope = CoroutineScope(Job() + Dispatchers.IO)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val prefs = ModelDownloadUtil.preferences
        // Extras take priority; a restart with a null intent, which START_STICKY allows, falls
        // back to the stored values.
        val modelUrl = intent?.getStringExtra("model_url")
            ?: prefs.getString("model_url", "").orEmpty()
        val modelFile = intent?.getStringExtra("model_file")
            ?: prefs.getString("model_file", "").orEmpty()
        // A size extra of 0 or less counts as missing, so an extra of 0 reads the preference
        // instead.
        val modelSize = intent?.getLongExtra("model_size", 0L)
            ?.takeIf { it > 0L }
            ?: prefs.getLong("model_size", 0L)
        val initialBytes = downloadedBytes(modelFile, modelSize)
        updateProgress(initialBytes, modelSize)
        if (modelUrl.isEmpty() || modelFile.isEmpty() || modelSize <= 0L) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return START_NOT_STICKY
        }
        val activeJob = FileResultRegistry.job
        // An active job for the same file keeps running, so repeated starts do not restart the
        // download.
        if (activeJob?.isActive == true && FileResultRegistry.lastTag == modelFile) {
            return START_STICKY
        }
        activeJob?.cancel(null)
        FileResultRegistry.lastFileTag = null
        FileResultRegistry.lastTag = modelFile
        val job = scope.launch { ModelFetchJob(modelUrl, modelFile, modelSize, this@ModelFetchService).run(this) }
        FileResultRegistry.job = job
        return START_STICKY
    }

    fun updateProgress(downloadedBytes: Long, totalBytes: Long) {
        val notificationManager = getSystemService(NotificationManager::class.java)
        notificationManager!!.createNotificationChannel(
            NotificationChannel(
                "model",
                I18n.translate("llm_fetching"),
                NotificationManager.IMPORTANCE_LOW,
            ),
        )
        // Multiplying before dividing keeps integer precision: 150 bytes of 600 gives 15000 / 600
        // = 25; coerceIn caps a count above the total at 100.
        val progress = if (totalBytes <= 0L) {
            0
        } else {
            ((downloadedBytes * 100L) / totalBytes).toInt().coerceIn(0, 100)
        }
        val notification = Notification.Builder(this, "model")
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(I18n.translate("llm_fetching"))
            .setContentText(
                I18n.translate(
                    "llm_loading",
                    progress,
                    downloadedBytes / (1024L * 1024L),
                    totalBytes / (1024L * 1024L),
                ),
            )
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setProgress(100, progress, false)
            .build()
        // Reusing id 7 makes each call replace the same notification; Q and later also declare the
        // data-sync foreground type.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            startForeground(7, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(7, notification)
        }
    }
}
