package tools.lexi.dashboard

import app.ui.AnswerMatcher
import app.ui.MultiAnswerSource
import app.ui.TextValue
import app.ui.gradeAnswer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules an answer is matched by: normalizing, sameness, tokens and their order. */
class AnswerMatcherTest {
    @Test
    fun normalizingDropsCaseAccentsEndPunctuationAndExtraSpacesAndUnifiesApostrophes() {
        assertEquals("l'ete est la", AnswerMatcher.normalize("  L’Été   est là ! "))
        assertEquals("coeur", AnswerMatcher.normalize("«Cœur»"))
        assertEquals("", AnswerMatcher.normalize("?!"))
    }

    @Test
    fun emptyTextIsNeverTheSameEvenAsEmptyText() {
        assertTrue(AnswerMatcher.same("Merci", "merci"))
        assertFalse(AnswerMatcher.same("", ""))
        assertFalse(AnswerMatcher.same(AnswerMatcher.normalize("?"), AnswerMatcher.normalize("!")))
    }

    @Test
    fun tokensKeepTheirOrderAndAnOrderedAnswerMustFollowIt() {
        assertEquals(listOf("le", "chat", "dort."), AnswerMatcher.tokenize(" le  chat\tdort. "))
        val task = Json.parseToJsonElement("""{"type":"order","answer":"Le chat dort."}""").jsonObject
        assertEquals("almost", gradeAnswer(task, MultiAnswerSource(listOf("le", "chat", "dort")), 0).grade)
        assertEquals("wrong", gradeAnswer(task, MultiAnswerSource(listOf("chat", "le", "dort")), 0).grade)
    }

    @Test
    fun anAnswerIsRightAsWrittenAlmostWithOtherAccentsAndWrongWhenEmpty() {
        val task = Json.parseToJsonElement("""{"type":"gap","answer":["été","l'été"]}""").jsonObject
        assertEquals("correct", gradeAnswer(task, TextValue("L'été"), 0).grade)
        assertEquals("almost", gradeAnswer(task, TextValue("ete"), 0).grade)
        assertEquals("wrong", gradeAnswer(task, TextValue(""), 0).grade)
    }
}
