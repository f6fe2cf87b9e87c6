package app.ui

/**
 * current and total are counts; levels is held as given.
 */
internal data class PathState(
    val current: Int,
    val total: Int,
    val levels: List<String>
)
