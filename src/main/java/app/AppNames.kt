package app

import app.ui.AppContextHolder

// Names in package app for the application context and the key-value store.
val stored get() = AppContextHolder.stored

fun speak(text: String) = AppContextHolder.speak(text)

fun playVoice(audio: ByteArray) = AppContextHolder.playVoice(audio)

typealias SecureStore = app.ui.Store

typealias TestRecord = app.ui.TestRecord

typealias CodeExchange = app.ui.OAuthState

typealias Tier = app.ui.Tier
typealias SharedState = app.ui.SharedState
