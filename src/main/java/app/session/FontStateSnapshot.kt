package app.session

/** A phrase as VoiceCommands.tokenize splits it: its words as written (parts) and with accents folded (words). */
class FontStateSnapshot(val parts: List<String>, val words: List<String>) {
    /** The folded words joined by single spaces: the key that phrases are looked up by. */
    fun normalized() = words.joinToString(" ")

    fun toKey() = normalized()
}
