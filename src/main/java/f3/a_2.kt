package f3

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import app.ui.AppTheme
import app.ui.PressState

/**
 * R8's lambda group f3.a_2 (kind first). Kind 9 (RowListContent): a table cell's composed modifier;
 * a long press on the cell ([first]) calls [second] (its dismiss). Kind 5 (ComposeSlot's press glow):
 * while [first]'s (a PressState's) source is pressed, the accent's wash fills the shape [second] behind the content.
 */
class a_2(val kind: Int, val first: Any?, val second: Any?) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? = when (kind) {
        5 -> {
            val glow: @Composable () -> Modifier = {
                val pressed by (first as PressState).interactionSource.collectIsPressedAsState()
                if (pressed) (modifier as Modifier).background(AppTheme.accentColor.copy(alpha = 0.12f), second as Shape) else modifier as Modifier
            }
            (glow as Function2<Composer, Int, Any?>).invoke(composer as Composer, 0)
        }
        else -> (modifier as Modifier).pointerInput(first) { detectTapGestures(onLongPress = { (second as () -> Unit)() }) }
    }
}
