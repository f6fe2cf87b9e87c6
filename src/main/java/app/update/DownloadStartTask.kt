/*
 * Applies a fetched UpdateInfo to UpdateManager and, in its second mode, enqueues the update APK
 * with DownloadManager. The primary constructor (mode 0) only records version, URL and digest and
 * sets the ready status. If the info has no version and the stored version is not newer, it
 * discards a kept download instead. The secondary constructor (mode 1) checks the info, stores it
 * and enqueues a download with headers to the public Downloads folder. It then saves the id and
 * metadata under "fetch", "version", "digest" and "url" and calls retryFetch.
 */
package app.update

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment

import b8.c0_2

import app.ui.AnswerViews
import app.ui.AppContextHolder
import app.ui.I18n
import app.ui.ProgressStore

import kotlin.jvm.functions.Function0

class DownloadStartTask(private val updater: UpdateManager, private val request: UpdateInfo?) : Function0<Unit> {

    private var mode = 0

    constructor(request: UpdateInfo?, updater: UpdateManager) : this(updater, request) {
        mode = 1
    }

    override fun invoke() {
        if (mode == 0) {
            val manager = updater
            val info = request
            // cancelled is reset on every mode-0 call, even when nothing else changes because a
            // download is running or the info is null.
            manager.cancelled = false
            if (!manager.downloading && info != null) {
                // With an empty latestVersion nothing is stored. The kept download is discarded
                // and the status cleared only when the stored version is not newer.
                if (info.latestVersion.length == 0) {
                    if (!manager.isNewerVersion(manager.latestVersion)) {
                        manager.discardKeptDownload()
                        manager.statusMessage.value = ""
                    }
                } else {
                    manager.downloadUrl = info.downloadUrl
                    manager.expectedDigest = info.expectedDigest
                    manager.latestVersion = info.latestVersion
                    val status = I18n.translate("update_ready")
                    manager.statusMessage.value = status
                }
            }
        } else {
            val info = request
            // Null info reports update_not_started. An empty version sets an empty error status.
            // In both cases nothing is enqueued.
            if (info == null) {
                updater.setErrorStatus(I18n.translate("update_not_started"))
            } else if (info.latestVersion.length == 0) {
                updater.setErrorStatus("")
            } else {
                val url = info.downloadUrl
                updater.downloadUrl = url
                updater.expectedDigest = info.expectedDigest

                val version = info.latestVersion
                updater.latestVersion = version

                // The file name matches the one DownloadCheckTask uses for its cache copy, since
                // both are built from the same parts and version.
                val fileName = l1.a_2.y("lexi-", version, ".apk")

                val prefs = AnswerViews.getPreferences()
                val token = ProgressStore.read(prefs, "auth_token")

                val headersMap = c0_2.t0(
                    Pair("User-Agent", "LEXI-Android"),
                    Pair("Accept", "application/octet-stream"),
                    Pair("Authorization", "Bearer $token")
                )

                val title = I18n.translate("update_ready")

                val req = DownloadManager.Request(Uri.parse(url))
                    .setTitle(title)
                    .setMimeType("application/vnd.android.package-archive")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                // Only headers with non-empty values are added. Each of the three values above
                // begins with a non-empty literal, so all three are added.
                for (entry in headersMap.entries) {
                    val key = entry.key
                    val value = entry.value
                    if (value.length > 0) {
                        req.addRequestHeader(key, value)
                    }
                }

                val dm = AppContextHolder.stored
                    .getSystemService(DownloadManager::class.java)
                // enqueue returns the id that DownloadCheckTask later compares with the stored
                // "fetch" value before it claims the download.
                val id = dm.enqueue(req)

                // apply() updates the in-memory preferences at once and writes them to disk later.
                updater.prefs.edit()
                    .putLong("fetch", id)
                    .putString("version", updater.latestVersion)
                    .putString("digest", updater.expectedDigest)
                    .putString("url", updater.downloadUrl)
                    .apply()

                updater.retryFetch()
            }
        }
    }
}
