package app.ui

import androidx.compose.runtime.MutableState

/**
 * Синхронизирует данные аккаунта с сервером.
 * Обрабатывает устаревшую сессию и оффлайн-ошибки.
 */
suspend fun AccountSyncTask(
    prefs: ProgressStore,
    onError: (String) -> Unit,
    api: ApiService,
    onResult: (String) -> Unit,
    loggedIn: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    userPerson: MutableState<String?>,
    ruleName: MutableState<String?>,
    rulePoint: MutableState<RulePoint?>,
    mood: MutableState<String?>,
    dashboard: MutableState<String?>,
    exportFeedback: MutableState<String?>,
    totalSessions: MutableState<String?>,
    retransmitState: MutableState<String?>,
    recapState: MutableState<String?>,
    robotUrl: MutableState<String?>,
    sessionState: MutableState<String?>,
    accountEmail: MutableState<String>,
    accountName: MutableState<String>,
    accountPhoto: MutableState<String>,
    robotUrlField: MutableState<String>,
) {
    // Without a login there is nothing to sync; returning here leaves the loading flag untouched.
    if (!loggedIn.value) return
    loading.value = true
    try {
        try {
            // A stale session is not fatal while a refresh token is stored: only a notice is shown
            // and the sync goes on.
            loadProfile(api, userPerson, ruleName, prefs, rulePoint, mood, dashboard)
        } catch (e: SessionExpiredException) {
            // Пробуем восстановиться с помощью refresh токена.
            if (prefs.read("auth_refresh").isNotBlank()) {
                exportFeedback.value = localized("session_stale")
            } else {
                onError(localized("session_ended"))
                // With no refresh token the sync stops; the finally block still clears the loading
                // flag.
                return
            }
        } catch (_: Exception) {
            // The offline notice is shown only when cached rule data exists to fall back on.
            if (rulePoint.value != null) {
                exportFeedback.value = localized("offline")
            }
        }

        // The login flag is checked again because it may have been cleared while the profile was
        // loading.
        if (!loggedIn.value) return
        // Stats are best-effort, and a failure here must not block the account refresh.
        runCatching {
            loadStats(totalSessions, api, retransmitState, recapState, robotUrl, sessionState, null)
        }

        try {
            // A mismatched email means another account is signed in, so the local cache is cleared
            // instead of merged.
            val me = api.getMe()
            // Если локальный email пустой или совпадает с серверным — обновляем профиль с сервера.
            if (accountEmail.value.isEmpty() || accountEmail.value == me.str("email")) {
                accountEmail.value = me.str("email")
                // A name equal to the email is stored as empty rather than shown twice.
                accountName.value = me.str("name").takeIf { it != accountEmail.value } ?: ""
                accountPhoto.value = me.str("avatarUrl")
                val roomUrl = me.str("mcpUrl")
                // A blank server URL keeps the URL the user already entered.
                if (roomUrl.isNotEmpty()) robotUrlField.value = roomUrl
                prefs.save("account_email", accountEmail.value)
                prefs.save("account_born", me.str("createdAt"))
                // Auth state is reloaded after the email is saved, before the plan is synced.
                ChatGptAuth.loadState(prefs)
                DeviceInfo.update(me.obj("plan"), me.str("way"), me.stringList("connected"))
                ChatGptAuth.syncPlan(api)

                // Ник, фото и MCP-адрес сохраняем локально.
                prefs.save("account_name", accountName.value)
                prefs.save("account_avatar", accountPhoto.value)
                if (roomUrl.isNotEmpty()) prefs.save("personal_mcp_url", roomUrl)
            } else {
                // Аккаунт не совпадает с сохранённым.
                AccountCache.clear(prefs)
                onResult("")
                return
            }
        } catch (e: SessionExpiredException) {
            // Any other failure of this step is ignored and the profile data already loaded is
            // kept.
            onError("")
        } catch (_: Exception) {
        }
    } finally {
        loading.value = false
    }
}
