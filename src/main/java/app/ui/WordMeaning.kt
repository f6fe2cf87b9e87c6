/*
 * Value holder pairing a word with its meaning as BannerContent; equality and hash use both
 * fields, and toString prints it as Word(...).
 */
package app.ui

class WordMeaning(
    val word: String,
    val meaning: String,
) : BannerContent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WordMeaning) return false
        if (word != other.word) return false
        if (meaning != other.meaning) return false
        return true
    }

    override fun hashCode(): Int {
        val i = word.hashCode() * 31
        return meaning.hashCode() + i
    }

    override fun toString(): String {
        return "Word(word=$word, meaning=$meaning)"
    }
}
