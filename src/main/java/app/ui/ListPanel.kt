package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Where a list's items come from, shown under the list by its [name]. */
class DataFlow(val name: String)

/** A holder of the list panel, called as ListPanel.list. */
object ListPanel {
    /**
     * [items] as lines in a column at most [height] dp high (greyed when [fake], i.e. placeholders),
     * then, unless [noSource], the [source]'s name, which calls [onSource] when tapped.
     */
    @JvmStatic
    @Composable
    fun list(
        source: DataFlow, items: ArrayList<*>, fake: Boolean, noSource: Boolean, height: Float, modifier: Modifier,
        onSource: () -> Unit,
    ) {
        Column(modifier.heightIn(max = height.dp).verticalScroll(rememberScrollState())) {
            items.forEach { Text(it.toString(), color = if (fake) AppTheme.secondaryInk else AppTheme.inkColor) }
            if (!noSource) Text(source.name, Modifier.clickable(onClick = onSource), color = AppTheme.accentColor())
        }
    }
}
