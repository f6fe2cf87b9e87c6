package app.ui

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Style for each option mark. */
val optionStyles = mapOf("right" to rightStyle, "wrong" to wrongStyle)

/** Color for each option mark. */
val optionColors = mapOf(
    "right" to rightColor,
    "wrong" to wrongColors.getValue(false),
    "almost" to almostColor,
)

/** Replaces each parenthesized part, with the spaces around it, by one space, then trims. */
internal fun stripParentheses(text: String): String =
    text.replace("\\s*\\([^)]*\\)\\s*".toRegex(), " ").trim()

/** Leading letter capitalized, rest of string left untouched. */
internal fun capitalizeFirstLetter(s: String): String {
    val i = s.indexOfFirst { it.isLetter() }
    if (i < 0) return s
    // uppercase() may return more than one character, for example "ß" becomes "SS".
    return s.substring(0, i) + s[i].uppercase() + s.substring(i + 1)
}

/** The options that get a mark for this answer, or all of [options] when none does. */
internal fun markedOptions(picked: String, options: List<String>, grade: String, expected: String): List<String> {
    val marked = options.filter { gradeOption(it, picked, grade, expected).isNotEmpty() }
    // Falling back to all options keeps the list from being empty when nothing is picked or right.
    return if (marked.isEmpty()) options else marked
}

internal fun equalsIgnoreCase(left: String, right: String): Boolean =
    left.trim().lowercase() == right.trim().lowercase()

/** True if [option] matches one of the entries of [raw] (` · `- or ` | `-separated), case-insensitively,
  * either as written or with parenthesized parts stripped on both sides. */
internal fun matchesAnyOption(option: String, raw: String): Boolean {
    if (raw.isBlank()) return false
    // Only separators with surrounding spaces split. A bare "|" or "·" stays inside an entry.
    val options = raw.split(Regex(" · | \\| "))
    for (o in options) {
        val t = o.trim()
        if (t.isEmpty()) continue
        if (equalsIgnoreCase(option, t) ||
            equalsIgnoreCase(stripParentheses(option), stripParentheses(t))
        ) return true
    }
    return false
}

/** Mark of an option: "right", "almost", "wrong" (picked but not right), or "" (neither picked nor right). */
internal fun gradeOption(option: String, picked: String, grade: String, expected: String): String {
    val isPicked = matchesAnyOption(option, picked)
    val isRight = matchesAnyOption(option, expected)
    // A picked option counts as right under "correct" and "meaning" grades even if it is not in
    // the expected list.
    if (isRight || (grade == "correct" || grade == "meaning") && isPicked) return "right"
    if (grade == "almost" && isPicked) return "almost"
    if (isPicked) return "wrong"
    return ""
}

/** Appends a period unless the text already ends with `.`, `?`, `!`, an ellipsis, `»` or a quote. */
internal fun ensureTerminalPunctuation(s: String): String {
    val last = s.trimEnd().lastOrNull()
    // Only a trailing straight double quote counts, not curly quotes.
    return if (last != null && last in ".?!…»\"") s else s.trimEnd() + "."
}

/** Whole answer as one string: entries joined by " · ". */
internal fun answerText(test: JsonObject): String {
    val list = AnswerViews.stringList(test, "answer")
    return if (list.isNotEmpty()) list.joinToString(" · ") else AnswerViews.string(test, "answer")
}

/** True if the text has letters and no Cyrillic characters. */
internal fun isLatinText(s: String): Boolean {
    // 0x0400..0x04FF is the basic Cyrillic block. Supplementary Cyrillic ranges are not checked.
    for (c in s) if (c.code in 0x0400..0x04FF) return false
    return s.any { it.isLetter() }
}

/** The translation, or if empty, the text after the `:` in the question. */
internal fun translationOrFallback(question: String, translation: String): String {
    val t = translation.trim()
    if (t.isNotEmpty()) return t
    val i = question.indexOf(':')
    return if (i >= 0) question.substring(i + 1).trim() else ""
}

/** Splits the French text into words; a token made only of sentence punctuation joins the previous word. */
internal fun splitWords(french: String): ArrayList<String> {
    val tokens = french.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
    val result = ArrayList<String>()
    for (tok in tokens) {
        // A punctuation token with no word before it is kept as its own entry.
        if (tok.all { it in ".?!…" } && result.isNotEmpty()) {
            result[result.lastIndex] = result.last() + " " + tok
        } else {
            result.add(tok)
        }
    }
    return result
}

/** True if any entry is not exactly one character long. */
internal fun hasMultiCharWord(answer: List<String>): Boolean = answer.any { it.length != 1 }

/** Trims the text and drops its trailing `.`, `?`, `!`, `…` and `,`. */
internal fun stripTrailingPunctuation(text: String): String =
    text.trim().trimEnd('.', '?', '!', '…', ',').trim()

/** The next index while the test is open and has one, otherwise the number of answered items. */
internal fun progressIndex(test: JsonObject?): Int {
    if (test == null) return 0
    val next = AnswerViews.element(test, "next")
    // "next" is used only when it is a primitive on an open test. Otherwise progress falls back to
    // "answered".
    if (AnswerViews.string(test, "status") == "open" && next is JsonPrimitive) {
        return AnswerViews.intOrDefault(test, "next", 0)
    }
    return AnswerViews.intOrDefault(test, "answered", 0)
}

/** Gives each value the trailing punctuation of its key when the value does not end with punctuation itself. */
internal fun copyTrailingPunctuation(pairs: Map<String, String>): LinkedHashMap<String, String> =
    pairs.mapValuesTo(LinkedHashMap(pairs.size)) { (key, value) ->
        val suffix = key.trimEnd().takeLastWhile { it in ".?!…," }
        val last = value.trimEnd().lastOrNull()
        // A blank value still receives the key's punctuation, since its last character is null.
        if (suffix.isNotEmpty() && (last == null || last !in ".?!…,")) value.trimEnd() + suffix else value
    }

/** Grade of a class row: the first flag set among meaning, almost and correct, else "wrong". */
internal fun gradeOf(row: JsonObject): String = when {
    // The order sets precedence: a row flagged both meaning and correct grades as "meaning".
    AnswerViews.boolOrDefault(row, "meaning", false) -> "meaning"
    AnswerViews.boolOrDefault(row, "almost", false) -> "almost"
    AnswerViews.boolOrDefault(row, "correct", false) -> "correct"
    else -> "wrong"
}

/** True if every expected word, ignoring case and trailing punctuation, is among [answerWords];
  * extra words are fine, and an empty side always matches. */
internal fun matchesExpected(expected: String, answerWords: List<String>): Boolean {
    // Both whitespace and " · " separators count, so several expected entries form one bag of
    // words.
    val want = expected.split("\\s+|·".toRegex()).map { stripTrailingPunctuation(it) }.filter { it.isNotEmpty() }
    // An empty expected or answer side is treated as a match, not as a failure.
    if (want.isEmpty() || answerWords.isEmpty()) return true
    val have = answerWords.map { stripTrailingPunctuation(it) }
    return want.all { w -> have.any { equalsIgnoreCase(it, w) } }
}

/** True if the list is non-empty and every entry is a single character. */
internal fun isValidAnswerList(answer: List<String>): Boolean =
    answer.isNotEmpty() && !hasMultiCharWord(answer)

/**
 * Feedback for [statementId]. For the statement being fetched, [current] is kept, or gets the chosen answer of the
 * matching class row when it has none yet; for another statement, new feedback is built from its class row.
 */
internal fun updateRow(
    statementId: Int,
    fetchId: Int,
    current: ClassFeedback?,
    test: JsonObject,
    classRows: List<JsonObject>,
): ClassFeedback? {
    // A row without an "index" counts as index 0, so statement 0 can match such a row.
    val s = classRows.find { AnswerViews.intOrDefault(it, "index", 0) == statementId }
    if (statementId == fetchId) {
        // A negative "at" marks feedback not yet tied to a statement. Feedback for another
        // statement falls through to null.
        if (current != null && (current.at < 0 || current.at == statementId)) {
            // Only a blank chosen answer is filled from the class row. A missing row or answer
            // leaves it blank.
            val chosen = if (current.chosen.isBlank()) s?.let { AnswerViews.string(it, "answer") } ?: "" else current.chosen
            // Returning the same instance when nothing changed lets callers compare by identity.
            return if (chosen.isEmpty() || chosen == current.chosen) current else current.copy(chosen = chosen)
        }
    } else if (s != null) {
        return ClassFeedback(
            grade = gradeOf(s), expected = answerText(test), explanation = AnswerViews.string(test, "explanation"),
            word = AnswerViews.string(test, "word"), pronunciation = AnswerViews.string(test, "pronunciation"),
            chosen = AnswerViews.string(s, "answer"), at = -1,
        )
    }
    return null
}

/** Pairs each word of [answer] with the word at the same place in [translation]; the last word takes the rest.
  * Empty unless there are at least two words and as many translated words. */
internal fun alignTranslations(answer: String, translation: String): Map<String, String> {
    val words = splitWords(answer)
    val glosses = splitWords(translation)
    // Fewer translated words than answer words means no reliable alignment, so nothing is paired.
    if (words.size < 2 || glosses.size < words.size) return emptyMap()
    return words.mapIndexed { i, w ->
        val gloss = if (i < words.lastIndex) glosses[i] else glosses.drop(i).joinToString(" ")
        w to gloss
    }.toMap()
}

/**
 * Builds the reading line: each reading word takes the trailing punctuation of its French word (when the counts
 * differ, the last one takes the answer's final punctuation) and the first letter is capitalized. When every French
 * word has an IPA entry, looked up whole or by its hyphen-separated parts, the IPA follows in parentheses.
 */
internal fun buildReadingWithIpa(
    answer: String,
    reading: String,
    ipa: Map<String, String>,
): String {
    val readingWords = reading.trim().split("\\s+".toRegex())
        .filter { w -> w.any { it.isLetter() } }
    if (readingWords.isEmpty()) return ""

    val frWords = splitWords(answer)
        .filter { w -> w.any { it.isLetter() } }
    // With mismatched counts, per-word punctuation cannot be paired. Only the answer's final
    // punctuation is moved onto the last reading word.
    val fromSuffix = if (frWords.size != readingWords.size) {
        val suffix = answer.trimEnd().takeLastWhile { it in ".?!…," }
        readingWords.dropLast(1) + (readingWords.last()
            .trimEnd { it in ".?!…," } + suffix)
    } else frWords.zip(readingWords) { f, r ->
        r.trimEnd { it in ".?!…," } + f.trimEnd().takeLastWhile { it in ".?!…," }
    }
    val reading2 = capitalizeFirstLetter(fromSuffix.joinToString(" "))

    // The whole-word entry wins. A hyphenated word falls back to its parts joined by ".", and one
    // unknown part yields nothing.
    fun lookup(w: String): String =
        ipa[ipaKey(w)]?.takeIf { it.isNotEmpty() } ?: run {
            val parts = normalizeToken(w).split('-').filter { it.isNotEmpty() }
            if (parts.size < 2) return@run ""
            val mapped = parts.map { ipa[ipaKey(it)] ?: "" }
            if (mapped.any { it.isEmpty() }) "" else mapped.joinToString(".")
        }

    val wordIpa = frWords.map(::lookup)
    if (wordIpa.isEmpty()) return reading2
    // IPA is shown only when every French word resolves, never partially.
    if (wordIpa.any { it.isEmpty() }) return reading2
    return "$reading2 (${wordIpa.joinToString(" ")})"
}
