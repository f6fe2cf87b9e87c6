package app.ui

// The study records StudyParser builds, under the names it calls them; most stand in the tree under
// another name, which stays the class.

/** The activity snapshot of /api/state (parseSnapshot): today, the days with their blocks, the words. */
typealias DayViewModel = ActivityData

/** The session snapshot of /api/state (parseSessionState): counts, cards, queue, due cards and settings. */
typealias StudySnapshot = Report
typealias StudyReport = Report
typealias ItemCount = CardInfo
typealias WordItem = CardInfo
typealias Book = LanguageBook

/** The snapshot's counts: words by status, the mastery milestone reached and its share, sessions. */
data class SessionCounts(
    val mastered: Int,
    val learning: Int,
    val practiced: Int,
    val review: Int,
    val milestoneNumber: Int,
    val milestone: Int,
    val percent: Int,
    val sessions: Int,
    val inProgress: Int,
)
