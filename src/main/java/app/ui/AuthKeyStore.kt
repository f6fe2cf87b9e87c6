package app.ui

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import java.security.KeyStore
import java.security.UnrecoverableKeyException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class AuthKeyStore(context: Context) {
    private val prefs = context.getSharedPreferences("lexi_auth", 0)

    companion object {
        private val LOCK = Any()

        @JvmStatic
        fun getOrCreateSecretKey(): SecretKey {
            // The lock keeps two concurrent callers from each generating and overwriting the key.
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
                // Purpose 3 combines encrypt and decrypt. The key is AES-256 for GCM with no
                // padding and never leaves the Android keystore.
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
