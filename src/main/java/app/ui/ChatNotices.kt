package app.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

// The chat's notice and status lines (ChatContentLambda's tags 5 and 6), run on the caller's composer.

object ChatNotices {
    /** [text] as a notice, after [icon] when there is one; [kind] 0 is the plain notice. */
    @Suppress("UNCHECKED_CAST")
    fun notice(kind: Int, text: String, icon: ImageVector?, composer: Composer) {
        val content: @Composable () -> Unit = {
            androidx.compose.foundation.layout.Row {
                if (icon != null) Icon(icon, null)
                Text(text, color = AppTheme.labelStyle)
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

object StatusComponents {
    /** [text] as a status line in [modifier]. */
    @Suppress("UNCHECKED_CAST")
    fun statusText(changed: Int, default: Int, text: String, modifier: Modifier, composer: Composer) {
        val content: @Composable () -> Unit = { Text(text, modifier, color = AppTheme.labelStyle) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
