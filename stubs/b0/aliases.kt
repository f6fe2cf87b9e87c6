// Shim: R8's names for androidx.compose.foundation.lazy types, for Kotlin callers.
package b0

typealias e0_2 = androidx.compose.foundation.lazy.LazyListState
