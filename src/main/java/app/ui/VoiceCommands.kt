package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import app.session.FontStateSnapshot
import java.util.Locale

/**
 * Voice-command phrases and word lists, the phrase tokenizer and the planets index decoder.
 */
object VoiceCommands {
    /**
     * Keys are normalized phrases, and this map also holds Ukrainian and English phrases.
     */
    internal val commandsRu: Map<String, CommandAction> = buildActionMap(
        ZoomInCommand to normalizePhrases(
            "приблизь", "приблизься", "приближай",
            "ближе", "поближе", "крупнее",
            "увеличь", "наблизь", "ближче", "збільш",
            "zoom in", "closer", "come closer", "zoom",
        ),
        ZoomOutCommand to normalizePhrases(
            "отдали", "отдались", "отдаляй",
            "дальше", "подальше", "мельче", "уменьши",
            "віддали", "далі", "зменш",
            "zoom out", "farther", "back off",
        ),
        OverviewCommand to normalizePhrases(
            "весь космос", "покажи весь космос", "покажи всё",
            "космос", "обзор", "вселенная", "вся вселенная",
            "увесь космос", "покажи все", "всесвіт", "огляд",
            "overview", "whole cosmos", "the whole cosmos", "cosmos", "universe",
            "the universe", "show all", "show everything", "everything",
        ),
        MyLevelCommand to normalizePhrases(
            "мой уровень", "к моему уровню", "моему уровню",
            "где я", "текущий уровень", "мій рівень", "до мого рівня",
            "де я", "my level", "to my level", "where am i", "current level",
        ),
        OpenBoardCommand to normalizePhrases(
            "доска", "доску", "доска дня",
            "открой доску", "открой доску дня", "к доске",
            "моя доска", "сегодняшняя доска",
            "дошка", "дошку", "дошка дня",
            "відкрий дошку", "до дошки",
            "board", "the board", "open board", "open the board",
            "day board", "today's board", "my board",
        ),
        UndoCommand to normalizePhrases(
            "назад", "вернись", "обратно", "верни", "отмена", "повернись",
            "back", "go back", "undo",
        ),
    )

    internal val commandsFr: Map<String, CommandAction> = buildActionMap(
        ZoomInCommand to normalizePhrases(
            "zoomer", "plus près", "rapproche", "rapproche-toi", "approche", "agrandis",
        ),
        ZoomOutCommand to normalizePhrases(
            "dézoomer", "plus loin", "éloigne", "éloigne-toi", "recule", "réduis",
        ),
        OverviewCommand to normalizePhrases(
            "tout le cosmos", "vue d'ensemble", "l'univers", "tout voir",
        ),
        MyLevelCommand to normalizePhrases("mon niveau", "où suis-je", "à mon niveau"),
        OpenBoardCommand to normalizePhrases("ouvre le tableau", "le tableau du jour", "tableau du jour"),
        UndoCommand to normalizePhrases("retour", "reviens", "annule"),
    )

    /** A number with an optional ordinal suffix ("4й", "4th"); group 1 holds the number. */
    internal val ordinalPattern = Regex("""(\d{1,5})(?:й|ый|ий|ой|ом|м|th|st|nd|rd|e|eme|er|ere)?""")

    /** Text inside parentheses. */
    internal val parensPattern = Regex("\\([^)]*\\)")

    /** Words for "level" in each supported language. */
    internal val levelWords = setOf(
        "уровень", "уровня", "уровню", "уровнем", "уровне", "ур", "рівень", "рівня", "рівню", "рівні",
        "level", "lvl", "lv", "niveau",
    )

    /** Filler words: prepositions, "number", command verbs and ordinal suffixes. */
    internal val fillerWords = setOf(
        "к", "ко", "на", "в", "до", "й", "ый", "ий", "ой", "номер", "номеру",
        "go", "to", "the", "number", "no", "au", "le", "a",
        "открой", "покажи", "лети", "перейди",
        "відкрий", "open", "show", "fly", "va", "ouvre", "montre",
        // ordinal suffixes
        "th", "st", "nd", "rd", "e", "eme",
    )

    /** Possessive words ("my", "current"). */
    internal val possessiveWords = setOf(
        "мой", "моему", "моем", "мою", "моя", "моей", "мій", "моєму", "мого",
        "my", "mon", "ma", "текущий", "текущему", "current",
    )

    /** Words for "galaxy". */
    internal val galaxyWords = setOf(
        "галактика", "галактику", "галактике", "галактики", "галактикою", "галактиці", "galaxy", "galaxie",
    )

    /** Words that introduce a search without naming the thing: "покажи мне слово колесо". */
    internal val prepositionWords = setOf(
        "к", "в", "на", "до", "со", "с", "зі", "з",
        "словом", "слова", "слово", "где", "де", "про", "о", "об",
        "with", "the", "word", "of", "to", "de", "du", "la", "le", "mot", "avec", "ou", "est",
        "покажи", "открой", "лети", "відкрий", "show", "open", "fly", "go",
        "montre", "va",
    )

    /** Fixed search prefixes, longest first so "покажи мне" wins over "покажи". */
    internal val searchPhrases: List<List<String>> = listOf(
        "покажи мне", "покажи", "найди", "найти", "где слово", "где",
        "лети к", "лети ко", "лети в", "лети на",
        "полети к", "полетели к", "перейди к", "перейди в", "перейди на",
        "иди к", "открой", "приблизь к", "слово", "к", "ко",
        "покажи мені", "знайди", "де", "лети до", "перейди до", "відкрий", "до",
        "show me", "show", "find", "where is", "where s", "where",
        "go to", "fly to", "take me to", "zoom to", "zoom in on",
        "zoom on", "open", "the word", "word",
        "montre moi", "montre", "trouve", "où est", "où",
        "va à", "aller à", "vers", "le mot",
    ).map { tokenize(it).words }.sortedByDescending { it.size }

    /**
     * Sorted longest first so multi-word forms are tried before shorter ones. "s'il te plaît"
     * tokenizes to four words: s, il, te, plaît.
     */
    internal val politePhrases: List<List<String>> = listOf(
        "пожалуйста", "плиз", "будь ласка", "please", "pls", "s'il te plaît", "s'il vous plaît",
    ).map { tokenize(it).words }.sortedByDescending { it.size }

    /**
     * Words that may stand before a galaxy's or a word's name and are passed over: the search and
     * polite phrases' words, prepositions, fillers and possessives.
     */
    internal val skipWords = (searchPhrases + politePhrases).flatten().toSet() + prepositionWords + fillerWords + possessiveWords

    /** A galaxy option's label: its name in the app's language. */
    internal fun tune(group: Topic, input: String) = MapMath.topicLabel(group)

    /** Normalized keys for a list of phrases. */
    fun normalizePhrases(vararg phrases: String): List<String> =
        phrases.map { tokenize(it).toKey() }

    internal fun addNormalizedPhrase(out: LinkedHashSet<String>, phrase: String) {
        // Keys must come from tokenize(...).toKey() here and at lookup time, or phrases will not
        // match.
        val key = tokenize(phrase).toKey()
        // A phrase with no letters or digits, such as "?!", is skipped.
        if (key.isEmpty()) return
        out.add(key)
        // a key starting with "to " is also added without it
        if (key.startsWith("to ") && key.length > "to ".length) out.add(key.substring(3))
    }

    /** Maps every phrase of each pair to its action. */
    private fun buildActionMap(vararg entries: Pair<CommandAction, List<String>>): Map<String, CommandAction> =
        buildMap {
            for ((action, phrases) in entries) {
                // If a phrase appears under two actions, the later pair wins because put
                // overwrites.
                for (phrase in phrases) put(phrase, action)
            }
        }

    /** Lowercase, split into words made of letters and digits; each word is kept both as
     *  written and with its accents folded. */
    internal fun tokenize(text: String): FontStateSnapshot {
        val words = ArrayList<String>()
        val phonetics = ArrayList<String>()
        var word = StringBuilder()
        var phonetic = StringBuilder()
        // Locale.ROOT keeps lowercasing the same whatever the device locale is.
        for (ch in text.lowercase(Locale.ROOT)) {
            // combining diacritical marks are dropped
            if (ch in '\u0300'..'\u036F') continue
            // Any character that is not a letter or digit ends the current word. Runs of
            // separators add no empty words because of the isNotEmpty check.
            when {
                ch.isLetterOrDigit() -> {
                    word.append(ch)
                    phonetic.append(foldChar(ch))
                }

                word.isNotEmpty() -> {
                    words.add(word.toString())
                    phonetics.add(phonetic.toString())
                    word = StringBuilder()
                    phonetic = StringBuilder()
                }
            }
        }
        // This flushes the final word when the text does not end in a separator.
        if (word.isNotEmpty()) {
            words.add(word.toString())
            phonetics.add(phonetic.toString())
        }
        // words and phonetics are parallel lists of equal length, one entry per word.
        return FontStateSnapshot(words, phonetics)
    }

    /** Folds accented Latin letters and "ё" to their plain forms. */
    private fun foldChar(c: Char): String = when (c) {
        'ё' -> "е"
        'ç', 'č' -> "c"
        'à', 'á', 'â', 'ã', 'ä', 'å', 'ā' -> "a"
        'è', 'é', 'ê', 'ë', 'ē' -> "e"
        'ì', 'í', 'î', 'ï', 'ī' -> "i"
        'ñ' -> "n"
        'ò', 'ó', 'ô', 'õ', 'ö', 'ø', 'ō' -> "o"
        'ù', 'ú', 'û', 'ü', 'ū' -> "u"
        'ý', 'ÿ' -> "y"
        'œ' -> "oe"
        'æ' -> "ae"
        else -> c.toString()
    }

    /** Decodes an LXPL planets file: magic, version 1, a 32-bit count, then 16-bit entries. */
    @JvmStatic
    fun decodePlanets(bytes: ByteArray): IntArray {
        // The 12-byte minimum covers the magic, version and count, so the header reads below
        // cannot go out of bounds.
        if (bytes.size < 12 || bytes[0].toInt() != 'L'.code || bytes[1].toInt() != 'X'.code ||
            bytes[2].toInt() != 'P'.code || bytes[3].toInt() != 'L'.code
        ) throw ParseFailureException("not LXPL")
        val version = bytes.readUnsignedShort(4)
        // The version is the little-endian 16-bit value at offsets 4..5. Only 1 is accepted.
        if (version != 1) throw ParseFailureException("planets version $version", false, 0)
        // The count is a 32-bit little-endian value built from two 16-bit halves at offsets 8 and
        // 10. Bytes 8..11 = 03 00 01 00 give 3 or (1 shl 16) = 65539. Bytes 6..7 are not read.
        val children = bytes.readUnsignedShort(8) or bytes.readUnsignedShort(10).shl(16)
        // The file must be exactly the 12-byte header plus two bytes per entry. With children = 3
        // that is 18 bytes, and any trailing or missing byte fails.
        if (bytes.size != 12 + children * 2) {
            throw ParseFailureException("planets length ${bytes.size} for $children", false, 0)
        }
        // Each entry is unsigned, so values run 0..65535 and are never negative.
        return IntArray(children) { i -> bytes.readUnsignedShort(12 + i * 2) }
    }

    /**
     * Little-endian. Masking with 0xFF stops bytes of 0x80 and above from sign-extending, so 0x34,
     * 0x12 reads as 0x1234 and the result is always 0..65535.
     */
    private fun ByteArray.readUnsignedShort(offset: Int): Int =
        (this[offset].toInt() and 0xFF) or (this[offset + 1].toInt() and 0xFF).shl(8)

    @Composable
    internal fun obtainViewModel(interpreter: AppInterpreter, tag: String): ColorTable? {
        // The state is keyed on the normalized language, so two tags that normalize alike do not
        // restart the producer.
        val language = CallbackServer.normalizeLanguage(tag)
        // The value is null until the producer runs, and it restarts when either the interpreter
        // or the language changes. Callers must handle null on first composition.
        return produceState<ColorTable?>(null, interpreter, language) {
            value = ColorTable(interpreter, language)
        }.value
    }
}
