package tools.lexi.dashboard

import app.ui.I18n
import app.ui.Stages
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.Backend

class QuizTest : AppTest() {
    @Test
    fun aStagesTestsAreAnsweredWithFeedbackSentToTheServerAndEndInTheAwardWhoseContinueReturnsToTheBoard() {
        val activity = atTheBoards()
        // The level card's continue opens the stage in progress (its third) to practise: the tests sheet lists the
        // activity's tests in the formats the profile allows.
        tap(activity, I18n.translate("go_on"))
        settle(activity, I18n.translate("path_level", 1) + " · " + I18n.translate(Stages.titles[2].second))
        tap(activity, "Как сказать «здравствуйте»?")
        settle(activity, "merci")
        assertTrue(texts(activity).containsAll(listOf("bonjour", "le chat", "1 / 3")))

        // A right answer that doesn't reach the server shows the error; its step lets the test be answered again, and
        // the answer counts no more in the score that the review sends.
        common.settings().put("endpoint", "$backend/gone/mcp")
        tap(activity, "bonjour")
        settle(activity, "HTTP 404")
        common.settings().put("endpoint", "$backend/mcp")
        tap(activity, I18n.translate("class_next", 2))
        settle(activity, "merci")

        // A wrong answer: its grade, the answer and the explanation; the server keeps the answer.
        tap(activity, "merci")
        settle(activity, I18n.translate("grade_wrong"))
        assertTrue(texts(activity).toString(), texts(activity).any { it.startsWith("merci") } && "Bonjour — обычное приветствие днём." in texts(activity))
        assertEquals("merci", Backend.answers.last()["answer"]!!.jsonPrimitive.content)

        // The server's reply gives the next test; a right answer shows the right grade and no note.
        next(activity, 1, I18n.translate("class_next", 2))
        settle(activity, "спасибо")
        tap(activity, "спасибо")
        settle(activity, I18n.translate("grade_correct"))
        assertFalse("Merci — спасибо." in texts(activity))

        // An empty answer to a gap: the grade alone, with no answer line; the server gets it as given.
        next(activity, 2, I18n.translate("class_next", 1))
        settle(activity, "___ chat dort.")
        tap(activity, I18n.translate("class_check"))
        settle(activity, I18n.translate("grade_wrong"))
        assertFalse(texts(activity).toString(), "Chat — мужской род: le chat." in texts(activity))
        assertEquals(listOf("merci", "спасибо", ""), Backend.answers.map { it["answer"]!!.jsonPrimitive.content })

        // The last test finishes the stage: its review sends the score, then its award over the board, with the share of right answers; its continue
        // leaves the board.
        next(activity, 3, I18n.translate("class_finish"))
        settle(activity, I18n.translate("award_done"))
        assertTrue(texts(activity).toString(), "33%" in texts(activity) && "КОРОТКИЙ ТЕКСТ" in texts(activity))
        // The review sent the block's score first: its one right answer at that stage.
        idleUntil(activity) { Backend.reviews.isNotEmpty() }
        assertEquals("b1 3 1", Backend.reviews.single().let { r -> listOf("blockId", "stage", "score").joinToString(" ") { r[it]!!.jsonPrimitive.content } })
        tap(activity, I18n.translate("award_done"))
        settle(activity, null)
        assertFalse(I18n.translate("award_done") in texts(activity))
        assertTrue("КОРОТКИЙ ТЕКСТ" in texts(activity))
    }

    /** Taps the next step [label] once the server's reply to the [answered]th answer is in (the progress bar counts
     *  it): the step waits for that reply, a tap before it does nothing. */
    private fun next(activity: MainActivity, answered: Int, label: String) {
        idleUntil(activity) { nodes(activity).any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.current == answered / 3f } }
        tap(activity, label)
    }
}
