package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// SheetContent's pieces, in the form its compiled body calls them: with the caller's composer and
// changed mask.

/** ChipKt's titledDialog, drawn with the caller's composer; bit 2 of [default] leaves out the subtitle. */
@Suppress("UNCHECKED_CAST")
fun TitledDialog(title: String, onClose: (() -> Unit)?, subtitle: (@Composable () -> Unit)?, composer: Composer, changed: Int, default: Int) {
    val content: @Composable () -> Unit = { titledDialog(title, onClose, if (default and 4 != 0) null else subtitle) }
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
}

/** One entry of a sheet's list. */
class EntryItem(val entry: Entry)

/** A sheet's entries, each its creation time; a tap passes its entry to [onPick]. */
@Suppress("UNCHECKED_CAST")
fun EntryList(
    items: List<EntryItem>, onPick: (Any?) -> Any?, modifier: Modifier?, spacing: Float, reverse: Boolean,
    state: LazyListState?, composer: Composer, changed: Int,
) {
    val content: @Composable () -> Unit = {
        LazyColumn(
            modifier ?: Modifier, state ?: rememberLazyListState(), reverseLayout = reverse,
            verticalArrangement = Arrangement.spacedBy(spacing.dp),
        ) {
            items(items) { item ->
                Text(item.entry.createdAt, Modifier.pressable { onPick(item.entry) }, color = AppTheme.textColor, fontSize = TextSizes.body)
            }
        }
    }
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
}

/** A sheet of steps: the title with its close button, then each step numbered; a tap passes the step to [onPick]. */
@Suppress("UNCHECKED_CAST")
fun ProgressSteps(changed: Int, title: String, items: List<*>, onDismiss: () -> Unit, onPick: (Any?) -> Any?, composer: Composer) {
    val content: @Composable () -> Unit = {
        titledDialog(title, onDismiss)
        items.forEachIndexed { i, step ->
            Text("${i + 1}. $step", Modifier.pressable { onPick(step) }, color = AppTheme.textColor, fontSize = TextSizes.body)
        }
    }
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
}
