// Shim: R8's lambda group o1.d_2 (kind first, then the captured function), for the kinds the app makes:
// 0 = CacheDrawScope.onDrawBehind's content lambda (androidx.compose.ui.draw: the block, then the
// content), 1/3 = the offset lambdas of slideInHorizontally/slideOutHorizontally (androidx.compose.animation:
// the full size's width through the given function, as an x offset).
package o1

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

@Suppress("UNCHECKED_CAST")
fun d_2(kind: Int, captured: Any?): Function1<Any?, Any?> = if (kind == 0) {
    { scope ->
        scope as ContentDrawScope
        (captured as Function1<Any?, Any?>).invoke(scope)
        scope.drawContent()
    }
} else {
    { size -> IntOffset((captured as Function1<Int, Int>).invoke((size as IntSize).width), 0) }
}
