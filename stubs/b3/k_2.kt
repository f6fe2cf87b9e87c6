// Shim: R8's name for the value class ImeAction (androidx.compose.ui.text.input): the typealias for Kotlin
// callers; for Java callers this file's class k_2 boxes a packed value (k_2.k_2(value)) and a reads it back.
@file:JvmName("k_2")

package b3

import androidx.compose.ui.text.input.ImeAction

typealias k_2 = ImeAction

@JvmName("k_2")
fun boxedImeAction(value: Int): ImeAction? = imeAction(value)

@JvmName("a")
fun imeActionValue(action: ImeAction?): Int = action.hashCode()
