// Shims: made-up names in app.animation for Compose types, for Kotlin callers: a draw scope's
// transform (DrawTransform), and a Float Animatable.
package app.animation

typealias CanvasTransform = androidx.compose.ui.graphics.drawscope.DrawTransform
typealias AnimatedValue = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
