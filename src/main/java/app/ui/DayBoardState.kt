package app.ui

/**
 * pathAt indexes into path.
 */
data class DayBoardState(
    val days: List<Any?>,
    val today: String,
    val open: String,
    val path: List<Any?>,
    val pathAt: Int,
    val camera: AndroidTexture?,
    val all: Boolean
)
