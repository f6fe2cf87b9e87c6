package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The setup's buttons as Java callers (TextAction) name them, drawn with the caller's composer. */
object TextRowKt {
    /** A setup step's button with [text], enabled by [enabled]; the tap is its caller's. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun setupButton(changed: Int, text: String, composer: Composer, enabled: Boolean) {
        val content: @Composable () -> Unit = { navButton(text, enabled, {}, Modifier) }
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
