// Shims: the tree's made-up names under `unit` for androidx.compose.ui.unit, for Kotlin callers.
package unit

typealias Constraints = androidx.compose.ui.unit.Constraints
typealias Density = androidx.compose.ui.unit.Density
typealias IntOffset = androidx.compose.ui.unit.IntOffset
typealias Velocity = androidx.compose.ui.unit.Velocity

// FontAppLambda's reads, in the Java forms its lines keep: Constraints' value and its static maxWidth/maxHeight, and
// Density's Dp conversions with the Dp as a plain Float (toPx, roundToPx).
val Constraints.value: Constraints get() = this

fun androidx.compose.ui.unit.Constraints.Companion.maxWidth(value: Constraints): Int = value.maxWidth

fun androidx.compose.ui.unit.Constraints.Companion.maxHeight(value: Constraints): Int = value.maxHeight

fun Density.toPx(dp: Float): Float = androidx.compose.ui.unit.Dp(dp).toPx()

fun Density.roundToPx(dp: Float): Int = androidx.compose.ui.unit.Dp(dp).roundToPx()
