package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import io.ktor.http.encodeURLParameter
import java.util.concurrent.CancellationException

// The app's suspend steps of app/session/StateMachineCoroutine.kt (kinds 1, 6, 7 and 9), moved here:
// the build leaves that file out as a library copy.

/** Kind 1: [animatable] springs back to 0. */
suspend fun settleToRest(animatable: Animatable<Float, *>) {
    // This is a spring with stiffness 400 that settles once within 0.5 of the target
    // 0.
    animatable.animateTo(0.0f, spring(stiffness = 400.0f, visibilityThreshold = 0.5f))
}

/** Kind 6: the ChatGPT reset job under the sign-in lock, then [captured]. */
suspend fun resetThenRun(captured: () -> Any?) {
    // The reset job runs to completion under the exclusive lock before the captured
    // block is invoked.
    ChatGptAuth.runWithSession(ChatGptResetJob(2, null, 1))
    captured.invoke()
}

/** Kind 7: a new access token for the stored refresh token (1), credentials cleared (-1), or 0. */
suspend fun refreshAuthToken(s: ApiClient): Int {
    val store = s.store
    val refresh = ProgressStore.read(store, "auth_refresh").trim()
    // A blank stored refresh token gives 0 with no network call. The results are 1 for
    // a new access token saved, -1 for credentials cleared, and 0 for every other
    // outcome.
    if (refresh.isEmpty()) return 0
    val response = try {
        val body = "grant_type=refresh_token&refresh_token=" + refresh.encodeURLParameter(false)
        val url = HostIdProvider.normalizeUrl(HostIdProvider.baseUrl(store)) + "/oauth/token"
        s.post(url, body, "application/x-www-form-urlencoded")
    } catch (t: Exception) {
        return 0
    }
    val r = try {
        response as Reply
    } catch (t: Exception) {
        return 0
    }
    // A rejected refresh token clears the stored credentials
    val invalidGrant = if (r.code != 200 && r.body.isNotEmpty()) {
        try {
            HostIdProvider.getString(HostIdProvider.parseJson(r.body), "error") == "invalid_grant"
        } catch (t: Exception) {
            false
        }
    } else {
        false
    }
    if (invalidGrant) {
        return try {
            // Both tokens are removed together, so a stale access token never outlives
            // its rejected refresh token. If the removal itself throws, the result is
            // 0, not -1.
            store.removeKeys(arrayOf("auth_token", "auth_refresh"), true)
            -1
        } catch (t: Exception) {
            0
        }
    }
    return try {
        if (r.code != 200) return 0
        // An empty body parses as an empty object, so a missing access_token then
        // gives 0 instead of an exception.
        val j = HostIdProvider.parseJson(r.body.ifEmpty { "{}" })
        val access = HostIdProvider.getString(j, "access_token")
        if (access.isEmpty()) return 0
        store.save("auth_token", access)
        val newRefresh = HostIdProvider.getString(j, "refresh_token")
        // The stored refresh token is replaced only when the reply carries a new one.
        // Otherwise the old one is kept for the next refresh.
        if (newRefresh.isNotEmpty()) store.save("auth_refresh", newRefresh)
        1
    } catch (t: Exception) {
        0
    }
}

/** Kind 9: the model [k] downloaded with the manager marked busy meanwhile. */
suspend fun downloadWhileBusy(k: String) {
    ModelManager.setBusy(true)
    try {
        ModelDownloadUtil.downloadModel(k)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Other failures are dropped; the busy flag is cleared below
    } finally {
        ModelManager.setBusy(false)
    }
}
