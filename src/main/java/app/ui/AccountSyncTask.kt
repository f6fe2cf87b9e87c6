package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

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
                AiSettings.applyAccount(me.obj("plan") ?: JsonObject(emptyMap()), me.str("way"), me.stringList("connected"))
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

/** A 401 that the one token refresh could not mend. */
typealias SessionExpiredException = ExpectedStateException

/** The account's rules as last read; kept in the store, so that they stand in while offline. */
typealias RulePoint = JsonObject

/**
 * The teacher (its name, character and methodology) and the rules with the course's language; the
 * stored copy of the rules first, so a failed read leaves them in place.
 */
suspend fun loadProfile(
    api: ApiService,
    teacherName: MutableState<String?>,
    course: MutableState<String?>,
    prefs: ProgressStore,
    rules: MutableState<RulePoint?>,
    character: MutableState<String?>,
    methodology: MutableState<String?>,
) {
    prefs.read("account_rules").takeIf { it.isNotEmpty() && rules.value == null }?.let { rules.value = Json.parseToJsonElement(it).jsonObject }
    val read = api.getRules()
    rules.value = read
    prefs.save("account_rules", read.toString())
    course.value = read.str("activeTargetLanguage")
    val teacher = api.getTeacher()
    teacherName.value = teacher.str("name")
    character.value = teacher.str("character")
    methodology.value = teacher.str("methodology")
}

/** The path's counts: levels in all, the current level, and its stage, progress and repetitions. */
suspend fun loadStats(
    total: MutableState<String?>,
    api: ApiService,
    current: MutableState<String?>,
    stage: MutableState<String?>,
    progress: MutableState<String?>,
    reps: MutableState<String?>,
    onLevel: ((JsonObject) -> Unit)?,
) {
    val path = api.getPath()
    total.value = path.str("total")
    current.value = path.str("current")
    val level = path.getChildren("levels").firstOrNull { it.str("level") == current.value } ?: return
    stage.value = level.str("stage")
    progress.value = level.str("progress")
    reps.value = level.str("reps")
    onLevel?.invoke(level)
}

/** What the store keeps of the signed-in account, dropped when another account signs in. */
object AccountCache {
    fun clear(prefs: ProgressStore) = prefs.remove("account_email", "account_born", "account_name", "account_avatar", "personal_mcp_url", "account_rules")
}
