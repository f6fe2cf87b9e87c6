// Shim: R8's name for ImeOptions (androidx.compose.ui.text.input), for Java callers: this file's class l_2
// builds one, l_2.l_2(singleLine, capitalization, autoCorrect, keyboardType, imeAction, hintLocales), with
// the value classes as their packed ints (R8 dropped the platform options, always null). Kotlin callers see
// the typealias in aliases.kt.
@file:JvmName("l_2")

package b3

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.intl.LocaleList

// The value classes by their packed values (a value's hashCode is that value; their constructors are internal).
internal fun keyboardType(value: Int): KeyboardType = KeyboardType.run {
    listOf(Unspecified, Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal)
}.first { it.hashCode() == value }

internal fun imeAction(value: Int): ImeAction = ImeAction.run {
    listOf(Unspecified, Default, None, Go, Search, Send, Previous, Next, Done)
}.first { it.hashCode() == value }

@JvmName("l_2")
fun imeOptions(
    singleLine: Boolean,
    capitalization: Int,
    autoCorrect: Boolean,
    keyboardType: Int,
    imeAction: Int,
    hintLocales: LocaleList,
): ImeOptions = ImeOptions(
    singleLine,
    KeyboardCapitalization.run { listOf(Unspecified, None, Characters, Words, Sentences) }.first { it.hashCode() == capitalization },
    autoCorrect,
    keyboardType(keyboardType),
    imeAction(imeAction),
    null,
    hintLocales,
)
