// Shim: R8's names for androidx.compose.ui.layout types, for Kotlin callers.
package j2

typealias d1_2 = androidx.compose.ui.layout.Placeable.PlacementScope
typealias e1_2 = androidx.compose.ui.layout.Placeable
typealias m0_2 = androidx.compose.ui.layout.Measurable
typealias n0_2 = androidx.compose.ui.layout.MeasurePolicy
typealias o0_2 = androidx.compose.ui.layout.MeasureResult
typealias p0_2 = androidx.compose.ui.layout.MeasureScope
typealias p_2 = androidx.compose.ui.layout.IntrinsicMeasureScope
typealias u_2 = androidx.compose.ui.layout.LayoutCoordinates
