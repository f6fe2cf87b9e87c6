package tools.lexi.dashboard

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui.I18n
import app.ui.OAuthState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Backend
import standin.DeviceKeyStore

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun stop() = Backend.stop()

    @Test
    fun startsAtTheSignInGateWhereTheGuestWaySignsInAndAForeignOauthReturnIsIgnored() {
        DeviceKeyStore.install()
        common.settings().put("endpoint", Backend.start() + "/mcp")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(activity).toString(), I18n.translate("sign_in") in texts(activity))

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("lexi://oauth?code=x&state=wrong")))
        assertEquals("", OAuthState.code)

        nodes(activity).first { I18n.translate("sign_in_guest") in text(it) }
            .let { n -> generateSequence(n) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) } }
            .action!!.invoke()
        val signedIn = I18n.translate("signed_in")
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (signedIn in texts(activity)) break
            Thread.sleep(50)
        }
        assertTrue(texts(activity).toString(), signedIn in texts(activity))
        assertTrue(Backend.calls.toString(), "POST /auth/local" in Backend.calls)
    }

    private fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts(activity: MainActivity) = nodes(activity).flatMap(::text)

    private fun nodes(activity: MainActivity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            out += n
            n.children.forEach(::walk)
        }
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        roots(activity.window.decorView).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }
}
