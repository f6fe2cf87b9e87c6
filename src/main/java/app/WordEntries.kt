package app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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

/** A past test's row (g0.h2's kind 9): DayScaffold's renderQuestion, drawn with the caller's composer. */
object WordRecorder {
    @Suppress("UNCHECKED_CAST")
    fun recordContent(record: TestRecord, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { app.ui.DayScaffold.renderQuestion(record) }
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
