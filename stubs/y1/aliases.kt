// Shim: R8's names for androidx.compose.ui.graphics.vector types, for Kotlin callers.
package y1

typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector
