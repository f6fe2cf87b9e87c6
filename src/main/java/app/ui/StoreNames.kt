package app.ui

// The other names callers use for Store, the app's one key-value store, and for its calls.
typealias ProgressStore = Store
typealias SettingsStore = Store
typealias DayOptions = Store

/** Secrets (sign-in and ChatGPT tokens, pending OAuth results) are kept encrypted in AuthKeyStore. */
fun String.isSensitiveKey() =
    this == "auth_token" || this == "auth_refresh" || this == "chatgpt_access" || this == "chatgpt_refresh" ||
        startsWith("pending_oauth_") || this == OwnKey.KEY_NAME

fun Store.putString(key: String, value: String) = save(key, value)

fun Store.readString(key: String) = read(key)

fun Store.remove(keys: Array<String>, commit: Boolean) = remove(*keys, commit = commit)

fun Store.remove2(keys: Array<String>, commit: Boolean) = remove(*keys, commit = commit)

fun Store.removeKeys(keys: Array<String>, commit: Boolean) = remove(*keys, commit = commit)
