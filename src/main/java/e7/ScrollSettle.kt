package e7

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

/** ScrollHandler's settle: the stepped scroller eases to the start of the item [index] holds. */
class ScrollSettle(
    private val scrollState: ScrollState,
    private val itemSize: Int,
    private val index: MutableIntState,
    completion: Any?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scrollState.animateScrollTo(index.intValue * itemSize)
    }
}
