// Shim: made-up name for DrawTransform (transform.CanvasTransform); scale's pivot as a packed Offset.
package transform

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawTransform

typealias CanvasTransform = DrawTransform

fun DrawTransform.scale(scaleX: Float, scaleY: Float, pivot: Long) = scale(scaleX, scaleY, Offset(pivot))
