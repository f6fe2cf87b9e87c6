package common

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.graphics.toArgb
import app.ui.AppContextHolder
import app.ui.AppTheme
import app.ui.I18n
import app.ui.OAuthState
import app.ui.OpenPath
import app.ui.SectionLinks
import app.ui.Store

// The globals that MainActivity, the receivers and Root share. Values that the app already holds
// under another name are read from there.

var stored: Context
    get() = AppContextHolder.stored
    set(value) {
        AppContextHolder.application = value
    }

/** The resumed MainActivity, for the permission requests that the screens make. */
var current: Activity? = null

/** Launches the photo picker; its result goes to onPhoto, once. */
var pickPhoto: (() -> Unit)? = null
var onPhoto: ((ByteArray?) -> Unit)? = null

/** Receives whether both calendar permissions (request code 44) were granted. */
var onPermissions: ((Boolean) -> Unit)? = null

/** Opens the app's place that a reply's button names (lexi:plan, lexi:profile, lexi:teacher); Root's home sets it. */
var goFromChat: ((Any?) -> Any)? = null

var riveReady: Boolean
    get() = AppContextHolder.riveInitialized
    set(value) {
        AppContextHolder.riveInitialized = value
    }

/** The launcher icon keys, one activity-alias each (tools.lexi.dashboard.icon.<key>). */
val icons = AppTheme.themeNames.associateWith { AppTheme.themesByName.getValue(it) }

/** The icon key to switch to when MainActivity stops. */
var pendingIcon: String? = null

var pendingLink: String
    get() = app.ui.pendingLink
    set(value) {
        app.ui.pendingLink = value
    }

/** The Google sign-in code returned to lexi://oauth, for Root to exchange. */
var authCode: String
    get() = OAuthState.code
    set(value) {
        OAuthState.code = value
    }

val oauthRequest get() = OAuthState.pkce

/** Bumped to make Root drain the globals and reload. */
val refreshes = mutableIntStateOf(0)

fun requestRefresh() {
    refreshes.intValue++
}

/** What arrived while the app was away (a deep link or a sign-in return), for Root to handle. */
object Inbox {
    val pending: String?
        get() = pendingLink.ifEmpty { authCode }.ifEmpty { null }
}

fun settings() = Store(stored)

class WindowColors(val background: Int, val accent: Int)

fun palette(context: Context) = WindowColors(AppTheme.backgroundColor.toArgb(), AppTheme.accentColor.toArgb())

fun localized(key: String, vararg args: Any) = I18n.translate(key, *args)

fun text(key: String) = I18n.text(key)

fun parseLink(link: String): OpenPath? = SectionLinks.parseOpenLink(link)
