// Shim: R8's names for androidx.compose.foundation.lazy types, for Kotlin callers: h_2 = LazyListScope
// (a = items(count, key, contentType, itemContent); u_2.h = the default contentType), t_2 =
// LazyListItemInfo (a = index, p = offset, q = size), on LazyListState h() = layoutInfo, on
// LazyListLayoutInfo k = visibleItemsInfo, l/m = viewport start/end offset, n = totalItemsCount,
// o = reverseLayout; h0_2.a(index, composer, mask) = rememberLazyListState; on LazyListState i = its
// scrollable state, whose b() = isScrollInProgress.
package b0

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

typealias e0_2 = LazyListState
typealias h_2 = LazyListScope
typealias t_2 = LazyListItemInfo

@Suppress("UNCHECKED_CAST")
fun LazyListScope.a(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: Function4<*, *, *, *, *>) =
    items(
        count, key as ((Int) -> Any)?, contentType as (Int) -> Any?,
        erased<@Composable LazyItemScope.(Int) -> Unit>(itemContent),
    )

/** Erased, as a composable lambda (every FunctionN at once) fails Kotlin's arity-checked cast. */
@Suppress("UNCHECKED_CAST")
private fun <T> erased(value: Any?): T = value as T

object u_2 {
    @JvmField val h: (Int) -> Any? = { null }
}

val LazyListItemInfo.a: Int get() = index
val LazyListItemInfo.p: Int get() = offset
val LazyListItemInfo.q: Int get() = size

fun LazyListState.h(): LazyListLayoutInfo = layoutInfo

val LazyListState.i: ScrollableState get() = this

fun ScrollableState.b(): Boolean = isScrollInProgress

val LazyListLayoutInfo.k: List<LazyListItemInfo> get() = visibleItemsInfo
val LazyListLayoutInfo.l: Int get() = viewportStartOffset
val LazyListLayoutInfo.m: Int get() = viewportEndOffset
val LazyListLayoutInfo.n: Int get() = totalItemsCount
val LazyListLayoutInfo.o: Boolean get() = reverseLayout

object h0_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(initialFirstVisibleItemIndex: Int, composer: Composer, mask: Int): LazyListState {
        val remember: @Composable () -> LazyListState = {
            if (mask and 1 != 0) rememberLazyListState() else rememberLazyListState(initialFirstVisibleItemIndex)
        }
        return (remember as Function2<Composer, Int, LazyListState>).invoke(composer, 0)
    }
}
