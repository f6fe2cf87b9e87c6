// Shims: the tree's made-up names under `velocity` for androidx.compose.ui.input.pointer.util, for Kotlin callers.
package velocity

typealias VelocityTracker = androidx.compose.ui.input.pointer.util.VelocityTracker
