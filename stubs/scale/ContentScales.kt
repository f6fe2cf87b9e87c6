// Shim: the tree's made-up name (package scale) for ui.layout's ContentScale, for Java callers: a
// backdrop's scale fills its box, cropping the overflow.
package scale

import androidx.compose.ui.layout.ContentScale

object ContentScales {
    @JvmField val DEFAULT: ContentScale = ContentScale.Crop
}
