package tools.lexi.dashboard

import android.content.Context
import app.ui.AuthClient
import app.ui.I18n
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import standin.Backend
import standin.OpenAi

class ConnectAiTest : AppTest() {
    @Test
    fun anOwnKeyOpenAiRefusesIsAnsweredAsARefusedSignInOneItTakesIsKeptItsModelPickedAndTheChatAnswersThroughIt() {
        val activity = atProfileItem(I18n.translate("ai_connect")) { app.ui.httpEngine = OpenAi.engine() }
        OpenAi.keys += "sk-own"
        settle(activity, I18n.translate("way_own"))
        tap(activity, I18n.translate("way_own"))
        // The server is told the way; the account then lists it as connected, which opens the key panel.
        settle(activity, I18n.translate("openai_key"))
        assertEquals("own", Backend.way)
        type(activity, I18n.translate("openai_key"), "sk-forged")
        tap(activity, I18n.translate("save"))
        settle(activity, I18n.translate("sign_in_failed"))
        type(activity, "sk-forged", "sk-own")
        tap(activity, I18n.translate("save"))
        settle(activity, "GPT-5 mini")
        tap(activity, "GPT-5 mini")
        // Kept encrypted (AuthKeyStore), with the picked model.
        val plain = activity.getSharedPreferences("lexi_progress", Context.MODE_PRIVATE)
        assertFalse(plain.contains("openai_key"))
        assertEquals("sk-own", common.settings().read("openai_key"))
        assertEquals("gpt-5-mini", common.settings().read(AuthClient.modelIdKeyName()))
        activity.onBackPressedDispatcher.onBackPressed()
        settle(activity, I18n.translate("ask_lexi"))
        type(activity, I18n.translate("ask_lexi"), "Merci")
        tap(activity, I18n.translate("send"))
        settle(activity, "Bonjour ! Merci ")
    }

    @Test
    fun theMcpWayTellsTheServerAndGuidesToTheAccountsAddressForThePickedProvider() {
        val activity = atProfileItem(I18n.translate("ai_connect"))
        settle(activity, I18n.translate("way_mcp"))
        tap(activity, I18n.translate("way_mcp"))
        idleUntil(activity) { Backend.way == "mcp" }
        assertEquals("mcp", Backend.way)
        tap(activity, I18n.translate("mcp_pick"))
        settle(activity, "Claude")
        tap(activity, "Claude")
        // Until Claude connects to the server, its guide shows the address to give it.
        settle(activity, "$backend/mcp")
        assertEquals(true, I18n.translate("chatgpt_wait") in texts(activity))
    }
}
