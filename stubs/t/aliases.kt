// Shim: R8's names for androidx.compose.foundation types, for Kotlin callers: r1_2 = ScrollState,
// f1_2 = MutatorMutex, c1_2 = MutatePriority.
package t

typealias r1_2 = androidx.compose.foundation.ScrollState
typealias f1_2 = androidx.compose.foundation.MutatorMutex
typealias c1_2 = androidx.compose.foundation.MutatePriority
