// Shim: R8's name for androidx.compose.ui.Modifier, for Kotlin callers.
package k1

typealias q_2 = androidx.compose.ui.Modifier
