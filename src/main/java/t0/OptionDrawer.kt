package t0

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// The option row that OptionLambda (app.ui) draws under the names its imports give it: the label and the drawer.

/** An option's label. */
class OptionText(val text: String)

object OptionDrawer {
    /** An option as a check box with its [label], checked when [selected]; a tap hands on the new state ([onClick]). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun draw(enabled: Boolean, onClick: Function1<*, *>, modifier: Modifier, selected: Boolean, label: OptionText, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(selected, onClick as (Boolean) -> Unit, enabled = enabled)
                Text(label.text)
            }
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
