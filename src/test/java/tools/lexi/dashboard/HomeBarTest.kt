package tools.lexi.dashboard

import android.os.Looper
import androidx.activity.ComponentActivity
import app.ui.I18n
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.Backend

class HomeBarTest : AppTest() {
    @Test
    fun theTitlePillOpensThePlanTierWhichBackClosesBeforeLeaving() {
        val activity = launch { Backend.rules = JsonObject(Backend.rules + ("setupDone" to JsonPrimitive(true))) }
        settle(activity, I18n.translate("sign_in_guest"))
        tap(activity, I18n.translate("sign_in_guest"))
        settle(activity, "Français")
        tap(activity, "Français")
        // Back first folds the plan tier, then leaves the app.
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
