package app.ui

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap

// The model popover's pieces (ModelPopoverContent).

/** Whether the screen is wide (600 dp or more across). */
object ScreenMode {
    @JvmStatic fun isWide(): Boolean = Resources.getSystem().configuration.screenWidthDp >= 600
}

object PopoverParts {
    /** A popover's header: its picture, title and subtitle, and a close button calling [onDismiss]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun Header(title: String, subtitle: String, image: ImageBitmap, onDismiss: () -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Row(Modifier.fillMaxWidth().padding(Dimensions.medium), verticalAlignment = Alignment.CenterVertically) {
                Image(image, null, Modifier.size(Dimensions.iconButton))
                Column(Modifier.weight(1f).padding(horizontal = Dimensions.medium)) {
                    Text(title, color = Palette.ink, fontSize = TextSizes.title)
                    Text(subtitle, color = Palette.secondaryText, fontSize = TextSizes.small)
                }
                CloseButton(onDismiss)
            }
        }
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}

/** R8's capture-free lambdas of the popover; kind 2, the model dropdown's opening and closing, which it needs nothing from. */
class tq(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}

/** The model dropdown's field: the chosen model's id ([selected] holds it). */
class dr(private val selected: MutableState<Any?>) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Text(selected.value as String? ?: "", color = Palette.ink) }
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
