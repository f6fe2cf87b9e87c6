/*
 * Keeps string values in a private preferences file, encrypted with an AES-256 GCM key held in the
 * Android keystore. save encrypts under a new cipher-chosen IV and stores IV plus ciphertext as
 * base64, read splits the value and decrypts it, and remove deletes the entry. Each encrypt or
 * decrypt fetches the key through getOrCreateSecretKey.
 */
package app.ui

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.util.Base64
import java.security.KeyStore
import java.security.UnrecoverableKeyException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class AuthKeyStore(context: Context) {
    private val prefs = context.getSharedPreferences("lexi_auth", 0)

    /** The stored value is base64 of the 12-byte GCM IV followed by the ciphertext. */
    fun read(key: String): String? {
        val bytes = Base64.decode(prefs.getString(key, null) ?: return null, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The tag length is 128 bits. A value written under another key or altered in storage
        // makes doFinal throw instead of returning text.
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateSecretKey(), GCMParameterSpec(128, bytes, 0, 12))
        return String(cipher.doFinal(bytes, 12, bytes.size - 12), Charsets.UTF_8)
    }

    fun save(key: String, value: String, commit: Boolean) {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // No IV is passed, so the keystore cipher picks a random one on each call, which is why it
        // is stored beside the ciphertext.
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey())
        val bytes = cipher.iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        val editor = prefs.edit().putString(key, Base64.encodeToString(bytes, Base64.NO_WRAP))
        // commit writes synchronously before returning, while apply queues the write in the
        // background.
        if (commit) editor.commit() else editor.apply()
    }

    fun remove(key: String, commit: Boolean) {
        val editor = prefs.edit().remove(key)
        if (commit) editor.commit() else editor.apply()
    }

    companion object {
        private val LOCK = Any()

        @JvmStatic
        fun getOrCreateSecretKey(): SecretKey {
            // The lock keeps two threads from both finding no key and each generating one under
            // the same alias.
            synchronized(LOCK) {
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                keyStore.load(null)
                val existing = try {
                    keyStore.getKey("lexi_auth", null) as? SecretKey
                } catch (e: UnrecoverableKeyException) {
                    // An unreadable key is removed so a fresh one can be generated.
                    runCatching { keyStore.deleteEntry("lexi_auth") }
                    null
                }
                if (existing != null) return existing
                return KeyGenerator.getInstance("AES", "AndroidKeyStore").apply {
                    init(
                        KeyGenParameterSpec.Builder(
                            "lexi_auth", 3
                        ).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build()
                    )
                }.generateKey()
            }
        }
    }
}
