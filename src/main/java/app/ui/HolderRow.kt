@file:JvmName("ComponentsKt")
@file:JvmMultifileClass

package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** A word's row (LayoutRecompose's restart): [holder]'s word and meaning at [value]'s opacity; a tap runs [onClick]. */
@Composable
fun HolderRow(holder: RowHolder, modifier: Modifier, value: Float, onClick: () -> Unit) {
    Column(modifier.alpha(value.coerceIn(0f, 1f)).tappable(onClick = onClick).padding(vertical = SpaceXs)) {
        Text(holder.row.label, color = AppTheme.textColor, fontSize = TextBody)
        if (holder.row.meaning.isNotEmpty()) Text(holder.row.meaning, color = Muted, fontSize = TextSmall)
    }
}
