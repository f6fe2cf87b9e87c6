package app.ui

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The pill-shaped option that OptionLambda draws, as it names it. */
object ZVector {
    /** An option as a pill with its [label], filled when [selected]; a tap hands on the new state ([onClick]). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun ZPill(label: String, enabled: Boolean, selected: Boolean, modifier: Modifier, onClick: Function1<*, *>, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            FilterChip(selected, { (onClick as (Boolean) -> Unit)(!selected) }, { Text(label) }, modifier, enabled)
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
