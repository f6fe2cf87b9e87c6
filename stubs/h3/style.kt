// Shim: R8's names for ui.text.style (androidx.compose.ui.text.style), for Kotlin callers:
// k_2(value) = TextAlign from its packed value, l_2 = TextDecoration.
package h3

import androidx.compose.ui.text.style.TextAlign

typealias l_2 = androidx.compose.ui.text.style.TextDecoration

// TextAlign in the order of its packed values from 1 (its constructor is internal).
fun k_2(value: Int): TextAlign = TextAlign.run { listOf(Left, Right, Center, Justify, Start, End) }[value - 1]
