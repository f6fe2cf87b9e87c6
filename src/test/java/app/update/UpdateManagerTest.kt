package app.update

import app.ui.ApiClient
import app.ui.Store
import app.ui.createHttpClient
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.Backend
import standin.DeviceKeyStore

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
        runBlocking { createHttpClient().use { ApiClient(store, it).login("/auth/local", JsonObject(emptyMap())) } }
        assertEquals(UpdateInfo("v1", "https://updates.example/app/lexi-v1.apk", ""), UpdateManager(app).fetchUpdateInfo())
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
}
