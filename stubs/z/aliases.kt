// Shim: R8's names for androidx.compose.foundation.layout types, for Kotlin callers.
package z

typealias s_2 = androidx.compose.foundation.layout.BoxWithConstraintsScope
