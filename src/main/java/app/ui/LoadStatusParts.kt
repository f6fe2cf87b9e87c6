package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The pieces LoadStatusContent calls and the tree didn't hold.

/** The list a word list's status was opened for (LoadStatusContent only checks whether there is one). */
class ListSelection

/** The dictionary's words as LoadStatusContent lists them. */
val Dictionary.list get() = entries

/** [words] as rows (a tap hands the word to [onClick]), then [footer] (ReportEmptyContent), drawn with the caller's composer. */
@Suppress("UNCHECKED_CAST")
fun WordList(words: List<PathWord>, onClick: (Any?) -> Any?, footer: ComposableLambda, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        Column {
            words.forEach {
                Row(Modifier.clickable { onClick(it) }.padding(Dimensions.small), Arrangement.spacedBy(Dimensions.medium)) {
                    Text(it.word, color = AppTheme.ink)
                    Text(it.meaning, color = AppTheme.secondaryText)
                }
            }
            footer(this, currentComposer, 0)
        }
    }
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
}

/** A progress indicator while [dictionary] hasn't come, the empty state when it has no words, drawn with the caller's composer. */
@Suppress("UNCHECKED_CAST")
fun LoadingOrEmpty(dictionary: Dictionary?, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        if (dictionary == null) CircularProgressIndicator(color = AppTheme.accentColor)
        else if (dictionary.entries.isEmpty()) WordScreens.emptyState()
    }
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
}

/** SettingsParts' labeledButton (an icon and a label) in the $default form LoadStatusContent calls; its defaulted colour, flag, width and modifier draw as labeledButton does. */
@Suppress("UNCHECKED_CAST")
fun IconTextButton(
    icon: ImageVector, label: String, onClick: () -> Unit, color: Long, compact: Boolean, width: Float, modifier: Modifier?,
    composer: Composer, changed: Int, default: Int,
) {
    val content: @Composable () -> Unit = { labeledButton(label, onClick, icon) }
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
}

/** [modifier] no wider than [maxWidth]; defaulted (bit 1 of [default]) it keeps its width. */
fun contentWidth(maxWidth: Float, default: Int, modifier: Modifier) =
    modifier.widthIn(max = if (default and 1 != 0) Dp.Unspecified else maxWidth.dp)
