package app.ui

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.Backend
import standin.DeviceKeyStore

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiClientTest {
    private lateinit var store: Store

    @Before
    fun signInAsGuest() {
        DeviceKeyStore.install()
        store = Store(RuntimeEnvironment.getApplication())
        store.save("endpoint", Backend.start() + "/mcp")
    }

    @After
    fun stop() = Backend.stop()

    @Test
    fun guestSignInKeepsTheTokensAndAuthorizesLaterCalls() = runBlocking {
        createHttpClient().use { http ->
            val api = ApiClient(store, http)
            api.login("/auth/local", JsonObject(emptyMap()))
            assertTrue(api.hasAuth())
            assertEquals("learner@example.com", getString2(api.getMe(), "email"))
        }
    }

    @Test
    fun anExpiredTokenIsRefreshedOnceAndAMissingPathReadsAsMissing() = runBlocking {
        createHttpClient().use { http ->
            val api = ApiClient(store, http)
            api.login("/auth/local", JsonObject(emptyMap()))
            val first = store.read("auth_token")
            Backend.expireAccess()
            assertEquals("learner@example.com", getString2(api.getMe(), "email"))
            assertTrue(store.read("auth_token") != first)
            assertEquals("true", api.sendJson("/api/nothing-here", "POST", JsonObject(emptyMap()))["missing"].toString())
        }
    }
}
