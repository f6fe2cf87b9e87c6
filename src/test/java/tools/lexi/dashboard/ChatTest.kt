package tools.lexi.dashboard

import app.ui.AuthClient
import app.ui.I18n
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import standin.Backend
import standin.OpenAi

class ChatTest : AppTest() {
    @Test
    fun eachReplyShowsItsListenButtonOnceItHasStreamed() {
        // A learner whose setup is done, signed in to ChatGPT before, on a paid plan.
        val activity = launch {
            app.ui.httpEngine = OpenAi.engine()
            Backend.paid = true
            Backend.rules = JsonObject(Backend.rules + ("setupDone" to JsonPrimitive(true)))
            common.settings().save(AuthClient.accessKeyName(), "openai-token")
            OpenAi.keys += "openai-token"
        }
        settle(activity, I18n.translate("sign_in_guest"))
        tap(activity, I18n.translate("sign_in_guest"))
        idleUntil(activity) { AuthClient.hasPlan() }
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
