// Shim: R8's name for LocaleList (androidx.compose.ui.text.intl), for Kotlin callers.
package d3

typealias b_2 = androidx.compose.ui.text.intl.LocaleList
