package app.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap

/** A holder of the image views, called as IconViews.x. */
object IconViews {
    /** [image] as it is, in [modifier]. */
    @JvmStatic
    @Composable
    fun IconImage(image: ImageBitmap, modifier: Modifier = Modifier) = Image(image, null, modifier)
}
