package app.ui

// The study records StudyParser builds, under the names it calls them; most stand in the tree under
// another name, which stays the class.

// LevelInfo (the path's summary, read as a level by the map) is the map's, in MapParts.

/** The activity snapshot of /api/state (parseSnapshot): today, the days with their blocks, the words. */
typealias DayViewModel = ActivityData
typealias TodayStats = TodayStat
typealias DayRecord = ActivityDay
typealias WordRecord = ActivityWord
typealias LearningWord = LearnWord
typealias RecentItem = LearnedWord

/** One block of a day and the words answered in it. */
data class BlockRecord(val block: Int, val words: List<WordRecord>)

/** A word's tests (parseItemProgress). */
typealias ItemProgress = ItemTests

/** A word of the path's levels (parseLevels), with its senses, right/wrong pairs and forms table. */
fun NameRecord(
    position: Int, word: String, id: String, label: String, meaning: String, correct: Int, need: Int,
    senses: List<SenseRecord>, rule: String, trap: String, pronunciation: String, attempts: Int, pos: List<String>,
    related: List<String>, nextReviewAt: String, lines: List<String>, pairs: List<InfoRow>, table: List<SectionCard>,
    translations: Map<String, String>,
) = PathWord(position, word, id, label, meaning, correct, need, senses, rule, trap, pronunciation, attempts, pos, related, nextReviewAt, lines, pairs, table, translations)

/** The word's own text, which a label may replace. */
val PathWord.text: String get() = word

typealias SenseRecord = PathSense
typealias InfoRow = RulePair
typealias SectionCard = RuleRow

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

/** A French article's hint: the gender it marks, the article, how it reads and the note. */
data class ArticleHint(val gender: String, val article: String, val reading: String, val note: String)

/** A day's mark in the week strip. */
enum class DayStatus { Empty, Done, Wave }

/** The home bar's week: the streak, the seven days, today's share of its 40 tests, and whether today is done. */
typealias Week = CardData

fun Week(streak: Int, days: List<WeekDay>, todayProgress: Float, done: Boolean) = CardData(streak, ArrayList(days), todayProgress, done)

fun DayCell(date: String, status: DayStatus) = WeekDay(date, status)

/** A card side's answer style; StudyUtils keeps one for each side and reads nothing of it. */
class AnswerSet

/** A page of nine path levels: its index, first and last level, their mean progress, and whether the current level is on it. */
data class ChapterProgressPage(val page: Int, val min: Int, val max: Int, val progress: Float, val active: Boolean)
