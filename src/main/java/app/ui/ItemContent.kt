package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * An answer of AnswerListContent's list (its item content): the answer at the item's index, [itemHeight] dp high and
 * a [columnCount]th of the list wide, marked when it is the one chosen ([answerState]); a tap chooses it and scrolls
 * the list ([listState]) to it.
 */
class ItemContent(
    val answers: List<String>, val answerState: MutableState<String?>, val scope: CoroutineScope, val listState: LazyListState,
    val columnCount: Int, val itemHeight: Float,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?, index: Any?, composer: Any?, changed: Any?) {
        val i = index as Int
        val answer = answers[i]
        val content: @Composable () -> Unit = {
            Text(
                answer,
                with(item as LazyItemScope) { Modifier.fillParentMaxWidth(1f / columnCount.coerceAtLeast(1)) }.height(itemHeight.dp)
                    .clickable {
                        answerState.value = answer
                        scope.launch { listState.animateScrollToItem(i) }
                    },
                color = if (answerState.value == answer) AppTheme.accentColor else AppTheme.inkColor,
                fontSize = TextSizes.body,
            )
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer as Composer, (changed as Int) and 1)
    }
}
