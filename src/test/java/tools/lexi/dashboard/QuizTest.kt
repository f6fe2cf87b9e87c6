package tools.lexi.dashboard

import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import app.ui.ApiClient
import app.ui.AwardOverlay
import app.ui.I18n
import app.ui.PathLevel
import app.ui.PracticeScreen
import app.ui.PracticeSession
import app.ui.createHttpClient
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.Backend

class QuizTest : AppTest() {
    @Test
    fun aStagesTestsAreAnsweredWithFeedbackSentToTheServerAndEndInTheAwardWhoseContinueReturns() {
        val activity = launch { Backend.rules = kotlinx.serialization.json.JsonObject(Backend.rules + ("setupDone" to kotlinx.serialization.json.JsonPrimitive(true))) }
        settle(activity, I18n.translate("sign_in_guest"))
        tap(activity, I18n.translate("sign_in_guest"))
        settle(activity, I18n.translate("profile"))
        // As a board hosts them: the stage's practice, and over it the award of a finished stage.
        val open = mutableStateOf(true)
        val award = mutableStateOf<Any?>(null)
        val awarded = mutableListOf<Any?>()
        val level = PathLevel(1, "open", false, emptyList(), 0f, 0, 0, "", 2, 0, 10)
        activity.setContent {
            if (open.value) PracticeScreen(ApiClient(common.settings(), createHttpClient()), PracticeSession(level, 2), { award.value = it; open.value = false }) { open.value = false }
            AwardOverlay(award, mutableStateOf<(Any?) -> Any?>({ awarded += it }))
        }
        // The tests sheet of the level's stage lists the activity's tests in the formats the profile allows.
        settle(activity, "Как сказать «здравствуйте»?")
        assertTrue(texts(activity).toString(), "Уровень 1 · Строка" in texts(activity))
        tap(activity, "Как сказать «здравствуйте»?")
        settle(activity, "merci")
        assertTrue(texts(activity).containsAll(listOf("bonjour", "le chat", "1 / 3")))

        // A wrong answer: its grade, the answer and the explanation; the server keeps the answer.
        tap(activity, "merci")
        settle(activity, I18n.translate("grade_wrong"))
        assertTrue(texts(activity).toString(), texts(activity).any { it.startsWith("merci") } && "Bonjour — обычное приветствие днём." in texts(activity))
        assertEquals("merci", Backend.answers.last()["answer"]!!.jsonPrimitive.content)

        // The server's reply gives the next test; a right answer shows the right grade and no note.
        tap(activity, I18n.translate("class_next", 2))
        settle(activity, "спасибо")
        tap(activity, "спасибо")
        settle(activity, I18n.translate("grade_correct"))
        assertFalse("Merci — спасибо." in texts(activity))

        // An empty answer to a gap: the grade alone, with no answer line; the server gets it as given.
        tap(activity, I18n.translate("class_next", 1))
        settle(activity, "___ chat dort.")
        tap(activity, I18n.translate("class_check"))
        settle(activity, I18n.translate("grade_wrong"))
        assertFalse(texts(activity).toString(), "Chat — мужской род: le chat." in texts(activity))
        assertEquals(listOf("merci", "спасибо", ""), Backend.answers.map { it["answer"]!!.jsonPrimitive.content })

        // The last test finishes the stage: the award with its share of right answers; its continue returns.
        tap(activity, I18n.translate("class_finish"))
        settle(activity, I18n.translate("award_done"))
        assertTrue(texts(activity).toString(), "33%" in texts(activity))
        assertFalse(open.value)
        tap(activity, I18n.translate("award_done"))
        settle(activity, null)
        assertEquals(null, award.value)
        assertEquals(listOf<Any?>(1), awarded)
    }
}
