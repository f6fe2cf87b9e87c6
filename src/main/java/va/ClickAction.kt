package va

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A palette swatch's tap: its palette becomes the selection, and the list scrolls it to its place. */
class ClickAction(
    private val palette: String,
    private val scope: CoroutineScope,
    private val selected: MutableState<String>,
    private val listState: LazyListState,
    private val index: Int,
    private val scrollOffset: Int,
) : () -> Unit {
    override fun invoke() {
        selected.value = palette
        scope.launch { listState.animateScrollToItem(index, scrollOffset) }
    }
}
