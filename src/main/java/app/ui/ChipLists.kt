package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

// The lists ListActionLambda shows: a message's items as chips, a tap running the item click its
// caller provides (ChatComponents.LocalOnItemClick), or as one line of text.

/** The items as chips side by side, wrapping onto more rows. */
@Composable
fun ChipRow(items: List<String>) {
    val onClick = ChatComponents.LocalOnItemClick.current
    FlowRow(horizontalArrangement = Arrangement.spacedBy(Dimensions.extraSmall)) {
        items.forEach { ChatComponents.ClickableLabel(it) { onClick?.invoke() } }
    }
}

/** The items as one line of text. */
@Composable
fun MeasuredText(items: List<String>) =
    Text(items.joinToString(" "), color = AppTheme.textPrimary, fontSize = TextSizes.body, maxLines = 1, overflow = TextOverflow.Ellipsis)

/** The items as chips, one under another. */
@Composable
fun ChipGroup(items: List<String>) {
    val onClick = ChatComponents.LocalOnItemClick.current
    Column(verticalArrangement = Arrangement.spacedBy(Dimensions.extraSmall)) {
        items.forEach { ChatComponents.ClickableLabel(it) { onClick?.invoke() } }
    }
}
