package tools.lexi.dashboard

import app.ui.countStars
import app.ui.parseAward
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** How a stage's answers become its award: the counts, the longest run, the stage's bounds and the stars. */
class AwardRulesTest {
    @Test
    fun theAnswersGiveTheCountsTheLongestRunInOrderAndAStageOnlyWithinTheLevels() {
        val award = parseAward(Json.parseToJsonElement("""{"results":["correct","meaning","almost","wrong","correct"],"stage":4}"""), null)
        assertEquals(listOf(3, 1, 1, 2, 4, -1), listOf(award.right, award.almost, award.wrong, award.best, award.stage, award.level))
        assertEquals(0, parseAward(Json.parseToJsonElement("""{"results":[],"stage":7}"""), null).stage)
    }

    @Test
    fun starsFollowTheShareOfRightAnswersAndAnEmptyAwardHasNone() {
        assertEquals(listOf(0, 1, 2, 3), listOf(countStars(0, 0f), countStars(4, 1f), countStars(10, 8f), countStars(10, 9f)))
    }
}
