package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.FontSizes
import app.Function0Lambda
import w0.*
import a8.*
import r1.a
import r1.c
import i3.a
import i3.g
import i3.h
import i3.i
import i3.j
import a3.l
import a3.n
import a3.o
import j2.e
import j2.h
import j2.i
import j2.W
import q1.b
import q1.d
import a3.b

/** The ChatGPT upgrade button: opens the upgrade page with the captured UriHandler (g0.h2's kind 2, moved here from g0/h2.kt, which the build leaves out). */
class UpgradeButtonContent(@JvmField val captured: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val emptyMarker = w0.l_2.a
        val unit = a8.d0_2.a
        val target = captured
        val handler = target as m2.x0_2
        val buttonModifier = first as k1.q_2
        val composer = second as w0.q_2
        var flags = third as Int
        // When the caller left bits 1 and 2 clear, the modifier is checked for change and
        // bit 4 (changed) or bit 2 (same) is recorded before deciding whether to skip.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.f(buttonModifier)) 4 else 2
        }
        // The body is skipped only when the masked flags equal 18, meaning nothing
        // relevant changed and no forced recomposition bit is set.
        val changedParams = (flags and 0x13) != 18
        val forced = flags and 1
        if (composer.T(forced, changedParams)) {
            val label = I18n.get("chatgpt_go_upgrade")
            val handlerChanged = composer.h(handler)
            var onClick = composer.Q()
            // The click lambda is cached per handler so the button does not see a new
            // callback on each recomposition.
            if (handlerChanged || onClick === emptyMarker) {
                onClick = Function0Lambda(handler, 0)
                composer.m0(onClick)
            }
            Components.actionButton(label, onClick as () -> Unit, buttonModifier, false, Icons.upgrade, 0L, false, r1.t_2.c, null,
                    false, false, composer, flags shl 6 and 0x380 or 0xc06000, 3944)
        } else {
            composer.W()
        }
        return unit
    }
}

/** The chat's message banner, dismissed through ChatSessionLambda (g0.h2's kind 3, moved here from g0/h2.kt, which the build leaves out). */
class ChatBannerContent(@JvmField val captured: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val emptyMarker = w0.l_2.a
        val baseModifier = k1.n_2.a
        val unit = a8.d0_2.a
        val target = captured
        val session = target as ChatSession
        val composer = second as w0.q_2
        val message = session.message.getValue() as String
        val sessionChanged = composer.f(session)
        var onDismiss = composer.Q()
        // The dismiss callback is rebuilt only when the session instance changes.
        if (sessionChanged || onDismiss === emptyMarker) {
            onDismiss = ChatSessionLambda(session, 0)
            composer.m0(onDismiss)
        }
        ChatComponents2.banner(message, onDismiss as () -> Unit, z.r1_2.d(baseModifier, 1.0f), composer, 384)
        return unit
    }
}

/** The banner's dismiss (kind 0): clears the chat's message, so the banner shows none. */
class ChatSessionLambda(private val session: ChatSession, private val kind: Int) : () -> Unit {
    override fun invoke() {
        session.message.value = ""
    }
}

/** The chat's notices under the name g0.h2's banner calls. */
object ChatComponents2 {
    /** [message] in a row with a close button that calls [onDismiss], drawn with the caller's composer. */
    @Suppress("UNCHECKED_CAST")
    fun banner(message: String, onDismiss: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Row(modifier.padding(Dimensions.small), verticalAlignment = Alignment.CenterVertically) {
                Text(message, Modifier.weight(1f), color = AppTheme.textPrimary, fontSize = TextSizes.body)
                IconButton(onDismiss) { Icon(AppIcons.close, I18n.get("close")) }
            }
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
