package app.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BoardRulesTest {
    @Test
    fun aCardLineSplitsIntoPlainBoldItalicAndStruckRuns() {
        assertEquals(
            listOf(
                TextSegment("J’ai "), TextSegment("étudiant", strike = true), TextSegment(" → Je "),
                TextSegment("suis", bold = true), TextSegment(" étudiant."),
            ),
            parseLine("J’ai ~~étudiant~~ → Je **suis** étudiant."),
        )
        assertEquals(listOf(TextSegment("a", italic = true), TextSegment("b", bold = true)), parseLine("//a//**b**"))
        // A marker pair with nothing inside stays text.
        assertEquals(listOf(TextSegment("****")), parseLine("****"))
        assertTrue(parseLine("").isEmpty())
    }

    @Test
    fun aPairSplitsAtItsFirstTildeAndALineWithoutOneHasNoTranslation() {
        assertEquals(
            listOf("quoi" to "что (после предлога)", "a" to "b~c", "x" to ""),
            parsePairs("quoi~что (после предлога)", "a~b~c", "x"),
        )
    }

    @Test
    fun theCardsFlagsComeFromTheirMaskAndAnUnknownDayFallsBackToTheFirst() {
        val today = todayItems.associateBy { it.id }
        // Tags are small; the evening quiz is where the day is; a plain card is neither.
        assertTrue(today.getValue("read-tag").mini && !today.getValue("read-tag").now)
        assertTrue(today.getValue("three").now && !today.getValue("three").mini)
        assertTrue(!today.getValue("read").now && !today.getValue("read").mini)
        val zone = Bounds(0f, 0f, 1f, 1f)
        val days = listOf("a", "b").map { DayArea(it, it, it, "", zone, Point2(0f, 0f), todayItems, emptyList()) }
        val state = DayBoardState(days, "b", "b", stopCards, 0, null, false)
        assertEquals("b", state.findItemById("b").id)
        assertEquals("a", state.findItemById("missing").id)
    }
}
