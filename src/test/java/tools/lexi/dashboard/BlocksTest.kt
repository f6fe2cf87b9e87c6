package tools.lexi.dashboard

import android.content.Intent
import android.net.Uri
import app.ui.I18n
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import standin.Backend

class BlocksTest : AppTest() {
    @Test
    fun deepLinksOpenAWordsCardThePlanAndAWordListOverTheHomeBackClosesThemAndAnUnknownIdIsMissing() {
        val activity = atHome()
        fun open(link: String, wanted: String) {
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://api.tutor.example/open/$link")))
            settle(activity, wanted)
        }
        fun back() {
            activity.onBackPressedDispatcher.onBackPressed()
            settle(activity, I18n.translate("ask_lexi"))
        }
        open("item/w3", "le chat")
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("[lə ʃa] · " + I18n.translate("pos_noun"), "Le chat dort", "Мужской род, поэтому le chat и un chat")))
        back()
        open("plan/rules", I18n.translate("plan"))
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf(I18n.translate("path_level", 1) + " · 40%", "bonjour", "le pain")))
        back()
        // Today's lesson, in its order, and an import's words.
        open("lesson/s1", "Приветствия")
        assertTrue(texts(activity).toString(), "merci" in texts(activity) && "le chat" !in texts(activity))
        back()
        open("import/book~7", "le pain")
        back()
        open("item/w9", I18n.translate("link_missing"))
        back()
    }

    @Test
    fun aClassBlockLinkShowsTheBlocksWordsAndABlockThatIsNotOpenOpensByItsReplay() {
        val activity = atHome()
        // A block link resolves against the state an earlier link loaded.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://api.tutor.example/open/plan/rules")))
        settle(activity, I18n.translate("plan"))
        activity.onBackPressedDispatcher.onBackPressed()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://api.tutor.example/open/block/b2")))
        settle(activity, I18n.translate("class_replay"))
        assertTrue(texts(activity).toString(), I18n.translate("lesson") + " b2" in texts(activity))
        tap(activity, I18n.translate("class_replay"))
        assertTrue(texts(activity).toString(), idleUntil(activity) { I18n.translate("class_replay") !in texts(activity) })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aTappedWordOpensItsCardOnAListTheMapOrABoardAnsweredTestsMoveTheStreakAndTheStatsShowThem() {
        val activity = atHome()
        settle(activity, "2")
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://api.tutor.example/open/lesson/s1")))
        settle(activity, "bonjour")
        tap(activity, "bonjour")
        settle(activity, "Bonjour, ça va ? — Добрый день, как дела?")
        assertTrue(texts(activity).toString(), "здравствуйте" in texts(activity) && I18n.translate("next_review", I18n.translate("today").lowercase()) in texts(activity))
        repeat(2) {
            activity.onBackPressedDispatcher.onBackPressed()
            settle(activity, null)
        }
        settle(activity, I18n.translate("ask_lexi"))
        // A word opened on the map opens its card, with the map's translation.
        settle(activity, I18n.translate("map_go"))
        type(activity, I18n.translate("map_command"), "pain")
        tap(activity, I18n.translate("map_go"))
        settle(activity, "хлеб")
        tap(activity, "хлеб")
        settle(activity, I18n.translate("status_new") + " · 0%")
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("pain", "хлеб")))
        activity.onBackPressedDispatcher.onBackPressed()
        // A board's word card opens the word's card too.
        settle(activity, I18n.translate("boards"))
        tap(activity, I18n.translate("boards"))
        settle(activity, "Сб, 24")
        tap(activity, "Сб, 24")
        settle(activity, "quoi")
        tap(activity, "quoi")
        settle(activity, "C’est quoi ?")
        activity.onBackPressedDispatcher.onBackPressed()
        // A quiz on today's board: two answers, kept by the server, whose event reloads the home bar.
        settle(activity, I18n.translate("boards"))
        tap(activity, I18n.translate("boards"))
        settle(activity, "Вс, 25")
        tap(activity, "Вс, 25")
        settle(activity, "КОРОТКИЙ ТЕКСТ")
        tap(activity, I18n.translate("go_on"))
        settle(activity, "Как сказать «здравствуйте»?")
        tap(activity, "Как сказать «здравствуйте»?")
        settle(activity, "merci")
        tap(activity, "merci")
        settle(activity, I18n.translate("class_next", 2))
        tap(activity, I18n.translate("class_next", 2))
        settle(activity, "спасибо")
        tap(activity, "спасибо")
        settle(activity, I18n.translate("grade_correct"))
        repeat(2) {
            activity.onBackPressedDispatcher.onBackPressed()
            settle(activity, null)
        }
        settle(activity, "3")
        tap(activity, "3")
        settle(activity, I18n.translate("streak", 3))
        settle(activity, I18n.translate("today") + ": " + I18n.translate("island_tests", 2))
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf(I18n.translate("streak", 3),
            I18n.translate("today") + ": " + I18n.translate("island_tests", 2))))
    }

    /** Signed in as a guest whose setup is done, on the home shell. */
    private fun atHome(): MainActivity {
        Backend.answers.clear()
        val activity = launch { Backend.rules = JsonObject(Backend.rules + ("setupDone" to JsonPrimitive(true))) }
        settle(activity, I18n.translate("sign_in_guest"))
        tap(activity, I18n.translate("sign_in_guest"))
        settle(activity, I18n.translate("ask_lexi"))
        return activity
    }
}
