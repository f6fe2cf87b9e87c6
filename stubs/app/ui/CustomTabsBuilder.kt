// Shim: androidx.browser's CustomTabsIntent.Builder under the name OAuthLaunchTask uses, with its
// shareState and intent (private fields in the library) as properties; the built intent takes the
// extras put on [intent].
package app.ui

import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent

class CustomTabsBuilder {
    val intent = Intent()
    var shareState = CustomTabsIntent.SHARE_STATE_DEFAULT

    fun build(): CustomTabsIntent =
        CustomTabsIntent.Builder().setShareState(shareState).build().also { it.intent.putExtras(intent) }
}

/** CustomTabsIntent's startAnimationBundle. */
val CustomTabsIntent.bundle get() = startAnimationBundle
