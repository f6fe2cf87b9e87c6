/*
 * Renders one card as a full-size labeledButton showing its label, description and items. Clicking
 * stores the card in the shared expanded state.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** Draws one card tile; a click makes it the expanded one. */
class CardItem(val expanded: MutableState<IconSpec?>) {
    @Composable
    internal fun invoke(card: IconSpec, mod: Modifier, dragging: Boolean) {
        val label = card.label
        val description = card.description
        val items = card.items
        // remember(card) keeps the same click lambda until a different card is passed.
        labeledButton(label, description, items, remember(card) { { expanded.value = card } },
            mod.fillMaxSize())
    }
}
