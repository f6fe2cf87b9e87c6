package app.ui

/**
 * current and total are counts; levels is held as given.
 */
data class PathState(
    val current: Int,
    val total: Int,
    val levels: List<PathLevel>
)

typealias LevelPath = PathState

// The level the learner is on.
val PathState.level: Int
    get() = current

object PathLevels {
    fun count(path: PathState): Int = path.total
}
