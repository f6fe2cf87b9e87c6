// Shim: R8's names for androidx.compose.ui.text.input types, for Kotlin callers.
package b3

typealias c0_2 = androidx.compose.ui.text.input.TextInputSession
typealias e_2 = androidx.compose.ui.text.input.DeleteSurroundingTextCommand
typealias l_2 = androidx.compose.ui.text.input.ImeOptions
typealias x_2 = androidx.compose.ui.text.input.TextInputService
