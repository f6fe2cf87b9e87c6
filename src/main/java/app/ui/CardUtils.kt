package app.ui

/** Helpers that the lesson cards, the quiz, the word card, the settings and the chat call as CardUtils.x. */
object CardUtils {
    /** Milliseconds since the app's process started. */
    @JvmStatic
    fun elapsedSinceStart() = android.os.SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime()
}
