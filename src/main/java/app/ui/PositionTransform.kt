/*
 * Maps a screen offset to a DayCamera position by undoing scale, then the metrics offset and
 * scale, and then re-centering on the view; zoom passes through unchanged.
 */
package app.ui

import androidx.compose.ui.geometry.Offset

class PositionTransform(
    private val scale: Float,
    private val metrics: Transform,
    private val view: Bounds,
    private val zoom: Float,
) : (Offset) -> DayCamera {
    override fun invoke(offset: Offset): DayCamera {
        val x = offset.x
        val y = offset.y / scale
        val f1 = x / scale - metrics.offsetX
        val a = metrics.scale
        val f2 = f1 / a - view.width / 2.0f
        val f3 = (y - metrics.offsetY) / a - view.height / 2.0f
        return DayCamera(f2, f3, zoom)
    }
}
