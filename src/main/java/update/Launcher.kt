package update

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/** Opens a web address for MainActivity's Root in a Custom Tab (sign-in pages, plan links). */
class Launcher(private val activity: Activity) {
    fun start(url: String) {
        CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(url))
    }
}
