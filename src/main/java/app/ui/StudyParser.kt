/*
 * Turns JSON payloads into the study screen's models: daily statistics, one word's test history,
 * levels with notes, and a full session snapshot. It also provides helpers that read those models
 * for the week strip, level status, local date and voice choice. parseSnapshot builds the
 * DayViewModel that todayDate, dayCounts and weekStrip read. parseSessionState calls isDue for
 * each item and ranks mastered counts against masteryMilestones. Current time is read from the
 * system clock in parseSessionState, todayDate and isDue's callers, so results depend on when they
 * run.
 */
package app.ui

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlin.math.max
import kotlin.math.roundToInt

// Рубежи числа освоенных слов; после последнего рубежа он и остаётся целью.
val masteryMilestones = listOf(5000, 10000, 15036)

/**
 * Lookup from lowercase provider keys to display names; three keys map to ChatGPT, so looking up a
 * key from a name gives no single answer.
 */
val aiProviderNames = mapOf(
    "chatgpt" to "ChatGPT",
    "gpt" to "ChatGPT",
    "openai" to "ChatGPT",
    "claude" to "Claude",
    "gemini" to "Gemini",
)

private val articleHints = listOf(
    ArticleHint("м. р.", "le", "лё", "le — м. р."),
    ArticleHint("ж. р.", "la", "ля", "la — ж. р."),
    ArticleHint("мн. ч.", "les", "ле", "les — мн. ч."),
    ArticleHint("перед гласной", "l'", "эль", "l' — перед гласной"),
)

private val frenchArticles = listOf("le", "la", "les", "l'")

// Разбор снимка статистики: сегодня, дни с блоками, изучаемые и выученные слова.
fun parseSnapshot(raw: JsonObject): DayViewModel {
    // today may be null; every TodayStats field below then falls back to an empty date or zero.
    val today = raw.getJsonObject("today")
    // Builds nested day, block and word records in the order of the JSON arrays, with no sorting
    // or merging of repeated dates.
    val days = raw.getChildren("days").map { day ->
        DayRecord(
            date = day.getString("date"),
            tests = day.getInt("tests"),
            answers = day.getInt("answers"),
            correct = day.getInt("correct"),
            incorrect = day.getInt("incorrect"),
            blocks = day.getChildren("blocks").map { block ->
                BlockRecord(
                    block = block.getInt("block"),
                    words = block.getChildren("words").map { word ->
                        WordRecord(
                            id = word.getString("id"),
                            label = word.getString("label"),
                            meaning = word.getString("meaning"),
                            answers = word.getInt("answers"),
                            correct = word.getInt("correct"),
                            incorrect = word.getInt("incorrect"),
                            lastAt = word.getString("last_at"),
                            translations = word.readStringMap("translations"),
                            targetLanguage = word.getString("targetLanguage"),
                        )
                    },
                )
            },
        )
    }
    // Local helper used only for the learned list below; each row carries mastered_at, whereas
    // learning rows carry correct, need and last_at instead.
    fun recent(key: String): List<RecentItem> = raw.getChildren(key).map { row ->
        RecentItem(row.getString("id"), row.getString("label"), row.getString("meaning"),
            row.getInt("block"), row.getString("mastered_at"), row.readStringMap("translations"),
            row.getString("targetLanguage"))
    }
    val learning = raw.getChildren("learning").map { row ->
        LearningWord(row.getString("id"), row.getString("label"), row.getString("meaning"),
            row.getInt("block"), row.getInt("correct"), row.getInt("need"), row.getString("last_at"),
            row.readStringMap("translations"), row.getString("targetLanguage"))
    }
    // The days list may also hold today's date; dayCounts ignores that entry and reads the today
    // object instead.
    return DayViewModel(
        timezone = raw.getString("timezone"),
        today = TodayStats(
            date = today?.getString("date").orEmpty(),
            tests = today?.getInt("tests") ?: 0,
            answers = today?.getInt("answers") ?: 0,
            correct = today?.getInt("correct") ?: 0,
            incorrect = today?.getInt("incorrect") ?: 0,
            words = today?.getInt("words") ?: 0,
        ),
        days = days,
        learning = learning,
        learned = recent("learned"),
    )
}

/**
 * Decides whether a word row is due for review at now, given in epoch milliseconds; a row without
 * next_review_at is due unless progress_status is set.
 */
fun isDue(row: JsonObject, now: Long): Boolean {
    // Прогресс есть, а дата следующего повторения не назначена — слово не к повторению.
    if (row.getString("progress_status").isNotEmpty() && row.findEntry("next_review_at") == null) return false
    val raw = row.findEntry("next_review_at") ?: return true
    // A next_review_at that is an object or array, not a primitive, counts as due.
    val primitive = raw as? JsonPrimitive ?: return true
    // Дата — миллисекунды числом или строкой либо ISO-время; нераспознанная дата считается наступившей.
    val epoch = primitive.longOrNull ?: primitive.content.toLongOrNull()
        ?: runCatching { Instant.parse(primitive.content).toEpochMilliseconds() }.getOrNull()
        ?: return true
    // Inclusive comparison: a review time equal to now is already due.
    return epoch <= now
}

// Прогресс одного слова: все его тесты.
fun parseItemProgress(raw: JsonObject): ItemProgress {
    // total and correct are taken as sent, not recounted from the tests list; a test without
    // correct counts as wrong.
    return ItemProgress(
        id = raw.getString("item_id"),
        label = raw.getString("label"),
        total = raw.getInt("total"),
        correct = raw.getInt("correct"),
        tests = raw.getChildren("tests").map { row ->
            TestRecord(
                at = row.getString("at"),
                sessionId = row.getString("session_id"),
                question = row.getString("question"),
                options = row.getStringList("options"),
                chosen = row.getString("chosen"),
                expected = row.getString("expected"),
                correct = row.getBooleanOrDefault("correct", false),
                exerciseType = row.getString("exercise_type"),
                errorType = row.getString("error_type"),
            )
        },
    )
}

// Уровни со словами, заметками к ним и прогрессом.
fun parseLevels(raw: JsonObject): LevelInfo = LevelInfo(
    current = raw.getInt("current"),
    total = raw.getInt("total"),
    levels = raw.getChildren("levels").map { level ->
        val levelNo = level.getInt("level")
        val state = level.getString("state")
        val review = level.getBooleanOrDefault("review", false)
        val words = level.getChildren("words").map { word ->
            val explain = word.getJsonObject("note")?.getJsonObject("explain")
            // A sense's gloss falls back to its ru field when gloss is empty.
            val senses = word.getJsonObject("note")?.getChildren("senses").orEmpty().map { sense ->
                SenseRecord(sense.getString("gloss").ifEmpty { sense.getString("ru") }, sense.getString("when"), sense.getString("example"), sense.getString("reading"), sense.getString("translation"))
            }
            // attempts is raised to at least correct, so a word never shows more correct answers
            // than attempts. Pairs without a right side and table rows without a form are dropped,
            // and words are sorted by position.
            NameRecord(
                position = word.getInt("position"),
                word = word.getString("word"),
                id = word.getString("item_id"),
                label = word.getString("label"),
                meaning = word.getString("meaning"),
                correct = word.getInt("correct"),
                need = word.getInt("need"),
                senses = senses,
                rule = word.getJsonObject("note")?.getString("rule").orEmpty(),
                trap = word.getJsonObject("note")?.getString("trap").orEmpty(),
                pronunciation = word.getString("pronunciation"),
                attempts = maxOf(word.getInt("attempts"), word.getInt("correct")),
                pos = word.getStringList("pos"),
                related = word.getJsonObject("note")?.getStringList("related").orEmpty(),
                nextReviewAt = word.getString("next_review_at"),
                lines = explain?.getStringList("lines").orEmpty(),
                pairs = explain?.getChildren("pairs").orEmpty().map { item -> InfoRow(item.getString("right"), item.getString("wrong")) }.filter { it.right.isNotEmpty() },
                table = explain?.getChildren("table").orEmpty().map { item -> SectionCard(item.getString("name"), item.getString("form")) }.filter { it.form.isNotEmpty() },
                translations = word.readStringMap("translations"),
            )
        }.sortedBy { it.position }
        // Accepts progress as a number or a numeric string, so "0.5" gives 0.5f; anything else
        // gives 0f.
        val progress = (level.findEntry("progress") as? JsonPrimitive)
            ?.content?.toDoubleOrNull()?.toFloat() ?: 0f
        // stage is clamped to the range of StudyUtils.stages, reps to 10..100, and into to at
        // least 0. Levels are then sorted by level number.
        BlockItem(
            level = levelNo,
            state = state,
            review = review,
            stage = level.getInt("stage", 1).coerceIn(1, StudyUtils.stages.size),
            reps = level.getInt("reps", 10).coerceIn(10, 100),
            words = words,
            progress = progress,
            tests = level.getInt("tests"),
            errors = level.getInt("errors"),
            note = level.getString("note"),
            into = level.getInt("into").coerceAtLeast(0),
        )
    }.sortedBy { it.level },
)

// Снимок сессии: словарь, предложения, очередь слов, счётчики и настройки.
fun parseSessionState(raw: JsonObject): StudySnapshot {
    // Without a languages object, the config has an empty defaultBase and no languages. Empty
    // direction, plural and script get the defaults ltr, one-many and latin.
    val languageConfig = raw.getJsonObject("languages")?.let { languagesRaw ->
        LanguageConfig(
            languagesRaw.getString("defaultBase"),
            languagesRaw.getChildren("languages").map { lang ->
                Language(
                    code = lang.getString("code"),
                    nativeName = lang.getString("nativeName"),
                    direction = lang.getString("direction").ifEmpty { "ltr" },
                    canBeBase = lang.getBooleanOrDefault("canBeBase", false),
                    canBeTarget = lang.getBooleanOrDefault("canBeTarget", false),
                    englishName = lang.getString("englishName"),
                    plural = lang.getString("plural").ifEmpty { "one-many" },
                    script = lang.getString("script").ifEmpty { "latin" },
                    speakers = lang.getString("speakers"),
                )
            },
        )
    } ?: LanguageConfig("", emptyList())
    val rules = raw.getJsonObject("rules")
    // Uses the rules list when it is non-empty, else defaultBase alone, else an empty list.
    val baseLanguages = rules?.getStringList("baseLanguages")?.takeIf { it.isNotEmpty() }
        ?: listOf(languageConfig.defaultBase).filter { it.isNotEmpty() }
    // uiLanguage is null unless the key is present and non-empty.
    val uiLanguage = rules?.takeIf { it.findEntry("uiLanguage") != null }?.getString("uiLanguage")?.takeIf { it.isNotEmpty() }
    // Repetitions are clamped to 10..100, so 250 becomes 100 and 3 becomes 10. The value is 10
    // when rules or the key is missing.
    val perProgress = rules?.takeIf { it.findEntry("repetitions") != null }
        ?.getInt("repetitions", 10)?.coerceIn(10, 100) ?: 10
    // Read once, so every isDue call in this parse compares against the same instant.
    val now = Clock.System.now().toEpochMilliseconds()
    val dictionary = mutableListOf<CardInfo>()
    val dictionaryById = mutableMapOf<String, CardInfo>()
    val itemsRaw = raw.getJsonObject("items")
    // Object keys are ignored and values that are not objects are skipped; dictionary order
    // follows the JSON object's entry order.
    itemsRaw?.entries?.forEach { (_, value) ->
        val row = value as? JsonObject ?: return@forEach
        val attempts = row.getInt("attempts")
        val correct = row.getInt("correct_answers")
        val total = max(10, perProgress)
        val locked = row.getBooleanOrDefault("locked", false)
        // Precedence: locked wins, then a known progress_status is kept. Otherwise status is
        // derived: with total 10 and no status, 12 correct gives mastered; 0 attempts gives new; a
        // due row gives review; any other row gives learning.
        val status = if (locked) "locked" else row.getString("progress_status").let { current ->
            if (current in listOf("practiced", "new", "learning", "review", "mastered")) current
            else if (row.getInt("correct_answers") >= total) "mastered"
            else if (row.getInt("attempts") <= 0) "new" else if (isDue(row, now)) "review" else "learning"
        }
        val id = row.getString("id")
        // percent example: 7 correct of 20 gives 35, and 25 of 20 gives 125, clamped to 100.
        // incorrect is never negative, and reviews falls back to attempts.
        val info = CardInfo(
            id = id,
            label = row.getString("label"),
            meaning = row.getString("meaning"),
            pronunciation = row.getString("pronunciation"),
            percent = ((correct * 100f / total).toInt()).coerceIn(0, 100),
            status = status,
            attempts = attempts,
            correct = correct,
            incorrect = max(0, attempts - correct),
            reviews = if (row.findEntry("reviews") != null) row.getInt("reviews") else attempts,
            score = row.getInt("score"),
            target = total,
            inputLanguage = row.getJsonObject("provenance")?.getString("source").orEmpty(),
            imported = false,
            due = isDue(row, now),
            translations = row.readStringMap("translations"),
            explanations = row.readStringMap("explanations"),
            targetLanguage = row.getString("targetLanguage"),
        )
        // dictionary keeps every row, even one with an empty id; the map skips empty ids, and a
        // later duplicate id replaces the earlier card in place.
        dictionary.add(info)
        if (id.isNotEmpty()) dictionaryById[id] = info
    }
    // Maps item id to sentence position; used only to sort the queue.
    val ordered = mutableMapOf<String, Int>()
    // Предложения задают порядок слов; слова словаря без предложения идут следом.
    val sentencesRaw = raw.getChildren("sentences")
    // Without sentences the list comes from the map, so rows with empty ids are left out.
    val sentences = if (sentencesRaw.isEmpty()) dictionaryById.values.toList() else {
        val list = mutableListOf<CardInfo>()
        val seen = mutableSetOf<String>()
        sentencesRaw.forEachIndexed { index, row ->
            val itemId = row.getString("item_id")
            // position defaults to the 1-based index, so a third row without position gets 3.
            if (itemId.isNotEmpty()) ordered[itemId] = row.getInt("position", index + 1)
            val source = itemId.takeIf { it.isNotEmpty() }?.let { dictionaryById[it] }
            if (source != null) {
                val text = row.getString("text")
                // Sentence text replaces the label on a copy; the card in dictionary keeps its own
                // label.
                list.add(if (text.isNotEmpty()) source.copy(label = text) else source)
                seen += itemId
            } else list.add(
                CardInfo(
                    id = row.getString("id"), label = row.getString("text"), pronunciation = "", meaning = "", percent = 0,
                    status = "new", attempts = 0, correct = 0, incorrect = 0, target = 10, imported = true,
                )
            )
        }
        // Dictionary words not seen in any sentence are appended in the map's insertion order.
        // Sentence-only placeholder cards are never in dictionary, so the counts below do not
        // include them.
        if (list.isEmpty()) dictionaryById.values.toList()
        else list.apply { dictionaryById.forEach { (id, info) -> if (id !in seen) add(info) } }
    }

    val mastered = dictionary.count { it.status == "mastered" }
    val learning = dictionary.count { it.status == "learning" }
    val practiced = dictionary.count { it.status == "practiced" }
    val review = dictionary.count { it.status == "review" }
    // Counts new, learning and practiced cards, but not review or mastered ones.
    val inProgress = dictionary.count { it.status == "new" || it.status == "learning" || it.status == "practiced" }
    val sessions = raw.getInt("sessions")
    // Ближайший ещё не достигнутый рубеж; после последнего целью остаётся он сам.
    val milestone = masteryMilestones.firstOrNull { mastered < it } ?: masteryMilestones.last()
    // Examples: 7200 mastered gives milestone 10000, index 1 and 72 percent. 16000 gives the last
    // milestone, 15036, and 106 percent, capped at 100. 0 gives 5000 and 0 percent.
    val milestoneIndex = masteryMilestones.indexOf(milestone)
    val pct = (mastered * 100f / milestone).roundToInt().coerceAtMost(100)
    // Positional arguments, so their order must match the SessionCounts constructor.
    val counts = SessionCounts(mastered, learning, practiced, review, milestoneIndex + 1, milestone, pct, sessions, inProgress)
    // Очередь: новые и ещё не подошедшие к повторению слова, по порядку предложений, не больше пяти.
    val fresh = dictionary.filter { it.status == "new" } + dictionary.filter { it.status == "learning" && !it.due }
    // New cards come before non-due learning cards. sortedBy is stable, and cards without a
    // sentence position go last. Only the first five are kept.
    val queue = (if (ordered.isNotEmpty()) fresh.sortedBy { ordered[it.id] ?: Int.MAX_VALUE } else fresh).take(5)
    // Due review or learning cards, weakest first by percent.
    val dueCards = dictionary.filter { (it.status == "review" || it.status == "learning") && it.due }
        .sortedBy { it.percent }
    val activeTargetLanguage = rules?.getString("activeTargetLanguage").orEmpty()
    // Any accent other than fr-FR, including a missing one, becomes fr-CA; any gender other than
    // male becomes female.
    val voiceAccent = if (rules?.getString("voiceAccent") == "fr-FR") "fr-FR" else "fr-CA"
    val voiceGender = if (rules?.getString("voiceGender") == "male") "male" else "female"
    // setupDone is true both when rules is missing and when the key is absent.
    val setupDone = rules?.getBooleanOrDefault("setupDone", true) ?: true
    val aiProvider = rules?.getJsonObject("aiSeen")?.getString("provider").orEmpty()
    return StudySnapshot(
        counts, sentences, queue, dueCards, baseLanguages, languageConfig.defaultBase, languageConfig,
        uiLanguage, activeTargetLanguage, voiceAccent, voiceGender, setupDone, aiProvider, perProgress,
    )
}

// Тесты и ответы за день: (tests, answers).
fun dayCounts(state: DayViewModel, date: LocalDate, today: LocalDate): Pair<Int, Int> {
    // Today's pair always comes from the today object. Other dates match DayRecord.date against
    // LocalDate's ISO string, and a date with no match gives (0, 0).
    return if (date == today) {
        state.today.tests to state.today.answers
    } else {
        state.days.find { it.date == date.toString() }.let { day ->
            (day?.tests ?: 0) to (day?.answers ?: 0)
        }
    }
}

/**
 * Levels above the passed stage are locked. A level on the passed stage is current until its state
 * is done. Lower stages count as passed.
 */
fun levelStatus(stage: Int, level: BlockItem): LevelStatus {
    if (level.state == "locked") return LevelStatus.Locked
    val size = StudyUtils.stages.size
    // With at least three stages and stage 2: a level at stage 3 is Locked, one at stage 2 not
    // done is Current, and one at stage 1 is Passed.
    val passed = stage.coerceIn(1, size)
    val current = level.stage.coerceIn(1, size)
    return when {
        current > passed -> LevelStatus.Locked
        level.state != "done" && passed == current -> LevelStatus.Current
        else -> LevelStatus.Passed
    }
}

fun todayDate(state: DayViewModel?): LocalDate {
    // A missing or unrecognized zone id falls back to the system default zone.
    val zone = runCatching { TimeZone.of(state?.timezone ?: "") }.getOrElse { TimeZone.currentSystemDefault() }
    return Clock.System.now().toLocalDateTime(zone).date
}

fun voiceName(accent: String, gender: String): String {
    // The key joins accent and gender with a hyphen, so fr-FR and male give fr-FR-male.
    return when ("$accent-$gender") {
        "fr-FR-female" -> "fr-FR-Studio-A"
        "fr-CA-male" -> "fr-CA-Neural2-B"
        "fr-FR-male" -> "fr-FR-Neural2-G"
        else -> "fr-CA-Neural2-C" // fr-CA-female и любое неизвестное сочетание
    }
}

fun weekStrip(state: DayViewModel?, today: LocalDate): Week {
    // Oldest first: index 0 is six days ago and index 6 is today.
    val dates = (0..6).map { today.minus(6 - it, DateTimeUnit.DAY) }
    if (state == null) {
        return Week(
            streak = 0,
            days = dates.map { DayCell(it.toString(), DayStatus.Empty) },
            todayProgress = 0f,
            done = false,
        )
    }
    val todayTests = state.today.tests.coerceAtLeast(0)
    val todayDone = todayTests >= 40 // 40 тестов за день — день выполнен

    fun counts(date: LocalDate): Pair<Int, Int> = dayCounts(state, date, today)
    val anchor = if (counts(today).let { it.first != 0 || it.second != 0 }) {
        today
    } else {
        today.minus(1, DateTimeUnit.DAY) // сегодня ещё пусто — серия считается со вчера
    }
    var streak = 0
    // Walks back one day at a time from anchor and stops at the first day with zero tests and
    // answers. Example: today empty, yesterday and the day before active, and three days ago empty
    // gives streak 2. Any activity counts, not the 40-test goal.
    while (true) {
        val (tests, answers) = counts(anchor.minus(streak, DateTimeUnit.DAY))
        if (tests == 0 && answers == 0) break
        streak++
    }
    // todayProgress is the share of the 40-test goal, so 10 tests give 0.25 and 60 are capped at
    // 1.
    return Week(
        streak = streak,
        days = dates.map { date ->
            val (tests, answers) = counts(date)
            DayCell(
                date = date.toString(),
                status = when {
                    // Today shows Empty without tests even if it has answers, Done at 40 or more
                    // tests, and Wave otherwise.
                    date == today -> when {
                        tests <= 0 -> DayStatus.Empty
                        todayDone -> DayStatus.Done
                        else -> DayStatus.Wave
                    }
                    // Past days count as Done on any tests or answers, regardless of the daily
                    // goal.
                    tests > 0 || answers > 0 -> DayStatus.Done
                    else -> DayStatus.Empty
                },
            )
        },
        todayProgress = (todayTests / 40f).coerceIn(0f, 1f),
        done = todayDone,
    )
}
