package app.update

import app.ui.ApiClient
import app.ui.AppContextHolder
import app.ui.Store
import app.ui.createHttpClient

object UpdateApi {
    /** The update info `{url, versionCode, sha256}` from the backend's /app/release. */
    suspend fun fetchLatestJson(): String? = createHttpClient().use { http ->
        ApiClient(Store(AppContextHolder.stored), http).getRelease().toString()
    }
}
