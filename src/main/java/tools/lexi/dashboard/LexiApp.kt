/*
 * At app start, stores the Application in AppContextHolder and initializes Rive, guarded by a
 * shared flag.
 */
package tools.lexi.dashboard

import android.app.Application

import app.rive.runtime.kotlin.core.Rive

import app.ui.AppContextHolder

class LexiApp : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContextHolder.application = this
        // The flag keeps Rive.init to a single call while it stays set.
        if (!AppContextHolder.riveInitialized) {
            Rive.init(this)
            AppContextHolder.riveInitialized = true
        }
    }
}
