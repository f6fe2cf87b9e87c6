// Shim: R8's names for androidx.compose.ui.text types, for Kotlin callers.
package w2

typealias g_2 = androidx.compose.ui.text.AnnotatedString
typealias l0_2 = androidx.compose.ui.text.TextLayoutResult
typealias n0_2 = androidx.compose.ui.text.TextMeasurer
