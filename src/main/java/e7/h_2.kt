package e7

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/** SearchJump's scroll: the chat's list shows the message at [index]. */
class h_2(
    private val listState: LazyListState,
    messages: List<*>,
    private val index: Int,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = listState.animateScrollToItem(index)
}
