package effects

import androidx.compose.runtime.MutableState
import app.ui.ImageJobAction
import kotlin.coroutines.Continuation

/** BoxWithConstraintsPager's effect on each page it comes to ([page]): the pager rests there, so snapping is on
 *  ([snapping]) and the arrows may show. */
class PageEffect(val page: Int, completion: Continuation<Unit>?, val snapping: MutableState<Boolean>) : ImageJobAction<Unit>(2, completion) {
    override suspend fun run() {
        snapping.value = true
    }
}
