// Shim: w8.c_2 is an R8 merge of unrelated statics, for Kotlin callers: a = LazyColumn (all arguments and
// the $default mask), b = LazyRow with R8's constant mask folded in (reverseLayout, userScrollEnabled and
// overscrollEffect defaulted: their placeholders are passed and ignored), x = Constraints.fitPrioritizingWidth.
// (The tree's jc/ descriptors also extend w8.c_2 as SerialKind's base: that is the library copy, not built.)
@file:Suppress("ClassName")

package w8

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints

object c_2 {
    @JvmStatic fun a(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        arrangement: Arrangement.Vertical?, alignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, overscrollEffect: OverscrollEffect?, content: Function1<*, *>,
        composer: Composer, changed: Int, mask: Int,
    ) = Lazy.column(
        modifier, state, contentPadding, reverseLayout, arrangement, alignment, flingBehavior,
        userScrollEnabled, overscrollEffect, content, composer, changed, mask,
    )

    @JvmStatic fun b(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?,
        arrangement: Arrangement.Horizontal?, alignment: Alignment.Vertical?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, overscrollEffect: OverscrollEffect?, content: Function1<*, *>,
        composer: Composer, changed: Int,
    ) = Lazy.row(
        modifier, state, contentPadding, false, arrangement, alignment, flingBehavior,
        userScrollEnabled, overscrollEffect, content, composer, changed, 8 or 128 or 256,
    )

    @JvmStatic fun x(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints =
        Constraints.fitPrioritizingWidth(minWidth, maxWidth, minHeight, maxHeight)
}
