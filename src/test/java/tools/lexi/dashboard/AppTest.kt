package tools.lexi.dashboard

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.ui.AppTheme
import app.ui.I18n
import java.time.Duration
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.Backend
import standin.DeviceKeyStore

/** What the app's job tests share: the backend stand-in, MainActivity under Robolectric, and the steps a learner takes. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected lateinit var controller: ActivityController<MainActivity>

    /** Screens are taken down and the looper drained, so no dispatch of this test waits into the next. */
    @After
    fun stop() {
        // A profile's text scale lasts as long as the process; it is reset while the looper still runs what it sets off.
        AppTheme.textScale.value = null
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Backend.stop()
        Backend.paid = false
        Backend.params = null
    }

    /** A learner whose setup is done ([before]: more settings), signed in as a guest, on the profile's [item]. */
    protected fun atProfileItem(item: String, before: () -> Unit = {}): MainActivity {
        val activity = launch {
            Backend.rules = JsonObject(Backend.rules + ("setupDone" to JsonPrimitive(true)))
            before()
        }
        settle(activity, I18n.translate("sign_in_guest"))
        tap(activity, I18n.translate("sign_in_guest"))
        openProfileItem(activity, item)
        return activity
    }

    /** From the home shell: the profile, then its setting [item]. */
    protected fun openProfileItem(activity: MainActivity, item: String) {
        settle(activity, I18n.translate("profile"))
        tap(activity, I18n.translate("profile"))
        settle(activity, item)
        tap(activity, item)
    }

    protected var backend = ""

    /** The backend stand-in, the endpoint setting pointed at it, [before] (more settings), then MainActivity. */
    protected fun launch(before: () -> Unit = {}): MainActivity {
        DeviceKeyStore.install()
        pauseInfiniteAnimations()
        backend = Backend.start()
        common.settings().put("endpoint", "$backend/mcp")
        before()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return controller.get()
    }

    /** A learner whose setup is done, signed in to ChatGPT before, on a paid plan: signed in as a guest. */
    protected fun launchPaidChatLearner(): MainActivity {
        val activity = launch {
            app.ui.httpEngine = standin.OpenAi.engine()
            Backend.paid = true
            Backend.rules = JsonObject(Backend.rules + ("setupDone" to JsonPrimitive(true)))
            common.settings().save(app.ui.AuthClient.accessKeyName(), "openai-token")
            standin.OpenAi.keys += "openai-token"
        }
        settle(activity, I18n.translate("sign_in_guest"))
        tap(activity, I18n.translate("sign_in_guest"))
        idleUntil(activity) { app.ui.AuthClient.hasPlan() }
        return activity
    }

    /** A learner whose setup is done, signed in as a guest, at today's board. */
    protected fun atTheBoards(): MainActivity {
        val activity = launch { Backend.rules = JsonObject(Backend.rules + ("setupDone" to JsonPrimitive(true))) }
        settle(activity, I18n.translate("sign_in_guest"))
        tap(activity, I18n.translate("sign_in_guest"))
        settle(activity, I18n.translate("boards"))
        tap(activity, I18n.translate("boards"))
        settle(activity, "КОРОТКИЙ ТЕКСТ")
        return activity
    }

    /** Guest sign-in, then the wizard's course (French) and level (A1) steps. */
    protected fun toTheAiStep(activity: MainActivity) {
        settle(activity, I18n.translate("sign_in_guest"))
        tap(activity, I18n.translate("sign_in_guest"))
        settle(activity, "Français")
        tap(activity, "Français")
        tap(activity, I18n.translate("next"))
        settle(activity, "A1")
        tap(activity, "A1")
        tap(activity, I18n.translate("next"))
    }

    /** Runs the main looper and lays out, as Compose's test rule does, until [done] (at most 300 rounds, for a loaded machine). */
    protected fun idleUntil(activity: MainActivity, done: () -> Boolean): Boolean {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            windows(activity).forEach { it.measureAndLayoutForTest() }
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** One round when [wanted] is null, else rounds until [wanted] shows. */
    protected fun settle(activity: MainActivity, wanted: String?) {
        if (!idleUntil(activity) { wanted == null || wanted in texts(activity) }) throw AssertionError("$wanted not in ${texts(activity)}")
    }

    protected fun tap(activity: MainActivity, label: String) = tap(nodes(activity).first { label in text(it) })

    protected fun tap(node: SemanticsNode) {
        generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [value] into the field that holds [shown], else into the one that a tap on [shown] (its placeholder) focuses. */
    protected fun type(activity: MainActivity, shown: String, value: String) {
        val field = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == shown }
            ?: run { tap(activity, shown); nodes(activity).first { it.config.getOrNull(SemanticsProperties.Focused) == true } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    protected fun texts(activity: MainActivity) = nodes(activity).flatMap(::text)
}
