/*
 * Key-value string storage that keeps keys passing isSensitiveKey in AuthKeyStore and all other
 * keys in a private SharedPreferences file. Reading a sensitive key also moves it out of the
 * preferences. A secure hit deletes any plaintext leftover, and a miss copies the plaintext value
 * into the secure store.
 */
package app.ui

import android.content.Context

class Store(context: Context) {
  private val prefs = context.getSharedPreferences("lexi_progress", Context.MODE_PRIVATE)
  private val secureStore = AuthKeyStore(context)

  companion object {
    fun read(store: Store, key: String) = store.read(key)
  }

  fun read(key: String, fallback: String = ""): String {
    if (key.isSensitiveKey()) {
      secureStore.read(key)?.let {
        // The secure copy wins, and any lingering plaintext copy is deleted synchronously.
        if (prefs.contains(key)) prefs.edit().remove(key).commit()
        return it
      }
      // With no copy in either store, the caller's fallback is returned and nothing is written.
      val legacy = prefs.getString(key, null) ?: return fallback
      try {
        secureStore.save(key, legacy, commit = true)
        prefs.edit().remove(key).commit()
      } catch (_: Exception) {
        // Keep the legacy plaintext if the secure copy can't be written.
      }
      return legacy
    }
    return prefs.getString(key, fallback) ?: fallback
  }

  fun get(key: String) = read(key)

  fun put(key: String, value: String) = save(key, value)

  fun save(key: String, value: String) {
    if (key.isSensitiveKey()) {
      secureStore.save(key, value, commit = true)
      if (prefs.contains(key)) prefs.edit().remove(key).commit()
    } else {
      // apply writes in the background, unlike the synchronous commit used for sensitive keys.
      prefs.edit().putString(key, value).apply()
    }
  }

  fun remove(vararg keys: String, commit: Boolean = false) {
    val editor = prefs.edit()
    keys.forEach { key ->
      if (key.isSensitiveKey()) secureStore.remove(key, commit)
      // Every key is removed from the preferences too, so stale plaintext of sensitive keys also
      // goes. The commit flag governs both stores.
      editor.remove(key)
    }
    if (commit) editor.commit() else editor.apply()
  }
}
