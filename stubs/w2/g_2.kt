// Shim: R8's name for AnnotatedString (androidx.compose.ui.text), for Java callers: this file's class g_2
// builds one from plain text (g_2.g_2(text)); Kotlin callers see the typealias in aliases.kt.
@file:JvmName("g_2")

package w2

import androidx.compose.ui.text.AnnotatedString

@JvmName("g_2")
fun annotatedString(text: String): AnnotatedString = AnnotatedString(text)
