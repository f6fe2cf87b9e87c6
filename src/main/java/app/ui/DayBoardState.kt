package app.ui

/**
 * pathAt indexes into path.
 */
data class DayBoardState(
    val days: List<DayArea>,
    val today: String,
    val open: String,
    val path: List<PathItem>,
    val pathAt: Int,
    val camera: DayCamera?,
    val all: Boolean
)
