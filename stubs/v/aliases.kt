// Shim: R8's names for androidx.compose.foundation.gestures types, for Kotlin callers.
package v

typealias i1_2 = androidx.compose.foundation.gestures.Orientation
