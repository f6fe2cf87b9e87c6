// Shim: the tree's human name for kotlin.text's StringsKt statics (R8's mb.k_2), for Kotlin callers.
package strings

object StringsKt {
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
