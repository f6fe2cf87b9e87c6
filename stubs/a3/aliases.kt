// Shim: R8's names for androidx.compose.ui.text.font types, for Kotlin callers.
package a3

typealias i_2 = androidx.compose.ui.text.font.FontFamily.Resolver
