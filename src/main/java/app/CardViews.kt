package app

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.ui.AppTheme
import app.ui.TextSizes
import app.ui.cloud

/** What a card of LayoutRecompose shows: its title. */
class CardModel(val title: String)

/** An answer as LayoutRecompose's answer panel shows it. */
class AnswerItem(val text: String)

/** What a request form (RequestRecompose) asks for: its title. */
class RequestModel(val title: String)

/** The text a request form holds. */
class RequestState(val text: androidx.compose.runtime.MutableState<String>)

/** A card (LayoutRecompose's restart): [card]'s title over [content], at [value]'s opacity. */
@Composable
fun Card(card: CardModel, value: Float, modifier: Modifier, content: @Composable () -> Any?) {
    Column(modifier.alpha(value.coerceIn(0f, 1f)).cloud().padding(app.ui.Dimensions.medium)) {
        Text(card.title, color = AppTheme.ink, fontSize = TextSizes.title)
        content()
    }
}
