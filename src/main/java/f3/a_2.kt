package f3

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/**
 * R8's lambda group f3.a_2 (kind first). Kind 9 (RowListContent): a table cell's composed modifier;
 * a long press on the cell ([first]) calls [second] (its dismiss).
 */
class a_2(val kind: Int, val first: Any?, val second: Any?) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? =
        (modifier as Modifier).pointerInput(first) { detectTapGestures(onLongPress = { (second as () -> Unit)() }) }
}
