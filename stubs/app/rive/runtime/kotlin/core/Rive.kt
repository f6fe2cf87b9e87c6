// Stand-in for rive-android's Rive entry point (a renderer with only Android native code, which the
// JVM host cannot load): init records that it ran and loads nothing.
package app.rive.runtime.kotlin.core

import android.content.Context

object Rive {
    var initialized = false
        private set

    fun init(context: Context) {
        initialized = true
    }
}
