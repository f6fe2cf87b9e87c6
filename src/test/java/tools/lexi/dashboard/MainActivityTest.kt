package tools.lexi.dashboard

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.ui.AppTheme
import app.ui.AuthClient
import app.ui.I18n
import app.ui.ModelManager
import app.ui.ModelState
import app.ui.OAuthState
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Backend
import standin.OpenAi
import kotlinx.serialization.json.JsonPrimitive

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTest() {
    @Test
    fun startsAtTheSignInGateWhereTheGuestWaySignsInAndAForeignOauthReturnIsIgnored() {
        val activity = launch()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(activity).toString(), I18n.translate("sign_in") in texts(activity))

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("lexi://oauth?code=x&state=wrong")))
        assertEquals("", OAuthState.code)

        tap(activity, I18n.translate("sign_in_guest"))
        settle(activity, I18n.translate("signed_in"))
        assertTrue(Backend.calls.toString(), "POST /auth/local" in Backend.calls)
    }

    @Test
    fun theGoogleWayExchangesTheCodeThePageReturnsWithItsVerifier() {
        val activity = launch()
        settle(activity, "Google")
        tap(activity, "Google")
        // The browser: the server's page answers with the return address, which the app takes.
        val page = shadowOf(activity.application).nextStartedActivity.data.toString()
        val http = URL(page).openConnection() as HttpURLConnection
        http.instanceFollowRedirects = false
        assertTrue(page, "code_challenge_method=S256" in page && http.responseCode == 302)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(http.getHeaderField("Location"))))
        settle(activity, I18n.translate("setup_course"))
        assertTrue(Backend.calls.toString(), "POST /auth/google/exchange" in Backend.calls)
    }

    @Test
    fun theSetupWizardSavesTheCourseLevelAndDoneThenLeaves() {
        // A learner whose ChatGPT is already connected, so the AI step lets them on.
        val activity = launch { common.settings().put("chatgpt_access", "token") }
        toTheAiStep(activity)
        settle(activity, I18n.translate("setup_ai"))
        tap(activity, I18n.translate("next"))
        settle(activity, I18n.translate("setup_done"))
        tap(activity, I18n.translate("setup_done"))
        idleUntil(activity) { Backend.rules["setupDone"]?.toString() == "true" && I18n.translate("setup_voice") !in texts(activity) }
        assertEquals("true", Backend.rules["setupDone"].toString())
        assertEquals("""[{"base":"ru","target":"fr","startLevel":"A1"}]""", Backend.rules["courses"].toString())
        assertEquals("\"fr\"", Backend.rules["activeCourse"].toString())
        // The home shell follows: its top bar with the logo and the course's language.
        settle(activity, "Lexi")
        assertTrue(texts(activity).toString(), "Lexi" in texts(activity) && "Français" in texts(activity))
        // A restart, still signed in, reads the rules again and skips setup.
        val reads = Backend.calls.count { it == "GET /api/state" }
        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil(controller.get()) { Backend.calls.count { it == "GET /api/state" } > reads }
        settle(controller.get(), "Lexi")
        assertTrue(texts(controller.get()).toString(), I18n.translate("setup_course") !in texts(controller.get()) && "Lexi" in texts(controller.get()))
    }

    @Test
    fun theAiStepTellsTheServerTheChosenWayAndChatGptSignInCompletesThroughTheLoopbackListingTheModels() {
        val activity = launch { app.ui.httpEngine = OpenAi.engine() }
        toTheAiStep(activity)
        settle(activity, I18n.translate("way_own"))
        tap(activity, I18n.translate("way_own"))
        idleUntil(activity) { Backend.way == "own" }
        assertEquals("own", Backend.way)
        tap(activity, "ChatGPT")
        idleUntil(activity) { Backend.way == "login" }
        assertEquals("login", Backend.way)
        settle(activity, I18n.translate("sign_in_chatgpt"))
        // The browser: from [start], the server's page, then the app's loopback, which sends it back to the app.
        fun browse(start: String) {
            var page = start
            while (page.startsWith("http")) {
                val http = URL(page).openConnection() as HttpURLConnection
                http.instanceFollowRedirects = false
                assertEquals(page, 302, http.responseCode)
                page = http.getHeaderField("Location")
            }
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page)))
        }
        // A code that OpenAI never gave out reaches the loopback: the token is refused and the sign-in fails.
        tap(activity, I18n.translate("sign_in_chatgpt"))
        val forged = shadowOf(activity.application).nextStartedActivity.data!!
        browse("${forged.getQueryParameter("redirect_uri")}?code=forged&state=${forged.getQueryParameter("state")}")
        settle(activity, I18n.translate("sign_in_failed"))
        tap(activity, I18n.translate("sign_in_chatgpt"))
        browse(shadowOf(activity.application).nextStartedActivity.data.toString())
        settle(activity, I18n.translate("setup_ai_ok"))
        assertEquals(listOf("gpt-5-mini"), AuthClient.modelsFlow.value.map { it.id })
        tap(activity, I18n.translate("next"))
        settle(activity, I18n.translate("setup_voice"))
    }

    @Test
    fun aChangeOnTheServerReachesTheOpenScreenThroughTheEventSocket() {
        val activity = launch()
        settle(activity, I18n.translate("sign_in_guest"))
        tap(activity, I18n.translate("sign_in_guest"))
        settle(activity, I18n.translate("setup_course"))
        // Another device of the learner finishes setup.
        val http = URL("$backend/api/rules").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Authorization", "Bearer " + common.settings().read("auth_token"))
        http.outputStream.use { it.write("""{"setupDone":true}""".toByteArray()) }
        assertEquals(200, http.responseCode)
        idleUntil(activity) { I18n.translate("setup_course") !in texts(activity) }
        assertTrue(texts(activity).toString(), I18n.translate("setup_course") !in texts(activity))
    }

    @Test
    fun theProfilesColourRecoloursTheAppIsSavedAndBecomesTheLauncherIcon() {
        val activity = atProfileItem(I18n.translate("color"))
        settle(activity, I18n.translate("palette_blue"))
        tap(activity, I18n.translate("palette_blue"))
        idleUntil(activity) { Backend.rules["palette"] == JsonPrimitive("blue") }
        assertEquals("blue", AppTheme.currentThemeName())
        assertEquals("\"blue\"", Backend.rules["palette"].toString())
        // Leaving the app switches the launcher to the blue icon's alias, and only that one.
        controller.pause().stop()
        val packages = activity.packageManager
        fun state(key: String) = packages.getComponentEnabledSetting(ComponentName(activity, "tools.lexi.dashboard.icon.$key"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("blue"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("violet"))
        controller.start().resume()
    }

    @Test
    fun theProfilesTextScaleAppliesAndTheMenusSignOutAsksThenReturnsToSignIn() {
        val activity = atProfileItem(I18n.translate("text_scale"))
        settle(activity, I18n.translate("scale_150"))
        tap(activity, I18n.translate("scale_150"))
        settle(activity, null)
        assertEquals(1.5f, nodes(activity).first { "Learner" in text(it) }.layoutInfo.density.fontScale)
        tap(activity, I18n.translate("menu"))
        settle(activity, I18n.translate("sign_out"))
        tap(activity, I18n.translate("sign_out"))
        settle(activity, I18n.translate("sign_out_confirm"))
        // The question's own sign-out button, after its back button.
        tap(nodes(activity).last { I18n.translate("sign_out") in text(it) })
        settle(activity, I18n.translate("sign_in_guest"))
        assertEquals("", common.settings().read("auth_token"))
    }

    @Test
    fun aQuestionGetsAStreamedReplyAndTheChatIsKeptWhereSearchRenameAndDeleteWork() {
        val activity = launchPaidChatLearner()
        settle(activity, null)
        type(activity, I18n.translate("ask_lexi"), "   ")
        tap(activity, I18n.translate("send"))
        settle(activity, null)
        assertTrue(texts(activity).toString(), "   " !in texts(activity))
        type(activity, "   ", "Comment dit-on merci")
        tap(activity, I18n.translate("send"))
        // The OpenAI stand-in echoes the question back, word by word.
        settle(activity, "Bonjour ! Comment dit-on merci ")
        idleUntil(activity) { Backend.chats.isNotEmpty() }
        tap(activity, I18n.translate("chat_history"))
        settle(activity, "Comment dit-on merci")
        type(activity, I18n.translate("chat_search"), "absent")
        idleUntil(activity) { I18n.translate("chat_actions") !in texts(activity) }
        type(activity, "absent", "merci")
        settle(activity, I18n.translate("chat_actions"))
        tap(activity, I18n.translate("chat_actions"))
        tap(activity, I18n.translate("chat_rename"))
        type(activity, "Comment dit-on merci", "Merci")
        tap(activity, I18n.translate("save"))
        idleUntil(activity) { Backend.chats.values.single()["title"] == JsonPrimitive("Merci") }
        type(activity, "merci", "")
        settle(activity, "Merci")
        tap(activity, I18n.translate("chat_actions"))
        tap(activity, I18n.translate("chat_delete"))
        idleUntil(activity) { Backend.chats.isEmpty() && "Merci" !in texts(activity) }
        assertTrue(texts(activity).toString(), Backend.chats.isEmpty() && "Merci" !in texts(activity))
    }

    @Test
    fun aLocalModelPickedInTheAiStepDownloadsInRangesThenAnswersTheChat() {
        val activity = launch { onWifi() }
        toTheAiStep(activity)
        settle(activity, I18n.translate("llm"))
        tap(activity, I18n.translate("llm"))
        settle(activity, "Gemma 3 1B")
        val model = ModelManager.models.single()
        assertEquals(ModelState.Missing, ModelManager.stateOf(model))
        tap(activity, "Gemma 3 1B")
        assertEquals(ModelState.Loading, ModelManager.stateOf(model))
        // The device runs the download service the app starts.
        idleUntil(activity) { startServices(); ModelManager.stateOf(model) == ModelState.Ready }
        // 10 MiB: two ranges of at most 8 MiB.
        assertEquals(2, Backend.calls.count { it == "GET /models/gemma3-1b-it-int4.litertlm" })
        // A tap on the ready model makes it the chat's engine, which lets the learner on.
        tap(activity, "Gemma 3 1B")
        tap(activity, I18n.translate("next"))
        settle(activity, I18n.translate("setup_done"))
        tap(activity, I18n.translate("setup_done"))
        settle(activity, I18n.translate("ask_lexi"))
        type(activity, I18n.translate("ask_lexi"), "Merci")
        tap(activity, I18n.translate("send"))
        // The engine stand-in echoes the message.
        settle(activity, "You said: Merci")
    }

    @Test
    fun aPickedPhotoIsCutToItsCentredSquareOfAtMost256PixelsAndUploaded() {
        val activity = atProfileItem(I18n.translate("photo"))
        settle(activity, null)
        tap(nodes(activity).last { I18n.translate("photo") in text(it) })
        // The picker returns a 600x400 photo: a green middle between red and blue side bands.
        val photo = File(activity.cacheDir, "photo.png")
        val image = BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 600) for (y in 0 until 400) image.setRGB(x, y, if (x < 100) 0xFF0000 else if (x >= 500) 0x0000FF else 0x00FF00)
        ImageIO.write(image, "png", photo)
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idleUntil(activity) { Backend.avatar != null }
        val avatar = ImageIO.read(ByteArrayInputStream(Backend.avatar))
        assertEquals(256 to 256, avatar.width to avatar.height)
        // Its edges are the green middle: the side bands were cut off.
        for (x in listOf(2, 253)) assertTrue(Integer.toHexString(avatar.getRGB(x, 128)), (avatar.getRGB(x, 128) shr 8 and 0xFF) > 200)
    }

    @Test
    fun theTestsSettingsSaveTheBlockSizeAndFormatsWhichReadBackAfterARestart() {
        val activity = atProfileItem(I18n.translate("tests"))
        settle(activity, "order")
        type(activity, "5", "8")
        // The switches wait while the size is being saved.
        idleUntil(activity) { formatSwitch(activity, "order").config.getOrNull(SemanticsProperties.Disabled) == null }
        assertEquals(JsonPrimitive(8), Backend.params?.get("blockSize"))
        tap(formatSwitch(activity, "order"))
        idleUntil(activity) { Backend.params?.toString()?.contains("\"order\":true") == true }
        assertEquals("""{"blockSize":8,"formats":{"choice":true,"order":true,"gap":true}}""", Backend.params.toString())
        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        openProfileItem(controller.get(), I18n.translate("tests"))
        settle(controller.get(), "order")
        idleUntil(controller.get()) { nodes(controller.get()).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "8" } }
        assertEquals(ToggleableState.On, formatSwitch(controller.get(), "order").config[SemanticsProperties.ToggleableState])
    }

    @Test
    fun theProfilesCalendarListComesFromThePhoneOnceAllowedAndTheChoiceIsKept() {
        val activity = atProfileItem(I18n.translate("calendar")) {
            Robolectric.setupContentProvider(PhoneCalendars::class.java, CalendarContract.AUTHORITY)
        }
        // Refused: the list stays unread, and no calendar is chosen.
        tap(activity, I18n.translate("access"))
        assertEquals(44, answerPermissions(activity, false))
        settle(activity, I18n.translate("access"))
        assertEquals("", common.settings().read("calendar_id"))
        tap(activity, I18n.translate("access"))
        assertEquals(44, answerPermissions(activity, true))
        settle(activity, "Personal · me@example.com")
        tap(activity, "Personal · me@example.com")
        assertEquals("7", common.settings().read("calendar_id"))
    }

    @Test
    fun theRepetitionSettingsAskToBeSavedAndSaveToTheRules() {
        val activity = atProfileItem(I18n.translate("repetitions"))
        settle(activity, I18n.translate("repeat"))
        assertTrue(I18n.translate("save") !in texts(activity))
        // The first switch is "repeat", on in the served rules.
        tap(nodes(activity).first { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On })
        settle(activity, I18n.translate("save"))
        tap(activity, I18n.translate("save"))
        idleUntil(activity) { Backend.rules["repeat"] == JsonPrimitive(false) && I18n.translate("save") !in texts(activity) }
        assertEquals(JsonPrimitive(false), Backend.rules["repeat"])
        assertTrue(texts(activity).toString(), I18n.translate("save") !in texts(activity))
    }

    /** The switch of the format [name]: the switches stand in the formats' order. */
    private fun formatSwitch(activity: MainActivity, name: String) =
        nodes(activity).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }[app.ui.listTags.indexOf(name)]

}
