package app

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.UriHandler

/** A word row of g0.h2: the word, a line under it and its tag. */
data class WordEntry(val word: String, val subtitle: String, val tag: String)

/** What speaks a word row's entry; with none provided the row shows no listen button. */
object AudioLocals {
    val speak = staticCompositionLocalOf<((WordEntry) -> Unit)?> { null }
}

/** g0.h2's remembered click: kind 0 opens the ChatGPT upgrade page with [captured], a UriHandler. */
class Function0Lambda(private val captured: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() = app.ui.openUpgradePage(captured as UriHandler)
}
