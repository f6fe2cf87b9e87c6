package app.ui

import android.util.Base64
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * One PKCE request: a random verifier and state, and the S256 challenge of the verifier, all
 * base64url without padding. Each instance is new; `value` is the verifier.
 */
class FontCacheBundle(flags: Int) {
    val verifier = randomToken(32)
    val state = randomToken(16)
    val challenge: String = Base64.encodeToString(
        MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)),
        Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP,
    )
    val value: String get() = verifier

    private fun randomToken(bytes: Int): String =
        Base64.encodeToString(ByteArray(bytes).also { SecureRandom().nextBytes(it) }, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}

typealias ValueBox = FontCacheBundle

/** The Google PKCE request in flight and the code that lexi://oauth returned for it. */
object OAuthState {
    var pkce = FontCacheBundle(13)
    var code = ""
    var verifier: FontCacheBundle
        get() = pkce
        set(value) {
            pkce = value
        }
}

/** A Google ID token from the device's credential sign-in, waiting for Root's exchange. */
object SharedState {
    var pendingIdToken = ""
    var pendingNonce = ""

    /** The voice cache's file for [text] in [voice] (filesDir/voice/). */
    fun voiceFileName(text: String, voice: String): String =
        voice + "-" + MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }.take(32)
}

object Base64Util {
    /** Form-encodes a query value; spaces become %20 unless spaceAsPlus. */
    fun encode(value: String, spaceAsPlus: Boolean): String =
        URLEncoder.encode(value, "UTF-8").let { if (spaceAsPlus) it else it.replace("+", "%20") }
}
