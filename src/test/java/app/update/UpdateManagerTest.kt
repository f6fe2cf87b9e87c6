package app.update

import android.Manifest
import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import app.ui.I18n
import app.ui.Store
import java.io.File
import java.security.MessageDigest
import java.time.Duration
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Backend
import standin.DeviceKeyStore
import tools.lexi.dashboard.Fetched
import tools.lexi.dashboard.MainActivity
import tools.lexi.dashboard.Replaced

@RunWith(RobolectricTestRunner::class)
class UpdateManagerTest {
    @After
    fun stop() = Backend.stop()

    @Test
    fun theBackendsReleaseIsOfferedFromTheUpdateHost() {
        DeviceKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        val store = Store(app)
        store.save("endpoint", Backend.start() + "/mcp")
        val release = UpdateManager(app).fetchUpdateInfo()!!
        assertEquals("v1" to "https://updates.example/app/lexi-v1.apk", release.latestVersion to release.downloadUrl)
        assertEquals(64, release.expectedDigest.length)
    }

    @Test
    fun onlyAFileWithTheExpectedDigestPassesAndOnlyWholeVersionNumbersCount() {
        val app = RuntimeEnvironment.getApplication()
        val updates = UpdateManager(app)
        val apk = File(app.cacheDir, "lexi-v1.apk").apply { writeText("apk") }
        val digest = MessageDigest.getInstance("SHA-256").digest("apk".toByteArray()).joinToString("") { "%02x".format(it) }
        updates.expectedDigest = "sha256:" + digest.uppercase()
        assertTrue(updates.verifySha256(apk))
        updates.expectedDigest = "0".repeat(64)
        assertFalse(updates.verifySha256(apk))
        updates.expectedDigest = digest.drop(1)
        assertFalse(updates.verifySha256(apk))
        assertFalse(updates.isNewerVersion("1.2"))
        assertTrue(updates.isNewerVersion("v1"))
    }

    @Test
    fun theOfferedUpdateDownloadsAndFetchedRefusesAWrongDigestThenReplacedNotifies() {
        DeviceKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        common.settings().put("endpoint", Backend.start() + "/mcp")
        Backend.release = JsonObject(Backend.release + ("sha256" to JsonPrimitive("0".repeat(64))))
        UpdateManager.instance = null
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val updates = UpdateManager.instance!!
        fun await(text: String) {
            for (i in 0 until 100) {
                if (updates.statusMessage.value == text) return
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(20)
            }
            assertEquals(text, updates.statusMessage.value)
        }
        await(I18n.translate("update_ready"))

        updates.startUpdate()
        await(I18n.translate("update_downloading", 0))
        var id = -1L
        for (i in 0 until 100) {
            id = updates.prefs.getLong("fetch", -1L)
            if (id >= 0L) break
            Thread.sleep(50)
        }
        val request = shadowOf(shadowOf(app.getSystemService(DownloadManager::class.java)).getRequest(id))
        assertEquals("https://updates.example/app/lexi-v1.apk", request.uri.toString())
        File(request.destination.path!!).apply { parentFile?.mkdirs() }.writeText("a package")
        request.status = DownloadManager.STATUS_SUCCESSFUL
        // As after a restart: no poll is running, so the Fetched receiver picks the download up.
        updates.downloading = false
        updates.mainHandler.removeCallbacksAndMessages(null)
        Fetched().onReceive(app, Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        await(I18n.translate("update_hash"))
        assertEquals(-1L, updates.prefs.getLong("kept", -1L))

        Replaced().onReceive(app, Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
        val notice = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(I18n.translate("update_done"), notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
