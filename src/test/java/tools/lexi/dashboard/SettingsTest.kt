package tools.lexi.dashboard

import app.ui.ChatPlace
import app.ui.I18n
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import standin.Backend

class SettingsTest : AppTest() {
    /** A reply's teacher button (the handler its markup calls) opens the teacher's settings; a change is saved to the server. */
    @Test
    fun theTeachersSettingsOpenFromAReplysPlaceAndSaveToTheServer() {
        val activity = launch { Backend.rules = JsonObject(Backend.rules + ("setupDone" to JsonPrimitive(true))) }
        settle(activity, I18n.translate("sign_in_guest"))
        tap(activity, I18n.translate("sign_in_guest"))
        settle(activity, I18n.translate("profile"))
        common.goFromChat!!(ChatPlace.Teacher)
        settle(activity, I18n.translate("methodology"))
        type(activity, "spaced", "immersion")
        settle(activity, I18n.translate("save"))
        tap(activity, I18n.translate("save"))
        idleUntil(activity) { I18n.translate("methodology") !in texts(activity) }
        assertEquals(JsonPrimitive("immersion"), Backend.teacher["methodology"])
        // The weights go as the form holds them: the served formats, the difficulties' defaults.
        val params = Backend.teacher["params"]!!.jsonObject
        assertEquals("""{"choice":40,"order":30,"gap":30}""", params["formats"].toString())
        assertEquals("""{"easy":1,"medium":2,"hard":3}""", params["difficulty"].toString())
    }

    /** A voice picked in the profile is saved to the rules (SettingsUpdater). */
    @Test
    fun aPickedVoiceIsSavedToTheRules() {
        val activity = atProfileItem(I18n.translate("voice"))
        settle(activity, I18n.translate("male"))
        tap(activity, I18n.translate("male"))
        idleUntil(activity) { Backend.rules["voiceGender"] == JsonPrimitive("male") }
        assertEquals(JsonPrimitive("male"), Backend.rules["voiceGender"])
    }
}
