// Shim: R8's names for androidx.compose.ui.unit types, for Kotlin callers.
package i3

typealias c_2 = androidx.compose.ui.unit.Density
typealias m_2 = androidx.compose.ui.unit.LayoutDirection
