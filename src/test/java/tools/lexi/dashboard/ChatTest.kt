package tools.lexi.dashboard

import app.ui.I18n
import org.junit.Assert.assertEquals
import org.junit.Test

class ChatTest : AppTest() {
    @Test
    fun eachReplyShowsItsListenButtonOnceItHasStreamed() {
        val activity = launchPaidChatLearner()
        for ((i, question) in listOf("Merci", "Bonsoir").withIndex()) {
            type(activity, if (i == 0) I18n.translate("ask_lexi") else "", question)
            tap(activity, I18n.translate("send"))
            // The stand-in's last word ends the reply; then its listen button shows, with no other change to wait for.
            settle(activity, "Bonjour ! $question ")
            settle(activity, null)
            // Under the reply: its copy, answer and listen buttons.
            val shown = texts(activity)
            assertEquals(I18n.translate("chat_listen"), shown.getOrNull(shown.lastIndexOf("Bonjour ! $question ") + 3))
        }
    }
}
