// Shim: the tree's made-up name (package foundation) for foundation's Image(ImageBitmap) and
// Modifier.background, in the form Java callers call them: colors as packed Longs, Image with R8's
// arguments (bitmap, description, modifier, contentScale) and its default mask.
package foundation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale

object FoundationKt {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun image(
        bitmap: ImageBitmap, description: String?, modifier: Modifier?, contentScale: ContentScale?,
        composer: Composer, changed: Int, mask: Int,
    ) {
        val content: @Composable () -> Unit = {
            Image(bitmap, description, modifier ?: Modifier, contentScale = if (mask and 16 == 0) contentScale ?: ContentScale.Fit else ContentScale.Fit)
        }
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    @JvmStatic fun background(color: Long, modifier: Modifier, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}
