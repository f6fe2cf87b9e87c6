package app.ui

/**
 * Finishes the foreground activity, or moves its task to the back when it is the task root.
 * Returns whether anything was done.
 */
fun revealCaller(): Boolean {
    val activity = foregroundActivity
    var revealed = false
    if (activity != null && !activity.isFinishing) {
        // A non-root activity can simply finish; a root activity instead moves the whole task
        // back, and its result is returned.
        if (!activity.isTaskRoot) {
            activity.finish()
            revealed = true
        } else {
            revealed = activity.moveTaskToBack(true)
        }
    }
    return revealed
}
