// Shim: R8's names for GraphicsLayerScope setters (androidx.compose.ui.graphics), for Kotlin callers:
// d = alpha, s/t = scaleX/scaleY (i reads scaleX), r = rotationZ, F/E = translationX/translationY, D = transformOrigin, j = compositingStrategy (by
// its packed value: 0 Auto, 1 Offscreen, 2 ModulateAlpha), z = the scope's density; Paint v = alpha, y = colorFilter; Canvas
// s = saveLayer, k = restore.
package r1

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.TransformOrigin

fun GraphicsLayerScope.d(alpha: Float) { this.alpha = alpha }
fun GraphicsLayerScope.s(scaleX: Float) { this.scaleX = scaleX }
fun GraphicsLayerScope.t(scaleY: Float) { this.scaleY = scaleY }
val GraphicsLayerScope.i: Float get() = scaleX
val GraphicsLayerScope.z: androidx.compose.ui.unit.Density get() = this
fun GraphicsLayerScope.r(rotationZ: Float) { this.rotationZ = rotationZ }
fun GraphicsLayerScope.F(translationX: Float) { this.translationX = translationX }
fun GraphicsLayerScope.E(translationY: Float) { this.translationY = translationY }
fun GraphicsLayerScope.D(transformOrigin: TransformOrigin) { this.transformOrigin = transformOrigin }

fun GraphicsLayerScope.j(strategy: Int) {
    compositingStrategy = CompositingStrategy.run { listOf(Auto, Offscreen, ModulateAlpha) }[strategy]
}

fun Paint.v(alpha: Float) { this.alpha = alpha }
fun Paint.y(colorFilter: ColorFilter?) { this.colorFilter = colorFilter }

fun Canvas.s(bounds: Rect, paint: Paint) = saveLayer(bounds, paint)
fun Canvas.k() = restore()

/** Canvas m = save; Paint x = color (packed), E = strokeWidth, c = the framework paint. */
fun Canvas.m() = save()

fun Paint.x(color: Long) {
    this.color = androidx.compose.ui.graphics.Color(color.toULong())
}

fun Paint.E(width: Float) {
    strokeWidth = width
}

val Paint.c: Any get() = asFrameworkPaint()
