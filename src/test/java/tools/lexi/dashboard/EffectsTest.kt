package tools.lexi.dashboard

import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.I18n
import app.ui.RiveEffectScreen
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class EffectsTest : AppTest() {
    /** The sign-in gate lays its video (a TextureView the video's listener plays into) over its picture. */
    @Test
    fun theSignInGateShowsItsVideo() {
        val activity = launch()
        settle(activity, I18n.translate("sign_in_guest"))
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val video = views(activity.window.decorView).filterIsInstance<TextureView>().single()
        assertNotNull(video.surfaceTextureListener)
    }

    /** A board's preview of its day shows the stickers the server lists, each a placeholder where its art is plain. */
    @Test
    fun aBoardShowsItsStickers() {
        val activity = atTheBoards()
        settle(activity, "wave")
        assertTrue(texts(activity).containsAll(listOf("cheer", "think")))
    }

    /** The effect screen loads effects.riv through Rive and lays out its animation's place. */
    @Test
    fun theEffectScreenComposesItsRiveAnimation() {
        val activity = launch()
        activity.setContent { RiveEffectScreen("rays", Modifier.semantics { contentDescription = "rays" }) }
        settle(activity, "rays")
    }
}
