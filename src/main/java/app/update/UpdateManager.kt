/*
 * Manages in-app updates: it fetches an update offer as JSON, downloads the APK through
 * DownloadManager, checks its SHA-256 digest and signing certificates, and launches the system
 * installer. Download IDs and the last offer are kept in the "lexi_updates" preferences. "fetch"
 * holds the in-progress download and "kept" holds a finished one, alongside "version", "digest"
 * and "url". Background threads do the network and download work and pass results back through
 * runOnMainThread, so the Compose states only change on the main thread. A single instance is
 * reached through the companion's locked wrappers after init has run.
 */
package app.update

import android.Manifest
import android.app.DownloadManager
import android.app.NotificationManager
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.AppContextHolder
import app.ui.I18n
import kotlinx.coroutines.runBlocking
import tools.lexi.dashboard.MainActivity
import java.io.File
import java.security.MessageDigest
import java.util.Locale
import org.json.JSONObject

/**
 * One object per process, created by the companion's init; activity and resumed must be set by the
 * hosting screen before anything can be installed.
 */
class UpdateManager(context: Context) {
    val appContext = context.applicationContext
    val prefs =appContext.getSharedPreferences("lexi_updates", Context.MODE_PRIVATE)
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Compose state shown to the user; write it only through postStatus so updates from worker
     * threads land on the main thread.
     */
    val statusMessage = mutableStateOf("")
    val needsInstallPermission = mutableStateOf(false)
    var activity: MainActivity? = null
    var resumed = false
    /**
     * Volatile because download threads and the main thread both read and write it; it also stops
     * startUpdate from starting a second download.
     */
    @Volatile var downloading = false
    var cancelled = false
    var permissionRequested = false
    var checked = false
    var lastTime = 0L
    var downloadUrl = ""
    var expectedDigest = ""
    var latestVersion = ""
    @Volatile var checking = false
    var awaitingPermission = false
    /**
     * Aborts an in-progress download: it removes the DownloadManager entry stored under "fetch",
     * forgets that ID, clears notification 2 and reports a timeout. It does nothing once
     * downloading is false, so it is harmless if it fires after a download finishes.
     */
    val timeoutTask = Runnable {
        if (!downloading) return@Runnable
        cancelled = true
        val dm = appContext.getSystemService(DownloadManager::class.java)
        val id = prefs.getLong("fetch", -1L)
        if (id >= 0L) dm.remove(id)
        prefs.edit().remove("fetch").apply()
        downloading = false
        val nm = appContext.getSystemService(NotificationManager::class.java)
        if (nm != null) nm.cancel(2)
        postStatus(I18n.translate("update_timeout"))
    }

    /**
     * Removes the finished download and its preference key; DownloadManager.remove also deletes
     * the downloaded file.
     */
    fun discardKeptDownload() {
        val id = prefs.getLong("kept", -1L)
        if (id >= 0L) AppContextHolder.stored.getSystemService(DownloadManager::class.java).remove(id)
        prefs.edit().remove("kept").apply()
    }


    /**
     * Common exit for failures: it ends the downloading state and its notification before showing
     * the message.
     */
    fun setErrorStatus(message: String) {
        downloading = false
        val nm = appContext.getSystemService(NotificationManager::class.java)
        if (nm != null) nm.cancel(2)
        postStatus(message)
    }

    /**
     * Installs straight away if a matching APK is already kept; otherwise it starts a fresh
     * download.
     */
    fun startUpdate() {
        if (downloading) return
        // Only fills fields that are still empty, so an offer already held in memory wins over the
        // stored one.
        loadPrefs()
        if (isDownloadReady(latestVersion)) {
            postStatus(I18n.translate("update_ready", *arrayOf<Any?>()))
            installDownloadedUpdate()
            return
        }
        if (downloadUrl.isEmpty()) return
        val act = activity
        // On API 33+ the notification permission is asked for once. After that permissionRequested
        // lets the download go ahead even if the user denied it.
        val canNotify = Build.VERSION.SDK_INT < 33 || permissionRequested
        val granted = canNotify || appContext.checkSelfPermission(
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
        if (!granted) {
            if (act == null) return
            permissionRequested = true
            act.requestPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1
            )
            return
        }
        // Old kept and in-progress downloads and cached APKs are cleared before downloading
        // begins, so a later "kept" ID can only point at this download.
        val old = prefs.getLong("kept", -1L)
        if (old >= 0L) AppContextHolder.stored.getSystemService(DownloadManager::class.java).remove(old)
        val fetching = prefs.getLong("fetch", -1L)
        if (fetching >= 0L) AppContextHolder.stored.getSystemService(DownloadManager::class.java).remove(fetching)
        deleteOldApks()
        val nm = appContext.getSystemService(NotificationManager::class.java)
        if (nm != null) nm.cancel(2)
        downloading = true
        postStatus(I18n.translate("update_downloading", *arrayOf<Any?>(0)))
        // The offer is fetched again on a worker thread because fetchUpdateInfo blocks on the
        // network.
        Thread {
            DownloadStartTask(fetchUpdateInfo(), this).invoke()
        }.start()
    }

    /**
     * True only when the stored version equals the argument and is newer than the installed build,
     * neither known digest disagrees, and DownloadManager still returns a URI for the kept
     * download.
     */
    fun isDownloadReady(version: String): Boolean {
        if (version.isEmpty()) return false
        if (prefs.getString("version", "")!= version) return false
        if (!isNewerVersion(version)) return false
        val digest = prefs.getString("digest", "") ?: ""
        if (expectedDigest.isNotEmpty() && digest.isNotEmpty() && digest != expectedDigest) return false
        val keptId = prefs.getLong("kept", -1L)
        if (keptId < 0L) return false
        val dm = AppContextHolder.stored.getSystemService(DownloadManager::class.java)
        val uri = dm.getUriForDownloadedFile(keptId) ?: return false
        return true
    }
    fun isNewerVersion(version: String): Boolean {
        // Strips one leading v or V, so "v42" parses as 42 while "1.2" fails to parse and counts
        // as not newer. If the installed version can't be read, current becomes Long.MAX_VALUE and
        // nothing is newer.
        val digits = version.removePrefix("v").removePrefix("V")
        val incoming = digits.toLongOrNull() ?: return false
        val current = try {
            val pkg = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
            if (Build.VERSION.SDK_INT >= 28) pkg.longVersionCode else pkg.versionCode.toLong()
        } catch (_: Exception) {
            Long.MAX_VALUE
        }
        return incoming > current
    }
    fun fetchUpdateInfo(): UpdateInfo? = try {
        // Blocks the calling thread until the request ends; a null response or any exception,
        // including bad JSON, yields null.
        val response = runBlocking { UpdateApi.fetchLatestJson() }
        if (response == null) {
            null
        } else {
            val root = JSONObject(response)
            val url = root.optString("url")
            // A missing versionCode reads as 0, giving "v0", which is never newer, so the version
            // is left empty.
            val version = "v${root.optLong("versionCode")}"
            // Only newer versions served from the update host are offered
            val validVersion = if (!isNewerVersion(version)) "" else
                if (!url.startsWith("https://updates.example/app/")) "" else version
            UpdateInfo(
                validVersion,
                url,
                root.optString("sha256")
            )
        }
    } catch (_: Throwable) {
        null
    }
    fun runOnMainThread(action: () -> Unit) {
        // Runs inline when already on the main thread, so callers there see the effect at once.
        if (Looper.myLooper() == Looper.getMainLooper()) action()
        else mainHandler.post(action)
    }

    fun installDownloadedUpdate() {
        val act = activity ?: return
        // Starting the installer needs a live, resumed activity; otherwise this silently waits for
        // a later call.
        if (!resumed || act.isFinishing || act.isDestroyed) return
        if (!act.packageManager.canRequestPackageInstalls()) {
            needsInstallPermission.value = true
            return
        }
        val id = prefs.getLong("kept", -1L)
        val uri = if (id >= 0L) AppContextHolder.stored.getSystemService(DownloadManager::class.java)
            .getUriForDownloadedFile(id) else null
        if (uri == null) {
            setErrorStatus(I18n.translate("update_installer", *arrayOf<Any?>()))
            return
        }
        // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the DownloadManager content URI;
        // the ClipData carries that grant along with the intent.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.clipData = ClipData.newRawUri("update", uri)
        if (runCatching { act.startActivity(intent) }.isFailure) {
            setErrorStatus(I18n.translate("update_installer", *arrayOf<Any?>()))
        }
    }

    /** Runs off the main thread: fetches the offer, then records it on the main thread. */
    fun check() {
        val info = fetchUpdateInfo()
        runOnMainThread {
            checking = false
            // checking is cleared before DownloadStartTask runs, so a new check can start from
            // inside that task.
            DownloadStartTask(this, info).invoke()
        }
    }

    /** Sends the user to the install-unknown-apps setting; onResume installs once it is granted. */
    fun allowSources() {
        needsInstallPermission.value = false
        awaitingPermission = true
        activity?.startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + appContext.packageName)))
    }

    fun closeSources() {
        needsInstallPermission.value = false
    }

    /**
     * Stops any pending timeout first, then rechecks the in-progress download on a new thread;
     * with no "fetch" ID there is nothing to check.
     */
    fun retryFetch() {
        mainHandler.removeCallbacks(timeoutTask)
        val id = prefs.getLong("fetch", -1L)
        if (id < 0L) return
        Thread(
            DownloadCheckTask(id, this)
        ).start()
    }

    fun loadPrefs() {
        if (latestVersion.isEmpty()) latestVersion = prefs.getString("version", "") ?: ""
        if (expectedDigest.isEmpty()) expectedDigest = prefs.getString("digest", "") ?: ""
        if (downloadUrl.isEmpty()) downloadUrl = prefs.getString("url", "") ?: ""
    }
    fun verifySha256(file: File): Boolean {
        // Accepts an optional "sha256:" prefix, extra spaces and upper case. Anything other than
        // 64 hex digits fails without reading the file.
        val expected = expectedDigest.trim().lowercase(Locale.ROOT).removePrefix("sha256:")
        if (expected.length != 64 || expected.any { it !in '0'..'9' && it !in 'a'..'f' }) return false
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use {
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            // Streams the file in fixed-size chunks so a large APK isn't loaded into memory at
            // once.
            while (true) { val read = it.read(buffer); if (read < 0) break; digest.update(buffer, 0, read) }
        }
        // "%02x" gives two lowercase digits per byte, which matches the normalized expected
        // string.
        return digest.digest().joinToString("") { "%02x".format(it) } == expected
    }

    // The downloaded APK must carry exactly the installed app's signers, in the same order
    fun signaturesMatch(file: File): Boolean {
        // On API 28+ the current signing certificates are used, with the legacy signatures array
        // as a fallback when they are empty. Any lookup error gives an empty list, and then the
        // check fails.
        val current = try {
            if (Build.VERSION.SDK_INT >= 28) {
                val signers = appContext.packageManager.getPackageInfo(
                    appContext.packageName, PackageManager.GET_SIGNING_CERTIFICATES
                ).signingInfo?.apkContentsSigners
                signaturesToBytes(signers).ifEmpty {
                    signaturesToBytes(
                        appContext.packageManager.getPackageInfo(
                            appContext.packageName, PackageManager.GET_SIGNATURES
                        ).signatures
                    )
                }
            } else signaturesToBytes(appContext.packageManager.getPackageInfo(
                appContext.packageName, PackageManager.GET_SIGNATURES
            ).signatures)
        } catch (_: Exception) {
            emptyList()
        }
        val incoming = if (Build.VERSION.SDK_INT >= 28) {
            val signers = appContext.packageManager.getPackageArchiveInfo(
                file.absolutePath, PackageManager.GET_SIGNING_CERTIFICATES
            )?.signingInfo?.apkContentsSigners
            signaturesToBytes(signers).ifEmpty {
                signaturesToBytes(appContext.packageManager.getPackageArchiveInfo(
                    file.absolutePath, PackageManager.GET_SIGNATURES
                )?.signatures)
            }
        } else signaturesToBytes(appContext.packageManager.getPackageArchiveInfo(
            file.absolutePath, PackageManager.GET_SIGNATURES
        )?.signatures)
        // An empty installed list always fails, even when the archive also yields nothing.
        return current.isNotEmpty() && current.size == incoming.size &&
            current.indices.all { current[it].contentEquals(incoming[it]) }
    }
    /**
     * Only cache files named lexi-*.apk are removed; a missing or unreadable cache dir leaves
     * nothing to delete.
     */
    fun deleteOldApks() {
        appContext.cacheDir.listFiles()
            ?.filter { it.name.startsWith("lexi-") && it.name.endsWith(".apk") }
            ?.forEach { it.delete() }
    }

    fun postStatus(message: String) = runOnMainThread {
        statusMessage.value = message
    }

    companion object {
        /**
         * init, pause and the wrappers all synchronize on lock, so instance is created once and is
         * never seen half set up.
         */
        @Volatile var instance: UpdateManager? = null; val lock = Any()
        fun signaturesToBytes(signatures: Array<Signature>?) =
            signatures?.map { it.toByteArray() } ?: emptyList()
        val state: MutableState<String>
            get() = synchronized(lock) { instance!!.statusMessage }
        fun init(context: Context) { synchronized(lock) { if (instance == null) instance = UpdateManager(context) } }
        /**
         * Pausing blocks installs until resumed is set again and cancels a pending timeout so it
         * can't fire while the screen is away.
         */
        fun pause() { synchronized(lock) { instance?.apply { resumed = false; mainHandler.removeCallbacks(timeoutTask) } } }
        fun installDownloadedUpdate() { synchronized(lock) { instance?.installDownloadedUpdate() } }
        fun retryFetch() { synchronized(lock) { instance?.retryFetch() } }
    }
}
