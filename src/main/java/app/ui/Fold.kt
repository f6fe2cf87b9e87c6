/*
 * Pairs a ChatSpan title with ScreenMarker blocks as BannerContent.
 */
package app.ui

data class Fold(val title: List<ChatSpan>, val blocks: List<ScreenMarker>) : BannerContent
