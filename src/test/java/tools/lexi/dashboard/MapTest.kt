package tools.lexi.dashboard

import app.ui.I18n
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import standin.Backend

/** The home's word map: its galaxies, one opened by a tap and closed by back, and the map's typed commands. */
@Config(qualifiers = "w411dp-h891dp")
class MapTest : AppTest() {
    @Test
    fun theHomesMapOpensAGalaxyAtATapClosesItOnBackAndFollowsTypedCommands() {
        val activity = launch { Backend.rules = JsonObject(Backend.rules + ("setupDone" to JsonPrimitive(true))) }
        settle(activity, I18n.translate("sign_in_guest"))
        tap(activity, I18n.translate("sign_in_guest"))
        val galaxies = listOf("Семья", "Еда", "Дом", "Путешествия")
        idleUntil(activity) { mapTexts(activity).keys.containsAll(galaxies) }
        assertEquals(galaxies.toSet(), mapTexts(activity).keys.filter { it in galaxies }.toSet())
        // A tap on a galaxy's name flies into it: its words are drawn, and its hub word is picked.
        val family = mapTexts(activity).getValue("Семья")
        tapAt(activity, family.x, family.y)
        idleUntil(activity) { "grand-mère" in mapTexts(activity) && "famille" in texts(activity) }
        assertEquals(true, "grand-mère" in mapTexts(activity) && "Семья" !in mapTexts(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil(activity) { mapTexts(activity).keys.containsAll(galaxies) }
        assertEquals(true, mapTexts(activity).keys.containsAll(galaxies))
        // A word typed for the map flies to it and picks it (its card: the word and its translation).
        type(activity, I18n.translate("map_command"), "pain")
        tap(activity, I18n.translate("map_go"))
        settle(activity, "хлеб")
        type(activity, "pain", "xyzw")
        tap(activity, I18n.translate("map_go"))
        settle(activity, I18n.translate("map_not_found", "xyzw"))
    }
}
