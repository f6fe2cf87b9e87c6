/*
 * Applies animated values to a graphics layer. Mode 0 scales the layer about a pivot taken from
 * resultScope's offset. Any other mode hides or shows the layer and moves it by an animated
 * offset.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

class ScaleOffsetLambda(val a_data: Animatable<*, *>, val resultScope: MutableState<*>, val a_mode: Int) :
    (Any?) -> Any? {
    override operator fun invoke(p: Any?): Any? {
        val gp = p as GraphicsLayerScope

        when (a_mode) {
            0 -> {
                gp.scaleX = (a_data.value as Number).toFloat()
                gp.scaleY = (a_data.value as Number).toFloat()

                // Pivot as a fraction of the layer size; a non-finite fraction falls back to the centre.
                val pivotX = ((resultScope.value as Offset).x / gp.size.width).takeIf { it.isFinite() } ?: 0.5f
                val pivotY = ((resultScope.value as Offset).y / gp.size.height).takeIf { it.isFinite() } ?: 0.5f
                gp.transformOrigin = TransformOrigin(pivotX, pivotY)
            }
            else -> {
                // A true flag makes the layer fully transparent; the translation still applies.
                gp.alpha = if (resultScope.value as Boolean) 0f else 1f
                gp.translationX = (a_data.value as Offset).x
                gp.translationY = (a_data.value as Offset).y
            }
        }
        return Unit
    }
}
