package app.ui

/**
 * A marker carrying the banner kind and its spans.
 */
private data class Banner(val kind: BannerKind, val spans: ArrayList<Any>) : ScreenMarker
