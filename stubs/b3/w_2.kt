// Shim: R8's name for TextFieldValue (androidx.compose.ui.text.input), for Kotlin callers: the
// typealias and R8's constructor forms with the selection as a packed TextRange (start in the high
// 32 bits); the int in the first is the real constructor's $default mask; a = annotatedString, b = selection
// (packed), c = composition. Java callers see this file's class w_2 (w_2.w_2(...), w_2.getB/getC(value)).
@file:JvmName("w_2")

package b3

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

typealias w_2 = TextFieldValue

private fun range(packed: Long) = TextRange((packed shr 32).toInt(), packed.toInt())

fun w_2(selection: Long, text: String, mask: Int): TextFieldValue =
    TextFieldValue(if (mask and 1 != 0) "" else text, if (mask and 2 != 0) TextRange.Zero else range(selection))

@JvmName("w_2")
fun w_2(text: String, selection: Long, composition: TextRange?): TextFieldValue = TextFieldValue(text, range(selection), composition)

@JvmName("w_2")
fun w_2(text: AnnotatedString, selection: Long, composition: TextRange?): TextFieldValue = TextFieldValue(text, range(selection), composition)

val TextFieldValue.a: AnnotatedString get() = annotatedString
val TextFieldValue.b: Long get() = selection.run { start.toLong().shl(32) or (end.toLong() and 0xFFFFFFFFL) }
@get:JvmName("getC")
val TextFieldValue.c: TextRange? get() = composition
