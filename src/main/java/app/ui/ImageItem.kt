/*
 * Holds a caption and URL as BannerContent, with its own toString.
 */
package app.ui

data class ImageItem(
    val caption: String,
    val url: String,
) : BannerContent {
    override fun toString(): String = "Image(caption=$caption, url=$url)"
}
