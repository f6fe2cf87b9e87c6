// Shim: R8's names for androidx.compose.animation.core types, for Kotlin callers.
package r

typealias c_2 = androidx.compose.animation.core.Animatable<*, *>
typealias s_2 = androidx.compose.animation.core.CubicBezierEasing
