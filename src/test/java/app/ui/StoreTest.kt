package app.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.DeviceKeyStore

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoreTest {
    @Test
    fun sensitiveKeysAreKeptEncryptedAndPlainKeysPlain() {
        DeviceKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        val store = Store(app)
        store.save("auth_token", "secret-token")
        store.save("endpoint", "http://localhost/mcp")
        assertEquals("secret-token", store.read("auth_token"))
        assertEquals("http://localhost/mcp", store.read("endpoint"))
        val onDisk = app.getSharedPreferences("lexi_progress", 0).all.toString() + app.getSharedPreferences("lexi_auth", 0).all
        assertFalse(onDisk, onDisk.contains("secret-token"))
        store.remove("auth_token", "endpoint", commit = true)
        assertEquals("", store.read("auth_token") + store.read("endpoint"))
    }

    @Test
    fun aLegacyPlaintextSecretMovesIntoTheSecureStoreOnFirstRead() {
        DeviceKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("lexi_progress", 0).edit().putString("auth_refresh", "old").commit()
        assertEquals("old", Store(app).read("auth_refresh"))
        assertFalse(app.getSharedPreferences("lexi_progress", 0).contains("auth_refresh"))
        assertEquals("old", Store(app).read("auth_refresh"))
    }
}
