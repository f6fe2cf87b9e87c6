/*
 * Turns learning-path data into study rows, stage groupings and card details for the UI. PathWord
 * values become ItemRow entries with a progress percentage and a state. Level words are matched
 * against practice history and the running block by trimmed, lowercased word, label or id, and
 * sectionWords feeds wordsAtStage. buildStageHistory adds a stage to each history attempt and
 * attaches answer lines to the latest attempt of each block, while buildCardDetail merges senses,
 * advice notes and the word's own fields into a Teach.
 */
package app.ui

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object StudyUtils {
    /**
     * Builds a row for a bare word: the word is both id and label, progress and counts are zero,
     * the state is "new" and one repetition is required.
     */
    fun wordCard(word: String) = ItemRow(word, word, "", "", 0, "new", 0, 0, 0, repetitions = 1, planOnly = true)

    /**
     * Gives an icon and label key for each practice stage; a stage number is valid only within
     * 1..stages.size, so the highest stage is six.
     */
    val stages = listOf(
        Icons.CASE_UPPER to "stage_word",
        Icons.QUOTE to "stage_line",
        Icons.MESSAGE_SQUARE_TEXT to "stage_phrase",
        Icons.PAGE_ACTION to "stage_text",
        Icons.HOME_ALT to "stage_speech",
        Icons.LAYERS to "stage_repeat",
    )
    private val flipStyle = mapOf(true to AnswerSet(), false to AnswerSet())

    /**
     * A word whose need is zero is never mastered, however many answers are correct.
     */
    fun isMastered(word: PathWord) = word.need > 0 && word.correct >= word.need

    fun toItemRow(word: PathWord): ItemRow {
        // For example, 3 correct of a need of 4 gives 75, 6 of 4 is capped at 100, and a need of 0
        // gives 0.
        val need = word.need
        // Share of the required correct answers, as a percentage.
        val progress = ((if (need > 0) (word.correct.toFloat() / need).coerceIn(0f, 1f) else 0f) * 100).toInt()
        // Mastery is checked before attempts, so a word is "new" only when it is unmastered and
        // has never been tried.
        val state = if (isMastered(word)) "mastered" else if (word.attempts == 0) "new" else "learning"
        // An empty item id falls back to "#" plus the position and an empty label falls back to
        // the word; wrong is attempts minus correct, and repetitions is at least 1.
        return ItemRow(
            word.itemId.ifEmpty { "#${word.position}" },
            word.label.ifEmpty { word.word },
            word.meaning, word.pronunciation, progress, state,
            word.attempts, word.correct, word.attempts - word.correct, repetitions = need.coerceAtLeast(1), planOnly = false, translations = word.translations,
        )
    }

    /**
     * Levels are searched in order and the first matching word wins; an empty id is never
     * compared, and word and label match name case-insensitively. Returns null when nothing
     * matches.
     */
    fun findWordEntry(state: PathState, id: String, name: String): Pair<PathLevel, PathWord>? {
        for (level in state.levels) {
            level.words.firstOrNull { (id.isNotEmpty() && it.itemId == id) || it.word.equals(name, ignoreCase = true) || it.label.equals(name, ignoreCase = true) }?.let { return level to it }
        }
        return null
    }

    /**
     * An empty level counts as not mastered.
     */
    fun isSectionMastered(level: PathLevel) = level.words.isNotEmpty() && level.words.all { isMastered(it) }

    /**
     * Only short slash-separated lists count as answers: blank text, any comma, or a single phrase
     * of 24 or more characters gives an empty list. For example, "cat / kitty" gives two entries
     * and "cat" gives one.
     */
    fun splitAnswers(text: String): List<String> = if (text.isBlank() || ',' in text || (" / " !in text && text.length >= 24)) emptyList()
    else text.split(" / ").map { it.trim() }.filter { it.isNotEmpty() }

    /**
     * Uses the block's own stage when present and in range, then the first item's stage, and
     * otherwise 1, so a missing, zero or too-large stage is never returned.
     */
    fun stageOf(block: JsonObject): Int {
        val direct = block.getIntOrDefault("stage", 0)
        if (block.findEntry("stage") != null && direct in 1..stages.size) return direct
        val row = block.getChildren("items").firstOrNull()
        val rowStage = row?.getIntOrDefault("stage", 0) ?: 0
        if (row != null && row.findEntry("stage") != null && rowStage in 1..stages.size) return rowStage
        return 1
    }

    /**
     * Accepts "plan-" followed only by digits, so "plan-0007" qualifies, and so does "plan-" with
     * nothing after it.
     */
    fun isPlanId(value: String): Boolean = value.startsWith("plan-") && value.substring(5).all { it.isDigit() }

    fun sectionWords(state: PathState, level: Int, status: JsonObject?, history: List<JsonObject>): List<JsonObject> {
        val rows = state.levels.find { it.level == level }?.words ?: return emptyList()
        // Plan ids are left out here, so history entries match only by real words; only the
        // running-block check below also accepts plan ids.
        val wanted = rows.flatMap { listOf(it.word, it.label, it.itemId) }.map { it.trim().lowercase() }.filter { it.isNotEmpty() && !isPlanId(it) }.toSet()
        // Whether the running block practises words of this level, matched by word or plan id.
        val current = status?.let { block ->
            state.levels.find { it.level == level }?.let { target ->
                val wanted = target.words.flatMap { listOf(it.word, it.label, it.itemId) }.map { it.trim().lowercase() }.filter { it.isNotEmpty() && !isPlanId(it) }.toSet() + target.words.map { "plan-${it.position.toString().padStart(4, '0')}" }
                (block.getChildren("items").ifEmpty { listOfNotNull(block.getJsonObject("current")) }).any {
                    // Each item matches by its word_id or word against the level's words and its
                    // padded plan ids, so position 7 becomes plan-0007; the single current entry
                    // is checked only when the block has no items.
                    val id = it.getString("word_id").trim().lowercase()
                    val word = it.getString("word").trim().lowercase()
                    id in wanted || word in wanted
                }
            } ?: false
        } ?: false
        // The id stays empty unless the running block belongs to this level, and an empty id also
        // turns off the id match in the final filter.
        val currentId = status?.takeIf { current }?.getString("id").orEmpty()
        val recent = buildList {
            addAll(history)
            // The running block goes first when the history does not hold it yet.
            if (status != null && currentId.isNotEmpty() && history.none { it.getIdOrBlockId() == currentId }) {
                val results = status.getChildren("results")
                val correct = results.count { it.getBooleanOrDefault("correct", false) }
                // Almost counts only answers that are not also correct, so the three counts add up
                // to all results: 10 results with 6 correct and 2 almost give 2 wrong.
                val almost = results.count { it.getBooleanOrDefault("almost", false) && !it.getBooleanOrDefault("correct", false) }
                add(0, JsonObject(buildMap {
                    put("id", JsonPrimitive(currentId))
                    put("title", JsonPrimitive(status.getString("title")))
                    put("correct", JsonPrimitive(correct))
                    put("almost", JsonPrimitive(almost))
                    put("wrong", JsonPrimitive(results.size - correct - almost))
                    // The summary gets a stage only when the status stage is within range.
                    status.getIntOrDefault("stage", 0).takeIf { it in 1..stages.size }?.let { put("stage", JsonPrimitive(it)) }
                }))
            }
        }
        // && binds tighter than ||, so an entry passes either by matching the running block id or
        // by naming a non-plan word of this level.
        return recent.filter {
            currentId.isNotEmpty() && it.getIdOrBlockId() == currentId ||
            it.getStringList("words").map { value -> value.trim().lowercase() }.filter { value -> value.isNotEmpty() && !isPlanId(value) }.any { value -> value in wanted }
        }
    }

    /**
     * Entries at the exact stage win. If none match but any entry carries a stage, the result is
     * empty. Only when no entry has a stage at all are all level entries returned.
     */
    fun wordsAtStage(state: PathState, level: Int, stage: Int, history: List<JsonObject>, status: JsonObject?): List<JsonObject> {
        val mine = sectionWords(state, level, status, history)
        val direct = mine.filter { it.getIntOrDefault("stage", 0) == stage }
        return when {
            direct.isNotEmpty() -> direct
            mine.any { it.findEntry("stage") != null } -> emptyList()
            else -> mine
        }
    }

    fun buildStageHistory(history: List<JsonObject>, items: Map<String, JsonObject>): List<JsonObject> {
        val attempts = history.groupBy { it.getIdOrBlockId() }
        // Keeps the highest "n" per block id; answer lines go only to attempts at that maximum,
        // and every attempt tied at it gets them.
        val selected = attempts.mapValues { (_, rows) -> rows.maxOf { it.getIntOrDefault("n", 0) } }
        return history.map { attempt ->
            val status = items[attempt.getIdOrBlockId()]
            // The attempt's own stage is kept only when present and in range; otherwise it comes
            // from the block in items via stageOf, and stays null when the block is unknown.
            val stage = attempt.getIntOrDefault("stage", 0).takeIf { attempt.findEntry("stage") != null && it in 1..stages.size }
                ?: status?.let { stageOf(it) }
            // Answer lines are only attached to the latest attempt of a block.
            val lines = when {
                status == null -> emptyList()
                attempt.getIntOrDefault("n", 0) != selected[attempt.getIdOrBlockId()] -> emptyList()
                else -> {
                    val source = status.getChildren("items")
                    status.getChildren("results").mapNotNull { result ->
                        val card = source.getOrNull(result.getIntOrDefault("index", 0)) ?: return@mapNotNull null
                        // Results that have an excluded entry are left out, whatever its value.
                        if (result.findEntry("excluded") != null) return@mapNotNull null
                        // Expected answers are joined with " | ", falling back to the card's plain
                        // answer string when the list is empty.
                        val answers = card.getStringList("answer")
                        JsonObject(mapOf(
                            "question" to JsonPrimitive(card.getString("question")),
                            "answer" to JsonPrimitive(result.getString("answer")),
                            "expected" to JsonPrimitive(answers.joinToString(" | ").ifEmpty { card.getString("answer") }),
                            "correct" to JsonPrimitive(result.getBooleanOrDefault("correct", false)),
                            "options" to JsonArray(card.getStringList("options").map { JsonPrimitive(it) }),
                        ))
                    }
                }
            }
            // All attempt fields are copied, then the resolved stage overwrites any stored one,
            // and lines are added only when there are some.
            JsonObject(buildMap { attempt.forEach { (key, value) -> put(key, value) }; stage?.let { put("stage", JsonPrimitive(it)) }; if (lines.isNotEmpty()) put("lines", JsonArray(lines)) })
        }
    }

    fun buildCardDetail(word: PathWord, status: String): Teach {
        val refs = word.senses
        val target = word.label.ifEmpty { word.word }.trim()
        // Notes parsed from the word's rule are searched before those from status, and the first
        // whose key matches the label or the word is used.
        val note = (AdviceParser.parse(word.rule) + AdviceParser.parse(status)).firstOrNull { it.key.equals(target, ignoreCase = true) || it.key.equals(word.word.trim(), ignoreCase = true) }
        val generated = note?.rule
        // Meanings keep the order sense glosses, note answers, own meaning; later entries that
        // differ only by case are dropped.
        val meanings = buildList {
            refs.forEach { add(it.gloss) }
            addAll(splitAnswers(generated ?: ""))
            add(word.meaning)
        }.map { it.trim() }.filter { it.isNotEmpty() }.distinctBy { it.lowercase() }
        // The note text becomes the rule only when it is not an answer list, so it ends up in
        // meanings or rules but never in both.
        val rules = word.explain.map { it.trim() }.filter { it.isNotEmpty() }.ifEmpty {
            listOf(generated.orEmpty().takeIf { it.isNotBlank() && splitAnswers(it).isEmpty() }.orEmpty()).filter { it.isNotEmpty() }
        }
        // Sense examples come first, then the note's example with no translation or reading; blank
        // phrases are dropped, and a phrase repeated in a different case is kept once.
        val lines = buildList {
            refs.forEach { add(TeachLine(it.example.trim(), it.translation.trim(), it.reading.trim())) }
            add(TeachLine(note?.example.orEmpty().trim(), "", ""))
        }.filter { it.phrase.isNotEmpty() }.distinctBy { it.phrase.lowercase() }
        return Teach(
            meanings = meanings, explain = rules,
            lines = lines,
            trap = word.trap.trim(), pos = word.pos, related = word.related,
            nextReview = word.nextReview, pairs = word.pairs, forms = word.forms,
        )
    }
}
