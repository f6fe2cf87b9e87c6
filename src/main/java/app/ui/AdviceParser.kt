package app.ui

/**
 * Reads the advice a word's rule text (or its status text) carries: one entry a line, its fields
 * split by "|" as `key | rule | example`, e.g. `chat | masculin : le chat | Le chat dort.`. The
 * example may be left out; blank lines, and lines without a key or a rule, give no entry.
 */
object AdviceParser {
    data class Advice(val key: String, val rule: String, val example: String)

    fun parse(text: String): List<Advice> = text.lines().mapNotNull { line ->
        val fields = line.split('|').map { it.trim() }
        val key = fields[0]
        val rule = fields.getOrElse(1) { "" }
        if (key.isEmpty() || rule.isEmpty()) null else Advice(key, rule, fields.getOrElse(2) { "" })
    }
}
