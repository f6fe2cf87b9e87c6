package app.ui

/**
 * Reads the advice a word's rule text (or its status text) carries, as parseEntries reads a reply:
 * one entry a line, `key — rule: example`, e.g. `chat — masculin, le chat: Le chat dort.` gives the
 * key "chat", the rule "masculin, le chat" and the example "Le chat dort"; without ": " there is no
 * example, and a line without " — " is a rule with no key, which matches no word.
 */
object AdviceParser {
    fun parse(text: String): List<ParsedEntry> = parseEntries(text)
}

/** One line of advice: the word it is for, its rule and an example. */
data class ParsedEntry(val key: String, val rule: String, val example: String)
