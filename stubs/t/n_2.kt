// Shim: R8's merged static form of foundation facades (androidx.compose.foundation): b/c/d = Image
// (Painter / ImageVector / ImageBitmap), f = background,
// t = verticalScroll, p = rememberScrollState, a = Canvas, j = clickable, l = combinedClickable (an int last is the real
// method's $default mask, bit n: parameter n defaulted).
package t

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.Shape

object n_2 {
    @JvmStatic fun a(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) =
        Foundation.canvas(modifier, onDraw, composer, changed)

    @JvmStatic fun b(
        painter: Painter, description: String?, modifier: Modifier, contentScale: ContentScale, colorFilter: ColorFilter?,
        composer: Composer, changed: Int,
    ) = Foundation.image(painter, description, modifier, contentScale, colorFilter, composer, changed)

    @JvmStatic fun c(
        vector: ImageVector, description: String?, modifier: Modifier, colorFilter: ColorFilter?, composer: Composer, changed: Int, mask: Int,
    ) = Foundation.image(vector, description, modifier, colorFilter, composer, changed, mask)

    /** Image(ImageBitmap) with its description and modifier; the mask (R8's $default) leaves the alignment and the
     *  rest at their defaults, as its callers do. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun d(bitmap: ImageBitmap, description: String?, modifier: Modifier, alignment: Any?, composer: Composer, changed: Int, mask: Int) {
        val content: @Composable () -> Unit = { Image(bitmap, description, modifier) }
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }

    @JvmStatic fun f(color: Long, modifier: Modifier, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    fun f(color: Color, modifier: Modifier, shape: Shape): Modifier = modifier.background(color, shape)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun j(modifier: Modifier, interactionSource: MutableInteractionSource?, enabled: Boolean, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(interactionSource, null, enabled = mask and 4 != 0 || enabled, onClick = onClick as () -> Unit)

    /** combinedClickable with an interaction source, no indication, and a long click; [mask] bit 2 leaves it enabled. */
    @OptIn(ExperimentalFoundationApi::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun l(
        modifier: Modifier, interactionSource: MutableInteractionSource?, enabled: Boolean, onClick: Function0<*>, onLongClick: Function0<*>?, mask: Int,
    ): Modifier = modifier.combinedClickable(
        interactionSource, null, enabled = mask and 4 != 0 || enabled, onLongClick = onLongClick as (() -> Unit)?, onClick = onClick as () -> Unit,
    )

    @JvmStatic fun p(composer: Composer): ScrollState = Foundation.rememberScrollState(composer)

    @JvmStatic fun t(modifier: Modifier, state: ScrollState, enabled: Boolean, mask: Int): Modifier =
        modifier.verticalScroll(state, enabled = mask and 2 != 0 || enabled)
}
