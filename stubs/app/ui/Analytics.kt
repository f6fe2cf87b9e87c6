// Stand-in for the app's analytics service (an outside SDK the tree doesn't hold): each event is written to
// the log under the tag "Analytics" and goes nowhere else.
package app.ui

import android.util.Log

object Analytics {
    @JvmStatic fun logEvent(name: String) {
        Log.i("Analytics", name)
    }
}
