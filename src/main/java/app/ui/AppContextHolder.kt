package app.ui

import android.app.Application

/** The application, set by LexiApp. */
object AppContextHolder {
    lateinit var application: Application
}
