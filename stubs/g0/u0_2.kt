// Shim: R8's name for foundation's HandleState (androidx.compose.foundation.text, internal there), for Kotlin callers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "ClassName")

package g0

typealias u0_2 = androidx.compose.foundation.text.HandleState
