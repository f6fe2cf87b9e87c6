/*
 * Supplies LazyList content that emits one AwardRowCell per award and hands each cell the whole
 * list, the scroll state, the dividers, the sizes, the title and the content callback.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import kotlinx.coroutines.CoroutineScope

internal class AwardRowContent(
    val awards: ArrayList<Award>,
    val stageState: CoroutineScope,
    val theme: LazyListState,
    val dividers: ArrayList<*>,
    val itemWidth: Float,
    val itemSpacing: Float,
    val title: String,
    val content: (Award, Int) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Compose requires lazy item keys to be unique, so two awards with the same level here
        // would make the list throw.
        scope.items(awards, key = { it.level }) { award ->
            AwardRowCell(award, awards, stageState, theme, dividers, itemWidth, itemSpacing, title, content)
        }
    }
}
