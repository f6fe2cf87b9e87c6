/*
 * Splits levels into pages of nine and summarises one page; each level's progress comes from its
 * entry, with done counting as 1, or, when it has no entry, is 1 below current and 0 otherwise.
 */
package app.ui

private val galaxySpanChoices = listOf(2, 3, 4, 5, 6)
private val trufflePauseChoices = listOf(7, 8, 9, 10)

// Levels are shown nine to a page.
fun PathState.toPage(
    index: Int,
): ChapterProgressPage {
    val current = this.current
    val maxLevel = maxIndex()
    // Ceiling division, e.g. maxLevel 20 gives 3 pages, the last covering 19 to 20.
    val pages = (maxLevel + 8) / 9
    val page = index.coerceIn(0, pages - 1)
    val min = page * 9 + 1
    val max = minOf(min + 9 - 1, maxLevel)
    val levelProgress = (min..max).map { level ->
        levels.firstOrNull { it.level == level }?.let {
            if (it.state == "done") 1f else it.progress.coerceIn(0f, 1f)
        } ?: if (level < current) 1f else 0f
    }
    return ChapterProgressPage(
        page = page,
        min = min,
        max = max,
        progress = levelProgress.average().toFloat(),
        active = page == ((maxOf(1, current) - 1) / 9),
    )
}

fun PathState.maxIndex(): Int =
    maxOf(total, current, levels.maxOfOrNull { it.level } ?: 0, 1)
