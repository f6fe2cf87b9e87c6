// Shim: R8's name for DrawTransform (androidx.compose.ui.graphics.drawscope), for Kotlin callers:
// j = scale(scaleX, scaleY, pivot), the pivot packed as a Long.
package t0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawTransform

typealias f_2 = DrawTransform

fun DrawTransform.j(scaleX: Float, scaleY: Float, pivot: Long) = scale(scaleX, scaleY, Offset(pivot))
