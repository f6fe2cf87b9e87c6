/*
 * Formats study replies. It splits dash-separated text lines into entries and builds "@LEXI"
 * messages that name the level, the stage or visit and the words. After a finished block it adds a
 * summary of missed answers. buildReply calls buildSummary, which uses buildStageText for its
 * prefix.
 */
package app.ui

import kotlinx.serialization.json.JsonObject

private val thinkPattern = Regex("(?s)<think>.*?(</think>|$)")

private val questionPattern = Regex("(?i)вариант|вопрос\\s*\\d|option|question\\s*\\d|\\b[a-d]\\)")

const val DEFAULT_VALUE = 0

/**
 * Each trimmed, non-blank line is split at its first " — ". A line with no dash, or a dash at its
 * start, goes whole into the middle field. Otherwise the text after the dash loses trailing
 * periods and is split at its first ": ", so "A — b: c." gives ("A", "b", "c").
 */
fun parseEntries(text: String): List<ParsedEntry> = buildList {
    text.lines().map { it.trim() }.filter { it.isNotEmpty() }.forEach { line ->
        val dash = line.indexOf(" — ")
        if (dash <= 0) {
            add(ParsedEntry("", line, ""))
            return@forEach
        }
        val head = line.substring(0, dash).trim()
        val body = line.substring(dash + 3).trim().trimEnd('.')
        val colon = body.indexOf(": ")
        add(
            if (colon <= 0) ParsedEntry(head, body, "")
            else ParsedEntry(head, body.substring(0, colon).trim(), body.substring(colon + 2).trim())
        )
    }
}

fun buildReply(progress: BlockItem, input: String, status: String, results: List<JsonObject>, items: List<JsonObject>): String {
    val stage = progress.stage
    val level = progress.level
    val words = progress.words.map { it.label.ifEmpty { it.text } }.filter { it.isNotEmpty() }.joinToString(", ")
    // An explicit "done" or "reviewed" status counts as finished; an empty status falls back to
    // the block's own status.
    val finished = status == "done" || status == "reviewed" || (status.isEmpty() && progress.status == "done")
    // Past the last study stage, a finished block gets a summary without results or stage text.
    if (finished && stage >= StudyUtils.stages.size) {
        return "@LEXI " + buildSummary(level, words, emptyList(), emptyList(), 0) + " " + Localization.format("ask_next")
    }
    // Visits are reported as a pair of consecutive numbers.
    val visit = (maxOf(1, stage) + 1) / 2 * 2
    val levelText = Localization.format("ask_level", level)
    val info = listOfNotNull(
        levelText.takeIf { level > 0 },
        Localization.format("ask_visit", visit - 1, visit)
    ).joinToString(", ")
    return "@LEXI " + Localization.format("ask_tests", info, "", words)
}

/**
 * stageIndex is one-based, so 1 reads the first stage. Out-of-range indexes drop the stage part, a
 * level of 0 or below drops the level part, and with both gone the result is empty.
 */
fun buildStageText(level: Int, stageIndex: Int): String {
    val prefix = Localization.format("ask_level", level)
    val stage = StudyUtils.stages.getOrNull(stageIndex - 1)
    return listOfNotNull(
        prefix.takeIf { level > 0 },
        stage?.let {
            Localization.format("ask_stage", stageIndex, Localization.format(it.second))
        }
    ).joinToString(", ")
}

fun buildSummary(
    level: Int,
    words: String,
    results: List<JsonObject>,
    items: List<JsonObject>,
    stage: Int
): String {
    // Stage text and words are joined by ": " and put before the passed phrase, skipping whichever
    // is empty.
    val passed = listOf(
        buildStageText(level, stage),
        words
    )
        .filter { it.isNotEmpty() }
        .joinToString(": ")
        .let { path ->
            var result = Localization.format("ask_passed")
            if (path.isNotEmpty()) {
                result = "$path. $result"
            }
            result
        }
    if (results.isEmpty()) return "$passed."

    // A result with no "correct" flag counts as missed.
    val missed = results.count { !it.getBoolean("correct", false) }
    val text = Localization.format("ask_summary", passed, results.size, missed)
    if (missed == 0) return text

    // Up to three distinct missed words, each with the given answer when it is short and plain.
    val misses = buildMap {
        results.filter { !it.getBoolean("correct", false) }.forEach { result ->
            val answer = result.getString("answer").trim()
            if (answer.isEmpty()) return@forEach

            // The index defaults to 0, and results pointing outside items are skipped.
            val item = items.getOrNull(result.getInt("index", 0))
                ?: return@forEach
            // The label falls back from word to word_id to question.
            val word = item.getString("word")
                .ifEmpty { item.getString("word_id") }
                .ifEmpty { item.getString("question") }
                .trim()
            // Only the first answer for a repeated word is kept, and buildMap keeps insertion
            // order, so take(3) yields the earliest misses.
            if (word.isNotEmpty() && !containsKey(word)) {
                put(word, answer)
            }
        }
    }.entries.take(3).map { entry ->
        val k = entry.key
        val answer = entry.value
        // An answer with '=' or '|', or one longer than 24 characters, leaves only the word.
        if (!answer.any { it == '=' || it == '|' } && answer.length <= 24) {
            Localization.format("ask_miss", k, answer)
        } else {
            k
        }
    }

    // Misses can still be empty when every missed result lacked an answer or a matching item.
    return if (misses.isEmpty()) text else "$text ${misses.joinToString(", ")}."
}
