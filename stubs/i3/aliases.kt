// Shim: R8's names for androidx.compose.ui.unit types, for Kotlin callers.
package i3

typealias c_2 = androidx.compose.ui.unit.Density
typealias g_2 = androidx.compose.ui.unit.DpOffset
typealias j_2 = androidx.compose.ui.unit.IntOffset
typealias k_2 = androidx.compose.ui.unit.IntRect
typealias l_2 = androidx.compose.ui.unit.IntSize
typealias m_2 = androidx.compose.ui.unit.LayoutDirection
typealias q_2 = androidx.compose.ui.unit.Velocity
