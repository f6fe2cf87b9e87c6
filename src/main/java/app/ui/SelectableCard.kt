package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow

// ConditionalContent's pieces: a page's tile size, its card and the card's body.

/** A tile's size, in dp. */
class TileSize(val dp: Float)

/** A card showing [content] (a composable lambda), tinted when [selected]; a tap calls [onClick]. Drawn with the caller's composer. */
@Suppress("UNCHECKED_CAST", "UnusedReceiverParameter")
fun Components.SelectableCard(selected: Boolean, onClick: Function0<*>, modifier: Modifier, content: Function2<*, *, *>, composer: Composer, changed: Int) {
    val card: @Composable () -> Unit = {
        val shape = RoundedCornerShape(Corners.card)
        Box(
            modifier.clip(shape)
                .background(if (selected) AppTheme.accentColor.copy(alpha = 0.1f) else AppTheme.surfaceColor)
                .clickableShape(shape) { onClick() },
        ) {
            (content as Function2<Composer, Int, Unit>).invoke(currentComposer, 0)
        }
    }
    (card as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
}

/** A page's card body: the page's item as text, on one line while the card is not [visible]. */
class ItemCardContent(val items: List<Any?>?, val page: Int, val visible: Boolean, val size: TileSize) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            Text(
                items?.getOrNull(page)?.toString().orEmpty(),
                Modifier.padding(Dimensions.small),
                color = AppTheme.textColor,
                fontSize = TextSizes.body,
                maxLines = if (visible) Int.MAX_VALUE else 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer as Composer, (changed as Int) and 1)
        return Unit
    }
}
