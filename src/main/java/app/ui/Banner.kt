/*
 * Pairs a banner kind with its chat spans so it can serve as a ScreenMarker.
 */
package app.ui

data class Banner(val kind: BannerKind, val spans: List<ChatSpan>) : ScreenMarker
