// Shim: R8's names for androidx.compose.ui.geometry types, for Kotlin callers.
package q1

typealias b_2 = androidx.compose.ui.geometry.Offset
typealias c_2 = androidx.compose.ui.geometry.Rect
typealias e_2 = androidx.compose.ui.geometry.Size
