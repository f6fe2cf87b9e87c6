package app

import app.ui.ApiClient
import app.ui.synthesizeSpeech
import java.io.File

/**
 * The listen action (moved here from the effect lambda androidx/lifecycle/p0_2.kt, which the build
 * leaves out): the server's audio for [text] in [voice], cached in filesDir/voice/, played; else
 * TextToSpeech says it.
 */
suspend fun speakAloud(text: String, voice: String, api: ApiClient) {
    var audio: ByteArray? = null
    // Text with no ASCII letter never reaches the cache or the API and goes straight
    // to speak.
    if (text.any { it in 'A'..'Z' || it in 'a'..'z' }) {
        val name = SharedState.voiceFileName(text, voice)
        val dir = File(stored.filesDir, "voice")
        dir.mkdirs()
        val cached = File(dir, name).takeIf { it.isFile }?.readBytes()
        if (cached != null) {
            audio = cached
        } else {
            // A failed synthesis call yields null, so nothing is cached and speech
            // falls back to speak.
            val fetched = runCatching { api.synthesizeSpeech(text, voice) }.getOrNull()
            if (fetched != null) {
                File(dir, name).writeBytes(fetched)
                audio = fetched
            }
        }
    }
    // speak runs when no audio was obtained or when playVoice throws.
    if (audio != null && runCatching { playVoice(audio) }.isSuccess) return
    speak(text)
}
