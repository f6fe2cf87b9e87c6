// Shim: R8's name for foundation.gestures' FlingBehavior, for Kotlin callers (BoxConstraintsContent).
package w

typealias f_2 = androidx.compose.foundation.gestures.FlingBehavior
