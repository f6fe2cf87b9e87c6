package app

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.ui.AnswerViews

/** Pages (LayoutRecompose's restart): a tab for each of [items], [page] marked (a tap gives its index), over [content]. */
@Composable
fun Pager(items: List<*>, page: Int, onSelect: (Int) -> Unit, value: Float, content: @Composable () -> Any?) {
    Column(Modifier.alpha(value.coerceIn(0f, 1f))) {
        AnswerViews.OptionList(items, page, items.size, onSelect)
        content()
    }
}
