package app.ui

import android.speech.tts.TextToSpeech
import common.settings
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech
import standin.Backend
import standin.DeviceKeyStore

@RunWith(RobolectricTestRunner::class)
class SpeechTest {
    @After
    fun stop() = Backend.stop()

    @Test
    fun aWordIsFetchedOnceThenPlayedFromTheCacheAndWithTheServerDownTextToSpeechSaysIt() = runBlocking {
        DeviceKeyStore.install()
        settings().put("endpoint", Backend.start() + "/mcp")
        val api = ApiClient(settings(), createHttpClient())
        api.login("/auth/local", JsonObject(emptyMap()))
        val chat = ChatViewModel(api)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        repeat(2) { chat.speak(this, "bonjour", voiceId("fr-FR", "female")).join() }
        assertEquals(1, Backend.calls.count { it == "GET /app/voice" })
        assertEquals(1, File(AppContextHolder.stored.filesDir, "voice").list()!!.size)
        assertTrue(AppContextHolder.currentPlayer!!.isPlaying)
        Backend.stop()
        chat.speak(this, "au revoir", voiceId("fr-FR", "female")).join()
        // The device's speech engine comes up and says what waited for it.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("au revoir", tts.lastSpokenText)
    }
}
