package app.ui

/**
 * Maps a coordinate of LabelTables' rows (x from 0 to 170, y from -98 to 2) onto the logo's canvas, [scale]
 * pixels a unit: kind 1 for x, kind 2 for y. WaveDrawLambda calls it ScaledSizeLambda.
 */
class GraphicsLambda(val kind: Int, val scale: Float) : (Float) -> Float {
    override fun invoke(value: Float) = if (kind == 1) value * scale else (value + 98f) * scale
}

typealias ScaledSizeLambda = GraphicsLambda
