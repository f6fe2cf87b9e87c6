package app.ui

object TextNormalizer {

    // Accented letters and ligatures mapped to their bare ASCII spelling.

    private val accentMap: Map<Char, String> = mapOf(

        'à' to "a",

        'â' to "a",

        'ä' to "a",

        'ç' to "c",

        'é' to "e",

        'è' to "e",

        'ê' to "e",

        'ë' to "e",

        'î' to "i",

        'ï' to "i",

        'ô' to "o",

        'ö' to "o",

        'ù' to "u",

        'û' to "u",

        'ü' to "u",

        'ÿ' to "y",

        'œ' to "oe",

        'æ' to "ae"

    )

    /** Replaces each accented letter or ligature with its bare ASCII spelling. */

    fun stripAccents(s: String): String = buildString(s.length) {

        // Characters not in the map, including uppercase accented letters, are copied unchanged.
        for (ch in s) append(accentMap[ch] ?: ch.toString())

    }

    /**

     * If the text before " (" has the same letters as one of [displayed], returns the rest
     * after that space (trimmed), or "" when there is no " (". Otherwise returns [voiced].

     */

    fun extractAlternate(voiced: String, vararg displayed: String): String {

        // Only a space followed by an opening parenthesis counts as a separator; "word(x)" is kept
        // whole.
        val paren = voiced.indexOf(" (")

        val head = if (paren >= 0) voiced.substring(0, paren) else voiced

        for (shown in displayed) {

            if (head sameLetters shown) {

                // Example: "chat (cat)" with displayed "Chat" returns "(cat)", since the substring
                // keeps the parenthesis.
                return if (paren >= 0) voiced.substring(paren + 1).trim() else ""

            }

        }

        // Returned unchanged when no displayed form matches, including when displayed is empty.
        return voiced

    }

    /**
     * Two strings without any letters are never equal here, so punctuation-only text never
     * matches.
     */
    infix fun String.sameLetters(right: String): Boolean =

        this.lettersOnly().isNotEmpty() &&

                this.lettersOnly() == right.lettersOnly()

    fun String.lettersOnly(): String =

        lowercase().filter { it.isLetter() }

    /**

     * Returns the first of answer, word and the cleaned question that contains a letter
     * and no Cyrillic character, or [answer] when none does.
     */

    fun pickAnswerText(question: String, word: String, answer: String): String {

        // Covers the basic Cyrillic block only; supplement letters are not detected.
        fun hasCyrillic(s: String): Boolean = s.any { it in '\u0400'..'\u04FF' }

        fun hasLetter(s: String): Boolean = s.any { it.isLetter() }

        val candidates = listOf(answer, word, question.cleanQuestion())

        // Example: answer "кот", word "cat" yields "cat"; if all three contain Cyrillic or no
        // letter, answer is returned even though it failed the test.
        return candidates.firstOrNull { !hasCyrillic(it) && hasLetter(it) }

            ?: answer

    }

}
