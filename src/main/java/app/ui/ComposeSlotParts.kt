package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.FontSizes
import w0.*
import a8.*

/** A pressable's remembered state (ComposeSlot's kind 1): the interaction source its clicks and glow share. */
class PressState {
    val interactionSource = MutableInteractionSource()
}

/** The chat input's value change (ComposeSlot's kind 0, kind 1 here): the typed text goes to [input] unless [compact]. */
class InputChangeHandler(private val compact: Boolean, private val input: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(text: Any?): Any? {
        if (!compact) input.value = text
        return Unit
    }
}

/** The chat input's decoration box: the placeholder while the query is empty, then the field (g0.h2's kind 4, moved here from g0/h2.kt, which the build leaves out). */
class InputPlaceholder(@JvmField val captured: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val baseModifier = k1.n_2.a
        val unit = a8.d0_2.a
        val target = captured
        val query = target as androidx.compose.runtime.MutableState<*>
        val inner = first as Function2<Any?, Any?, Any?>
        val composer = second as w0.q_2
        var flags = third as Int
        if ((flags and 6) == 0) {
            flags = flags or if (composer.h(inner)) 4 else 2
        }
        val changedParams = (flags and 0x13) != 18
        val forced = flags and 1
        if (composer.T(forced, changedParams)) {
            val boxPolicy = z.o_2.d(k1.d_2.k, false)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val materialized = k1.a_2.c(baseModifier, composer)
            val factory = l2.g_2.b
            composer.f0()
            // S is true while inserting new nodes, so the node is created from the
            // factory; otherwise the existing node is reused.
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            // These setters must run in this order against the current node: measure
            // policy, locals, key hash, then modifier.
            w0.r_2.H(boxPolicy, l2.g_2.f, composer)
            w0.r_2.H(locals, l2.g_2.e, composer)
            w0.r_2.w(composer, keyHash, l2.g_2.g)
            w0.r_2.D(l2.g_2.h, composer)
            w0.r_2.H(materialized, l2.g_2.d, composer)
            // The placeholder text appears only while the query is empty; either branch
            // opens its own group so the slot layout stays stable.
            if ((query.value as String).length == 0) {
                composer.c0(1162217964)
                t0.h0_2.a(I18n.get("ask_lexi"), null, AppTheme.textSecondary, FontSizes.body, null, 0L, null, null, 0L, 2, false, 1, 0,
                        null, null, composer, 24960, 24960, 241642)
            } else {
                composer.c0(1162328479)
            }
            composer.p(false)
            // The inner content is drawn after the placeholder, inside the same box, so it
            // stacks on top of it.
            inner.invoke(composer, flags and 0xe)
            composer.p(true)
        } else {
            composer.W()
        }
        return unit
    }
}

/** A preset the chat's grid offers (ComposeSlot's kind 2): its title and subtitle, icon (a drawable, 0 for none), accent (a palette's index) and tap. */
class Preset(val title: String, val subtitle: String, val iconRes: Int, val accentIndex: Int, val onClick: () -> Unit)

object PresetGrid {
    /** A preset's cell: its icon in the accent of palette [accentIndex], the title and, unless [compact], the subtitle; a tap calls [onClick]. */
    @Suppress("UNCHECKED_CAST")
    fun Cell(
        title: String, subtitle: String, compact: Boolean, iconRes: Int, accentIndex: Int, modifier: Modifier, onClick: () -> Unit,
        composer: Composer, changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            val accent = AppTheme.palettes.values.toList().getOrNull(accentIndex)?.accent ?: AppTheme.accentColor
            Column(modifier.clickable(onClick = onClick).padding(Dimensions.small), Arrangement.spacedBy(Dimensions.tiny)) {
                if (iconRes != 0) Icon(painterResource(iconRes), null, tint = accent)
                Text(title, color = AppTheme.ink, fontSize = TextSizes.small)
                if (!compact) Text(subtitle, color = AppTheme.secondaryText, fontSize = TextSizes.small)
            }
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
