// Shim: R8's names for androidx.compose.foundation types, for Kotlin callers.
package t

typealias r1_2 = androidx.compose.foundation.ScrollState
