// Shims: the tree's made-up names under `unit` for androidx.compose.ui.unit, for Kotlin callers.
package unit

typealias Constraints = androidx.compose.ui.unit.Constraints
typealias Density = androidx.compose.ui.unit.Density
typealias IntOffset = androidx.compose.ui.unit.IntOffset
typealias Velocity = androidx.compose.ui.unit.Velocity
