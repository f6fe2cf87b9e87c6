package tools.lexi.dashboard

import androidx.activity.ComponentActivity
import app.ui.I18n
import app.ui.Stages
import org.junit.Assert.assertTrue
import org.junit.Test

class BoardsTest : AppTest() {
    @Test
    fun theBoardsShowADaysCardsMoveToAnotherDayAndBackAndOpenAStagesPractice() {
        val activity = atTheBoards()
        // Today's board: its header and cards.
        assertTrue(texts(activity).toString(), "${I18n.translate("today")} · Вс, 25" in texts(activity))
        // Saturday's, then today's again.
        tap(activity, "Сб, 24")
        settle(activity, "ПРАВИЛО · être или avoir")
        assertTrue("КОРОТКИЙ ТЕКСТ" !in texts(activity))
        tap(activity, "Вс, 25")
        settle(activity, "КОРОТКИЙ ТЕКСТ")
        // The level card's "go on" opens the practice of the stage in progress (the third); back returns to the board.
        tap(activity, I18n.translate("go_on"))
        settle(activity, I18n.translate("path_level", 1) + " · " + I18n.translate(Stages.titles[2].second))
        assertTrue("КОРОТКИЙ ТЕКСТ" !in texts(activity))
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        settle(activity, "КОРОТКИЙ ТЕКСТ")
    }
}
