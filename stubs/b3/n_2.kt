// Shim: R8's name for the value class KeyboardType (androidx.compose.ui.text.input): the typealias for Kotlin
// callers; for Java callers this file's class n_2 boxes a packed value (n_2.n_2(value)) and a reads it back.
@file:JvmName("n_2")

package b3

import androidx.compose.ui.text.input.KeyboardType

typealias n_2 = KeyboardType

@JvmName("n_2")
fun boxedKeyboardType(value: Int): KeyboardType? = keyboardType(value)

@JvmName("a")
fun keyboardTypeValue(type: KeyboardType?): Int = type.hashCode()
