/*
 * Hosts the app's single Compose screen and connects Android callbacks to shared state in common:
 * it registers itself as current, installs the photo picker, and passes results back through
 * one-shot lambdas such as onPhoto and onPermissions. It also drives a process-wide UpdateManager.
 * On create it resumes or discards downloads, on resume it runs throttled update checks, and it
 * handles the install-permission prompt. Incoming URIs go through take, which treats them as
 * parsed links, a chatgpt return or an OAuth redirect and then asks the UI to refresh. Teardown
 * clears shared references only while they still point at this instance.
 */
package tools.lexi.dashboard

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import android.view.WindowManager
import app.rive.runtime.kotlin.core.Rive
import common.Inbox
import common.Root
import common.SourcesDialog
import common.authCode
import common.current
import common.icons
import common.localized
import common.oauthRequest
import common.onPermissions
import common.onPhoto
import common.palette
import common.parseLink
import common.pendingIcon
import common.pendingLink
import common.pickPhoto
import common.requestRefresh
import common.riveReady
import common.settings
import common.stored
import java.io.ByteArrayOutputStream
import app.update.UpdateManager
import update.Launcher

class MainActivity : ComponentActivity() {
    private var updates: UpdateManager? = null
    /**
     * The callback is read and cleared before it is invoked, so it fires at most once per pick. A
     * cancelled pick or any decoding failure delivers null.
     */
    private val photos = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        // Decode a downsampled copy, crop it to a centered square and encode it as a JPEG of at most 256px.
        val bytes = uri?.let { picked ->
            try {
                // The first pass reads only the dimensions, and the second stream decodes the
                // pixels at the chosen sample size.
                val o = BitmapFactory.Options().also { it.inJustDecodeBounds = true }
                contentResolver.openInputStream(picked)?.use { BitmapFactory.decodeStream(it, null, o) }
                val edge = minOf(o.outWidth, o.outHeight)
                check(edge > 0)
                var sample = 1
                // The sample size doubles until the shorter edge is at most 512. For example, a
                // 4000x3000 image has edge 3000, which gives a sample of 8 and decodes to about
                // 500x375.
                while (edge / sample > 512) sample *= 2
                val cropped = contentResolver.openInputStream(picked)?.use {
                    BitmapFactory.decodeStream(it, null, BitmapFactory.Options().also { options -> options.inSampleSize = sample })
                } ?: return@let null
                val side = minOf(cropped.width, cropped.height)
                // Continuing the example, side is 375 and the crop starts at x=(500-375)/2=62,
                // y=0. Because 375 is over 256, the square is then scaled down to 256x256.
                val square = Bitmap.createBitmap(cropped, (cropped.width - side) / 2, (cropped.height - side) / 2, side, side)
                val fitted = if (side > 256) Bitmap.createScaledBitmap(square, 256, 256, true) else square
                ByteArrayOutputStream().also { fitted.compress(Bitmap.CompressFormat.JPEG, 85, it) }.toByteArray()
            } catch (_: Throwable) {
                null
            }
        }
        val callback = onPhoto
        onPhoto = null
        callback?.invoke(bytes)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        stored = applicationContext
        // The riveReady guard stops Rive from being initialised again when the activity is
        // recreated in the same process.
        if (!riveReady) {
            Rive.init(applicationContext)
            riveReady = true
        }
        current = this
        pickPhoto = { photos.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }
        val store = settings()
        // A default endpoint is written only when none is saved, so a value set earlier is kept.
        if (store.get("endpoint").isBlank()) store.put("endpoint", "https://api.service.example/mcp")
        window.setBackgroundDrawable(ColorDrawable(palette(this).background))
        window.statusBarColor = 0
        window.navigationBarColor = 0
        if (Build.VERSION.SDK_INT >= 28) {
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // The updater is created with double-checked locking so it outlives activity instances,
        // and two threads cannot create separate instances.
        val updater = UpdateManager.instance ?: synchronized(UpdateManager.lock) {
            UpdateManager.instance ?: UpdateManager(this).also { UpdateManager.instance = it }
        }
        updater.activity = this
        updater.loadPrefs()
        // A non-negative "fetch" marks an interrupted download, which is retried unless one is
        // already running. Otherwise a finished download for latestVersion is announced, and
        // failing that a leftover "kept" download is discarded.
        if (updater.prefs.getLong("fetch", -1L) >= 0L) {
            if (!updater.downloading) {
                updater.downloading = true
                updater.postStatus(localized("update_downloading", 0))
                updater.retryFetch()
            }
        } else if (updater.isDownloadReady(updater.latestVersion)) {
            updater.postStatus(localized("update_ready"))
        } else if (updater.prefs.getLong("kept", -1L) >= 0L) {
            updater.discardKeptDownload()
        }
        updates = updater
        // Links are handled only on a fresh start, so a recreated activity does not process the
        // same intent twice.
        if (savedInstanceState == null) take(intent)
        setContent {
            val vm = remember { updates!! }
            val launcher = remember { Launcher(this) }
            // Builds whose package name ends in ".local" pass an empty status message to Root.
            val debug = packageName.endsWith(".local")
            Root(if (debug) "" else vm.statusMessage.value, { vm.startUpdate() }, 26.dp, launcher::start)
            if (vm.needsInstallPermission.value) {
                SourcesDialog(vm::allowSources, vm::closeSources)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reattaches to the updater. If an install was waiting for the unknown-sources permission,
        // it installs only if the permission has now been granted.
        updates?.also {
            it.activity = this
            it.resumed = true
            if (it.awaitingPermission) {
                it.awaitingPermission = false
                if (packageManager.canRequestPackageInstalls()) it.installDownloadedUpdate()
            }
        }
        updates?.let {
            if (!it.checking && !it.downloading) {
                it.deleteOldApks()
                val t = System.currentTimeMillis()
                val p = it.prefs
                // Check at most once a minute, unless a kept update is waiting.
                if (p.getLong("kept", -1L) >= 0L || t - maxOf(it.lastTime, p.getLong("checked", 0L)) >= 60000L) {
                    it.lastTime = t
                    it.checking = true
                    p.edit().putLong("checked", t).apply()
                    Thread { it.check() }.start()
                }
            }
        }
        // Any pending Inbox item triggers a refresh each time the screen comes back.
        if (Inbox.pending != null) {
            requestRefresh()
        }
    }

    override fun onPause() {
        updates?.also {
            // A newer instance may have attached since, so resumed is cleared only if this one is
            // still the updater's activity.
            if (it.activity == this) {
                it.resumed = false
            }
        }
        super.onPause()
    }

    override fun onStop() {
        // Switch the launcher alias to the chosen icon.
        pendingIcon?.also { icon ->
            pendingIcon = null
            val p = stored.packageManager
            // Because false sorts before true, the chosen alias is enabled first and the others
            // are disabled after it. A setting is written only when it differs from the current
            // one.
            icons.keys.sortedBy { it != icon }
                .forEach {
                    val h = ComponentName(stored.packageName, "tools.lexi.dashboard.icon.$it")
                    val s = (if (it == icon) 1 else 2)
                    if (p.getComponentEnabledSetting(h) != s) p.setComponentEnabledSetting(h, s, 1)
                }
        }
        super.onStop()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 1 restarts the update flow. For code 44 the result is true only when
        // exactly two results arrive and every one equals 0, and the callback is then cleared so
        // it runs once.
        if (requestCode == 1) {
            updates?.startUpdate()
        }
        if (requestCode == 44) {
            (grantResults.size == 2 && grantResults.all { it == 0 })
                .let { h ->
                    onPermissions?.invoke(h)
                    onPermissions = null
                }
        }
    }

    override fun onDestroy() {
        // Identity checks keep an older instance's teardown from clearing registrations made by a
        // newer one.
        if (current === this) current = null
        pickPhoto = null
        if (updates?.activity === this) updates?.activity = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return this newest intent instead of the one that first
        // launched the activity.
        setIntent(intent)
        take(intent)
    }

    private fun take(intent: Intent?) {
        // Ignore intents replayed from the recents list.
        if (intent == null || (intent.flags and 0x00100000) != 0) return
        val uri = intent.data ?: return
        val link = uri.toString()
        // A recognised link is stored for the UI to read, and clearing intent.data stops it from
        // being handled again.
        if (parseLink(link) != null) {
            pendingLink = link
            requestRefresh()
            intent.data = null
            return
        }
        if (uri.scheme != "lexi" || uri.host != "oauth") {
            if (uri.scheme != "lexi" || uri.host != "chatgpt") return
            intent.data = null
            requestRefresh()
            return
        }
        val code = uri.getQueryParameter("code").orEmpty().trim()
        // The code is accepted only if it is non-empty, a verifier is saved, and the returned
        // state is non-empty and matches the saved one. The data is cleared in either case.
        val opened = code.isNotEmpty()
                && oauthRequest.verifier.isNotEmpty()
                && uri.getQueryParameter("state").orEmpty().let { it.isNotEmpty() && it == oauthRequest.state }
        if (opened) authCode = code
        intent.data = null
        if (opened) requestRefresh()
    }
}
