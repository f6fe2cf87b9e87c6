package app.ui

/**
 * pathAt indexes into path.
 */
data class DayState(
    val days: List<DayArea>,
    val today: String,
    val open: String,
    val path: List<PathItem>,
    val pathAt: Int,
    val camera: DayCamera?,
    val all: Boolean
) {
    /** The open day's title and date: the Java views read them as fields. */
    @JvmField val primaryText: String = days.firstOrNull { it.id == open }?.short ?: ""
    @JvmField val secondaryText: String = days.firstOrNull { it.id == open }?.date ?: ""

    /** The board's base day, which a pinch away from the open day opens (BubbleStateCoroutine): today. */
    val base: String get() = today
}
