// Shims: the tree's made-up names under `mutators` for androidx.compose.foundation, for Kotlin callers.
package mutators

typealias MutatePriority = androidx.compose.foundation.MutatePriority
