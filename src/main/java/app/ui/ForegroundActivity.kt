package app.ui

import android.app.Activity

/** The activity in front: the one the app's updater is attached to while it runs, else null. */
val foregroundActivity: Activity? get() = app.update.UpdateManager.instance?.activity
