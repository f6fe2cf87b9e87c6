/*
 * Wraps one string as an OptionSource; instances are equal when strings match.
 */
package app.ui

class TextValue(val value: String) : OptionSource() {
    override fun equals(other: Any?): Boolean = this === other || (other is app.ui.TextValue && value == other.value)
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = "Text(value=$value)"
}
